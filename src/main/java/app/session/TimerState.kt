package app.session

/**
 * The sleep timer as its overlay shows it; the inactive default has nothing set.
 */
data class TimerState(
    val elapsedMillis: Long = 0L,
    val durationMillis: Long = 0L,
    val isActive: Boolean = false
) {
    val remainingMillis: Long get() = durationMillis - elapsedMillis
}
