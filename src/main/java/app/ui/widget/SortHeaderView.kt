/*
 * A horizontal two-label toggle between HOT and TIME sort orders. sortType holds the shared state,
 * and its setter restyles both labels through refreshStyles. The selected label gets the bubble
 * background, a themed text color and its own icon; the other gets the plain background and a
 * fixed secondary color. Clicks on the first label go through HeaderClickHandler, which switches
 * to HOT and notifies the listener only when the type actually changes. The second label is wired
 * to ClickDispatcher.
 */
package app.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.fenlator.R
import com.fenlator.customer.service.v3.ClickDispatcher
import com.fenlator.databinding.LayoutSortHeaderBinding

class SortHeaderView(context: Context) : LinearLayout(context, null, 0) {

    /**
     * value is each order's numeric code (HOT 2, TIME 1); displayName is private and never read
     * inside the enum.
     */
    enum class SortType(val value: Int, private val displayName: String) {
        HOT(2, "热度"),
        TIME(1, "最新");
    }

    private val binding: LayoutSortHeaderBinding

    /**
     * Defaults to HOT, matching the styling that init applies. Assigning the same value still
     * restyles, so callers that should notify only on a real change must compare first, as
     * HeaderClickHandler does.
     */
    var sortType: SortType = SortType.HOT
        set(value) {
            field = value
            refreshStyles()
        }

    /**
     * Readable within the module but assignable only through setOnSortChangeListener. It stays
     * null until that call, so notifiers must null-check it.
     */
    internal var onSortChangeListener: OnSortChangeListener? = null
        private set

    init {
        orientation = HORIZONTAL
        // Inflates with attachToRoot true, so the labels become children of this LinearLayout.
        // binding must be set before refreshStyles reads it.
        binding = LayoutSortHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        refreshStyles()

        binding.firstLabel.setOnClickListener(HeaderClickHandler(0, this))
        binding.secondLabel.setOnClickListener(ClickDispatcher(16, this))
    }

    fun setOnSortChangeListener(listener: OnSortChangeListener) {
        onSortChangeListener = listener
    }

    fun refreshStyles() {
        when (sortType) {
            SortType.HOT -> {
                binding.firstLabel.background = ContextCompat.getDrawable(binding.firstLabel.context, R.drawable.bg_btn_bubble)
                // Themed text color, falling back to a fixed color when the attribute is not set
                val firstContext = binding.firstLabel.context
                val firstDefaultColor = ContextCompat.getColor(binding.firstLabel.context, 2131100881)
                val firstAttrs = firstContext.obtainStyledAttributes(intArrayOf(R.attr.colorOnSecondaryFixed))
                val firstColor = firstAttrs.getColor(0, firstDefaultColor)
                // The TypedArray is released right after reading index 0, the only attribute
                // requested.
                firstAttrs.recycle()
                binding.firstLabel.setTextColor(firstColor)
                binding.firstLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(binding.firstLabel.context, R.drawable.material_symbols_rounded_arrow_drop_down_circle),
                    null,
                    null,
                    null
                )
                binding.secondLabel.background = ContextCompat.getDrawable(binding.secondLabel.context, R.drawable.bg_btn)
                binding.secondLabel.setTextColor(
                    ContextCompat.getColor(binding.secondLabel.context, R.color.independent_label_secondary_a65a5a5a)
                )
                binding.secondLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(binding.secondLabel.context, R.drawable.material_symbols_rounded_arrow_drop_down_circle_),
                    null,
                    null,
                    null
                )
            }
            // Mirror of the HOT branch with the roles swapped. Each branch sets background, text
            // color and icon on both labels, so no styling carries over from the previous state.
            SortType.TIME -> {
                binding.firstLabel.background = ContextCompat.getDrawable(binding.firstLabel.context, R.drawable.bg_btn)
                binding.firstLabel.setTextColor(
                    ContextCompat.getColor(binding.firstLabel.context, R.color.independent_label_secondary_a65a5a5a)
                )
                binding.firstLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(binding.firstLabel.context, R.drawable.material_symbols_rounded_arrow_drop_down_circle_t),
                    null,
                    null,
                    null
                )
                binding.secondLabel.background = ContextCompat.getDrawable(binding.secondLabel.context, R.drawable.bg_btn_bubble)
                // Themed text color, falling back to a fixed color when the attribute is not set
                val secondContext = binding.secondLabel.context
                val secondDefaultColor = ContextCompat.getColor(binding.secondLabel.context, 2131100881)
                val secondAttrs = secondContext.obtainStyledAttributes(intArrayOf(R.attr.colorOnSecondaryFixed))
                val secondColor = secondAttrs.getColor(0, secondDefaultColor)
                secondAttrs.recycle()
                binding.secondLabel.setTextColor(secondColor)
                binding.secondLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(binding.secondLabel.context, R.drawable.material_symbols_rounded_arrow_drop_down_circle_t_),
                    null,
                    null,
                    null
                )
            }
        }
    }

    /**
     * Runs on every attach, so elevation and translation Z are reapplied whenever the view is
     * re-attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 添加高度参数（单位：像素）
        setElevation(8.0f)
        setTranslationZ(8.0f)
    }

    /**
     * A fun interface, so callers can pass a lambda to setOnSortChangeListener.
     */
    fun interface OnSortChangeListener {
        fun onSortChanged(sortType: SortType)
    }
}
