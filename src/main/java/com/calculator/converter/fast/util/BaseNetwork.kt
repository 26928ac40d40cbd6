package com.calculator.converter.fast.util

/** Base of the app's network helpers (MyNetworkUtil); it holds nothing. */
open class BaseNetwork
