/*
 * A tab title view for a pager indicator. It inflates a layout holding a title and a subtitle,
 * then restyles itself as the indicator reports selection and scroll progress. select and deselect
 * swap the colors, the bold style and the subtitle's visibility, and they animate the whole view's
 * scale over 200 ms. The scroll callbacks instead set the scale and the title's alpha directly
 * from positionOffset.
 */
package com.fenlator.main.goods

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import net.lucode.hackware.magicindicator.buildins.commonnavigator.PagerTitleView

class ProductTabView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context), PagerTitleView {

    private val titleTextView: TextView
    private val subtitleTextView: TextView

    /**
     * Colors resolve lazily on first read, and that first read happens in init.
     */
    private val normalColor by lazy {
        ContextCompat.getColor(context, R.color.color_CE1B1B)
    }

    private val selectedColor by lazy {
        ContextCompat.getColor(context, R.color.color_CE1B1B_10)
    }

    private val normalSubtitleColor by lazy {
        ContextCompat.getColor(context, R.color.color_CE1B1B)
    }

    private val selectedSubtitleColor by lazy {
        ContextCompat.getColor(context, R.color.color_white)
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.goods_list_single, this)
        titleTextView = view.findViewById(R.id.goods_type_name_txt)
        subtitleTextView = view.findViewById(R.id.goods_type_expand_txt)

        titleTextView.setTextColor(normalColor)
        subtitleTextView.setTextColor(normalSubtitleColor)
        // The subtitle stays hidden until select shows it.
        subtitleTextView.visibility = GONE
    }

    override fun select() {
        titleTextView.setTextColor(selectedColor)
        titleTextView.paint.isFakeBoldText = true
        subtitleTextView.setTextColor(selectedSubtitleColor)
        subtitleTextView.visibility = VISIBLE
        // A selected tab grows to 1.1 times its size, and deselect animates it back to 1.
        animate().scaleX(1.1f).scaleY(1.1f).setDuration(200).start()
    }

    override fun deselect() {
        titleTextView.setTextColor(normalColor)
        titleTextView.paint.isFakeBoldText = false
        subtitleTextView.setTextColor(normalSubtitleColor)
        subtitleTextView.visibility = GONE
        animate().scaleX(1f).scaleY(1f).setDuration(200).start()
    }

    override fun onScrollForward(from: Int, to: Int, positionOffset: Float, leftToRight: Boolean) {
        // Offset 0 gives scale 0.9 and title alpha 0.5. Offset 0.5 gives 0.95 and 0.75. Offset 1
        // gives 1.0 and 1.0.
        val scale = 0.9f + (positionOffset * 0.1f)
        scaleX = scale
        scaleY = scale
        titleTextView.alpha = 1.0f - ((1.0f - positionOffset) * 0.5f)
    }

    override fun onScrollBackward(from: Int, to: Int, positionOffset: Float, leftToRight: Boolean) {
        // This is the reverse ramp: offset 0 gives scale 1.1 and alpha 1.0, while offset 1 gives
        // scale 1.0 and alpha 0.5.
        val scale = 1.0f + ((1 - positionOffset) * 0.1f)
        scaleX = scale
        scaleY = scale
        titleTextView.alpha = ((1 - positionOffset) * 0.5f) + 0.5f
    }

    fun setTitle(title: String) {
        titleTextView.text = title
    }

    fun setSubtitle(subtitle: String) {
        subtitleTextView.text = subtitle
    }
}
