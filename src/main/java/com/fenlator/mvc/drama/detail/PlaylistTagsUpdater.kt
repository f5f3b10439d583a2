/*
 * Applies a drama's colour theme to the detail header when called as a plain function. The title,
 * subtitle and tab indicator take the given content colours. The tag row is rebuilt from the
 * media's labels, and the shape builder's background becomes a gradient from the start colour to
 * the end colour.
 */
package com.fenlator.mvc.drama.detail

import android.view.LayoutInflater
import com.fenlator.databinding.ItemPlaylistTagBinding
import app.model2.MediaBean
import com.hjq.shape.builder.ShapeDrawableBuilder

internal class PlaylistTagsUpdater(
    private val fragment: DramaDetailFragment,
    private val contentColor: Int,
    private val secondaryContentColor: Int,
    private val mediaInfo: MediaBean,
    private val shapeBuilder: ShapeDrawableBuilder,
    private val startColor: Int,
    private val endColor: Int
) : Function0<Unit> {
    override fun invoke() {
        fragment.binding.titleText.setTextColor(contentColor)
        fragment.binding.subtitleText.setTextColor(secondaryContentColor)
        fragment.binding.tabLayout.setSelectedTabIndicatorColor(secondaryContentColor)
        val tagTextColor: Int? = secondaryContentColor
        // Old tags are removed first, so repeated calls do not stack duplicates, and an empty
        // label list leaves the row empty.
        fragment.binding.tagContainer.removeAllViews()
        for (tag in mediaInfo.labelList) {
            val tagBinding = ItemPlaylistTagBinding.inflate(
                LayoutInflater.from(fragment.binding.root.context),
                fragment.binding.tagContainer,
                true
            )
            tagBinding.root.text = tag
            if (tagTextColor != null) {
                tagBinding.root.setTextColor(tagTextColor)
            }
        }
        // The gradient is set before intoBackground applies the builder to its view.
        shapeBuilder.setSolidGradientColors(startColor, endColor)
        shapeBuilder.intoBackground()
    }
}
