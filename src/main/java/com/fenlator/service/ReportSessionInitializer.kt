package com.fenlator.service

internal class ReportSessionInitializer(
    private val controller: PlayerControllerImpl
) : () -> PlaybackProgressReporter {
    /**
     * Each call builds a new reporter around the processor ReportConfigLoader provides.
     */
    override fun invoke(): PlaybackProgressReporter {
        return PlaybackProgressReporter(
            reportProcessor = ReportConfigLoader(),
            scope = controller
        )
    }
}
