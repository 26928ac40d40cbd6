package ext

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats this time, given in epoch seconds, with [pattern]. */
fun Long.formatTime(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this * 1000))
