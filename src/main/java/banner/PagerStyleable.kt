package banner

import com.bl.lib.viewpager2.R

/**
 * The attributes a pager reads from its layout, in the order of their indices: page margin,
 * selected and unselected indicator drawables, indicator mode, cyclical, indicator spacing, page
 * spacing and page scale.
 */
object PagerStyleable {
    @JvmField
    val attrs: IntArray = R.styleable.MVPager2
}
