package com.fenlator.service

internal class ReportSessionInitializer(
    private val controller: PlayerControllerImpl
) : () -> PlaybackProgressReporter {
    /**
     * Each call builds a new reporter around the controller's reportConfigLoader value.
     */
    override fun invoke(): PlaybackProgressReporter {
        return PlaybackProgressReporter(
            processor = controller.reportConfigLoader.value,
            controller = controller
        )
    }
}
