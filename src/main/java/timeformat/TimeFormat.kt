package timeformat

/** Time left as hours:minutes:seconds (hours keep counting past a day); nothing left shows 00:00:00. */
fun formatCountdown(millis: Long): String {
    val seconds = millis.coerceAtLeast(0L) / 1000L
    return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
}
