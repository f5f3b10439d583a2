/*
 * Turns MainActivity's navigation items and loading state into the pager's tab setup. While
 * loading, only the progress bar shows. When loading ends with items, it rebuilds the shared tabs
 * list from scratch: navigation pages first, then fixed bottom tabs. It then creates the adapter,
 * chooses the start page, registers the page callback, builds the indicator and maps button
 * positions to pager indexes. With no items, the title shows instead of the pager. The block
 * writes several activity fields, including tabs, tabCount, pendingPosition, adController,
 * savedTabIndex, pageListenerRegistered and tabPositions.
 */
package com.fenlator.main

import android.os.Bundle
import android.view.View
import com.fenlator.R
import com.fenlator.mvc.category.CategoryFragment
import com.fenlator.mvc.feed.v3.FeedV3Fragment
import com.fenlator.mvc.home.v3.HomeV3Fragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import pager.PageAdapter
import app.model2.TabItem

class TabStateObserver(private val activity: MainActivity) {
    suspend fun observe() {
        with(activity) {
            // 合并导航和加载状态
            combine(
                viewModel.navigationItemsState,
                viewModel.loadingState
            ) { items, isLoading -> items to isLoading }
                .collectLatest { (items, isLoading) ->
                    val bd = binding
                    // collectLatest cancels a block that is still running when a newer pair
                    // arrives, so only the latest state is rendered.
                    if (isLoading) {
                        bd.progressBar.visibility = View.VISIBLE
                        bd.viewPager.visibility = View.GONE
                    } else {
                        bd.progressBar.visibility = View.GONE
                        bd.viewPager.visibility = View.VISIBLE

                        run {
                            // Leaves the whole collect block for this emission if the binding is
                            // gone, after the progress bar was already hidden and the pager shown.
                            if (!isBindingAvailable()) return@collectLatest
                            val bd2 = binding
                            if (items.isNotEmpty()) {
                                // The title only shows when there are no navigation items.
                                bd2.title.visibility = View.GONE

                                // 初始化"我的"Fragment
                                val mineFragment = if (isTablet()) {
                                    com.fenlator.mvc.mine.home.MineFragment2()
                                } else {
                                    com.fenlator.mvc.mine.home.MineFragment()
                                }
                                tabs.clear()
                                // Reads the StateFlow's current value, not the items captured by
                                // combine.
                                for (item in viewModel.navigationItemsState.value) {
                                    val pageFragment = try { HomeV3Fragment().apply {
                                            arguments = Bundle().apply {
                                                // business_type prefers typeText parsed as an
                                                // integer, then typeId, then 0; for example,
                                                // typeText "12" gives 12, while "abc" with a null
                                                // typeId gives 0.
                                                putInt(
                                                    "business_type",
                                                    item.typeText.toIntOrNull() ?: item.typeId ?: 0
                                                )
                                            }
                                        }
                                    } catch (e: Exception) {
                                        // If building the fragment throws, this gives null after
                                        // showing a toast of tag, so that navigation item gets no
                                        // tab.
                                        null.also {
                                            com.fenlator.ext.showToast(tag)
                                        }
                                    }
                                    if (pageFragment != null) {
                                        tabs.add(
                                            TabItem(
                                                item.tag, item.title,
                                                pageFragment, true
                                            )
                                        )
                                    }
                                }

                                // 记录 navigation tab 数量（不含底部固定 tab）
                                tabCount = tabs.size

                                // 添加固定底部 Tab
                                if (isTablet()) {
                                    // Tablets get three fixed tabs in this order, with history
                                    // opened in browse mode.
                                    tabs.add(TabItem("tab_category", getString(R.string.tab_label_category), com.fenlator.mvc.category.CategoryFragment2(), false))
                                    tabs.add(TabItem("tab_history", getString(R.string.tab_label_browse_history), com.fenlator.mvc.mine.home.HistoryFragment2().apply { arguments = Bundle().apply { putString("historyMode", "browse") } }, false))
                                    tabs.add(TabItem("tab_mine", getString(R.string.tab_label_profile), mineFragment, false))
                                } else {
                                    // On phones each BottomTab route maps to a fragment; unknown
                                    // routes give null and are dropped. The fixed tab count
                                    // therefore depends on the routes in BottomTab.ALL.
                                    BottomTab.ALL.forEach { tabType ->
                                        val page = when (tabType.route) {
                                            "feed" -> { FeedV3Fragment() }
                                            "category" -> CategoryFragment()
                                            "mine" -> mineFragment
                                            else -> null
                                        }
                                        if (page != null) {
                                            tabs.add(TabItem("tab_${tabType.route}", getString(tabType.titleRes), page, false))
                                        }
                                    }
                                }
                                // Only navigation tabs are created with isDefault true, so this is
                                // the index of the last navigation tab, or -1 when none was built.
                                pendingPosition = tabs.indexOfLast { it.isDefault }

                                adController = PageAdapter(activity, tabs)
                                // Tablets start on nav_1 if it exists, else 0; phones start on 0.
                                // A pending currentPageId overrides this once and is cleared. If
                                // its id matches no tab, takeIf gives null and the default is
                                // kept; for example, an id found at index 3 gives 3.
                                val defaultTabIndex = when {
                                    isTablet() -> indexOfPage("nav_1").takeIf { it >= 0 } ?: 0
                                    else -> 0
                                }.let { defaultId ->
                                    // 如果 currentPageId 不为 null，则优先使用
                                    currentPageId?.let { pageId ->
                                        currentPageId = null
                                        tabs.indexOfFirst { it.id == pageId }.takeIf { it >= 0 }
                                    } ?: defaultId
                                }
                                savedTabIndex = defaultTabIndex
                                binding.viewPager.apply {
                                    adapter = adController
                                    // API 25 and below keeps every other page alive; newer
                                    // versions keep at most 2. coerceAtLeast(1) keeps the limit
                                    // valid: 7 tabs give 6 or 2, and 1 tab gives 1.
                                    val pageLimit = if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.N_MR1) {
                                        (tabs.size - 1).coerceAtLeast(1)
                                    } else {
                                        minOf(2, tabs.size - 1).coerceAtLeast(1)
                                    }
                                    offscreenPageLimit = pageLimit
                                    isUserInputEnabled = true
                                }

                                // Unregistering first keeps repeated emissions from stacking the
                                // same callback on the pager.
                                if (pageListenerRegistered) {
                                    binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
                                }
                                binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
                                pageListenerRegistered = true

                                // On API 25 and below, start on the first page unless it is already the default
                                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.N_MR1 && defaultTabIndex != 0) {
                                    // savedTabIndex still holds the computed default even though
                                    // the pager is placed on page 0 here.
                                    binding.viewPager.setCurrentItem(0, false)
                                } else {
                                    binding.viewPager.setCurrentItem(defaultTabIndex, false)
                                }

                                // 配置标签指示器
                                if (isBindingAvailable()) {
                                    // A fresh navigator is built on each rebuild and stored on the
                                    // activity. Adjust mode spreads the titles, and a pivot of 0.5
                                    // scrolls the selected title toward the centre.
                                    val navigator = CommonNavigator(activity)
                                    navigator.isAdjustMode = true
                                    navigator.isEnablePivotScroll = true
                                    navigator.setScrollPivotX(0.5f)
                                    navigator.adapter = MainTabAdapter(activity)
                                    activity.commonNavigator = navigator
                                    binding.tabIndicator.navigator = navigator
                                }

                                // 构建按钮位置 -> tab index 映射
                                tabPositions.clear()
                                // The empty list given to let is ignored; only the block's result
                                // decides the button order, and tablets and phones use different
                                // id lists.
                                val orderedTabIds = listOf<String>().let {
                                    if (isTablet()) listOf("nav_1", "nav_2", "tab_category", "tab_history", "tab_mine")
                                    else listOf("nav_find", "tab_feed", "tab_category", "tab_mine")
                                }
                                // Each button position maps to the pager index of its tab id. Ids
                                // with no built tab get no entry; for example, on a phone without
                                // nav_find, position 0 stays unmapped.
                                orderedTabIds.forEachIndexed { index, tabId ->
                                    val navIndex = indexOfPage(tabId)
                                    if (navIndex >= 0) {
                                        tabPositions[index] = navIndex
                                    }
                                }

                                // The listener passes the button position, not a pager index;
                                // tabPositions relates the two.
                                binding.tabGroup.setOnTabButtonGroupClickListener { index ->
                                    selectTab(index)
                                }
                            } else {
                                // With no items, the title is shown and the pager hidden, but only
                                // while a binding is still available.
                                if (!isBindingAvailable()) return@collectLatest
                                getSafeBinding()?.let { bd2 ->
                                    bd2.title.visibility = View.VISIBLE
                                    bd2.viewPager.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
        }
    }
}
