package com.fenlator.mvc.mine.home

/**
 * Posted by the Mine header's app-bar listener while it scrolls: [fraction] is how far the header
 * is collapsed (0 expanded, 1 collapsed). The toolbar's small avatar and title fade in as the large
 * header fades out.
 */
class AppBarOffsetRunnable(private val fragment: MineFragment, private val fraction: Float) : Runnable {
    override fun run() {
        if (fragment.isDestroyed || fragment.view == null) return
        val binding = fragment.binding
        val alpha = fraction.coerceIn(0f, 1f)
        binding.coverImage.alpha = alpha
        binding.titleText.alpha = alpha
        binding.headerContainer.alpha = 1f - alpha
    }
}
