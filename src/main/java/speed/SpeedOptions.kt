package speed

/** The playback speeds the player offers, each with its label ("1.25x"); labelResId 0 means the label is literal. */
object SpeedOptions {
    class SpeedOption(val speed: Float, val label: String, val labelResId: Int = 0)

    val options: List<SpeedOption> =
        listOf(1f, 1.25f, 1.5f, 1.75f, 2f, 2.25f, 2.5f, 2.75f, 3f).map { SpeedOption(it, "${it}x") }
}
