package app.history

/**
 * One week of the training-volume chart: how many sessions began in it and their total duration.
 */
data class WeekBucket(
    val sessionCount: Int,
    val label: String,
    val totalDurationMs: Long,
)
