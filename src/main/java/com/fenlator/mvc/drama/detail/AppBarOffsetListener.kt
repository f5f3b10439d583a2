/*
 * Handles app bar scrolling for two screens, chosen by type. Type 0 gives the drama detail screen
 * the scrolled distance and then restyles its title bar. Any other type fades the mine screen's
 * toolbar colour with the scroll and posts header updates to its root layout.
 */
package com.fenlator.mvc.drama.detail

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.fenlator.common.BaseUserPrefsFragment
import com.fenlator.mvc.mine.home.AppBarOffsetDelayRunnable
import com.fenlator.mvc.mine.home.AppBarOffsetRunnable
import com.fenlator.mvc.mine.home.MineFragment
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * The fragment must be of the class that type selects, because the casts below throw
 * ClassCastException otherwise.
 */
internal class AppBarOffsetListener(
    private val fragment: BaseUserPrefsFragment,
    private val type: Int
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when (type) {
            0 -> {
                val dramaFragment = fragment as DramaDetailFragment
                dramaFragment.titleLayout?.d(-verticalOffset)
                dramaFragment.applyTitleBarStyle()
            }

            else -> {
                val mineFragment = fragment as MineFragment
                val totalScrollRange = appBarLayout.totalScrollRange
                // Alpha is the scrolled fraction: the offset is 0 when expanded and
                // -totalScrollRange when collapsed, so an offset of -150 over a range of 300 gives
                // 0.5, and a zero range gives 0 instead of dividing by zero.
                val alpha = if (totalScrollRange > 0) {
                    val offsetFloat = (-verticalOffset).toFloat()
                    offsetFloat / totalScrollRange
                } else {
                    0f
                }

                val baseColor = ContextCompat.getColor(
                    mineFragment.requireContext(),
                    2131100750
                )

                // Scaled to 0..255, so 0.5 gives 127, and only the alpha channel of the base
                // colour changes.
                val alphaValue = (alpha.coerceIn(0f, 1f) * 255).toInt()
                val newColor = Color.argb(
                    alphaValue.coerceIn(0, 255),
                    Color.red(baseColor),
                    Color.green(baseColor),
                    Color.blue(baseColor)
                )

                mineFragment.binding.toolbar.setBackgroundColor(newColor)

                // Throttle header updates to at most one per 16 ms
                val currentTime = System.currentTimeMillis()
                // lastUpdateTime is stored on the fragment, so the throttle holds across calls,
                // and it moves only when a runnable is posted.
                if (currentTime - mineFragment.lastUpdateTime > 16L) {
                    mineFragment.binding.rootLayout.post(
                        AppBarOffsetRunnable(
                            mineFragment,
                            alpha
                        )
                    )
                    mineFragment.lastUpdateTime = currentTime
                }

                // At either end of the scroll a delayed runnable is posted whatever the throttle
                // decided, so the end state still reaches the header.
                if (verticalOffset == 0 || abs(verticalOffset) >= totalScrollRange) {
                    mineFragment.binding.rootLayout.post(
                        AppBarOffsetDelayRunnable(
                            mineFragment,
                            alpha
                        )
                    )
                }
            }
        }
    }

}
