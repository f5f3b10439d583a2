/*
 * Maps the position of the selected ViewPager2 page to one of the fragment's three
 * DramaItemFragment children. It stores that child in the view model's selectedCategoryId.
 */
package com.fenlator.mvc.category

import androidx.viewpager2.widget.ViewPager2
import com.fenlator.mvc.category.fragment.DramaItemFragment

/**
 * ViewPager2 页面监听器
 * 只负责更新 selectedCategoryId
 */
class CategoryPageChangeListener(
    private val fragment: CategoryChildFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        // 根据页面位置选择对应的子页面
        val categoryId: DramaItemFragment? = when (position) {
            0 -> fragment.dramaFragment
            1 -> fragment.bookFragment
            2 -> fragment.comicFragment
            else -> fragment.dramaFragment  // 默认返回视频
        }

        // The stored value is a nullable fragment reference, not a numeric id.
        fragment.viewModel.selectedCategoryId.value = categoryId
    }
}
