/*
 * Formats milliseconds as whole minutes plus leftover seconds and drops any part of a second.
 */
package app.program.ui2

/** A duration in milliseconds as minutes, with the seconds when there are any: "30 min", "7 min 30 s". */
fun Long.formatDuration(): String {
    val minutes = this / 60_000
    val seconds = this / 1000 % 60
    return if (seconds == 0L) "$minutes min" else "$minutes min $seconds s"
}
