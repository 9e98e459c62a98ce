package app.session

/**
 * The sleep timer as its overlay shows it; the inactive default has nothing set.
 */
data class TimerState(
    val elapsedMillis: Long = 0L,
    @JvmField val durationMillis: Long = 0L,
    val isActive: Boolean = false
) {
    // Stored once: the state never changes after it is made (copy makes a new one).
    @JvmField val remainingMillis: Long = durationMillis - elapsedMillis
}
