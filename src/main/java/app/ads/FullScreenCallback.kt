/*
 * A fun interface, so a lambda can supply dismiss, while onAdClicked defaults to doing nothing.
 */
package app.ads

/**
 * Receives a full-screen ad's dismissal and, optionally, its clicks.
 */
fun interface FullScreenCallback {
    fun dismiss()

    fun onAdClicked() {}
}
