package n4

/** Base of the app's network helpers (MyNetworkUtil); it holds nothing. */
open class BaseNetwork
