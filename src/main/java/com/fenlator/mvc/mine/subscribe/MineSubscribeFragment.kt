/*
 * Shows the user's subscriptions in a tabbed list, where each tab maps to an optional business
 * type. onViewCreated restores the tab, wires the tab listener and starts the first load. Each
 * load cancels the previous coroutine, shows placeholder text through updateContent, then fills
 * the shared adapter or shows the empty or error text. The selected tab's bold type is applied by
 * walking the tab views after each selection and once after the first layout.
 */
package com.fenlator.mvc.mine.subscribe

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlator.utils.BusinessRouter
import com.google.android.material.tabs.TabLayout
import app.common.CommonUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.prefs.AppSettings

class MineSubscribeFragment : Fragment(R.layout.app_fragment_mine_subscribe) {

    /**
     * Assigned only in onViewCreated, so reading these earlier throws; after the view is recreated
     * they point at the new views.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyContainer: View
    private lateinit var emptyTitle: TextView
    private lateinit var emptyDesc: TextView

    private var selectedTab: Int = 0
    /**
     * Kept so that a new load can cancel the running request, and a slow older response cannot
     * overwrite the newer tab's list.
     */
    private var loadJob: Job? = null
    /**
     * Lives with the fragment, not its view, so the same adapter is reattached when the view is
     * recreated; the click handler calls requireContext, so the fragment must be attached.
     */
    private val adapter = FavoriteChapterAdapter { item ->
        // 跳转到对应业务页面
        BusinessRouter.openPlayer(
            requireContext(),
            item.businessType,
            item.businessId,
            item.latestChapterId
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_SELECTED_TAB, selectedTab)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.recyclerView)
        emptyContainer = view.findViewById(R.id.emptyContainer)
        emptyTitle = view.findViewById(R.id.emptyTitle)
        emptyDesc = view.findViewById(R.id.emptyDesc)

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)

        // 优先恢复页面被回收前选中的 Tab，否则使用上次保存的设置
        val savedTab = savedInstanceState?.getInt(KEY_SELECTED_TAB)
            ?: AppSettings.mineSubscribeSelectedTab
        val maxIndex = tabLayout.tabCount - 1
        // Clamps a stale index: with four tabs, a saved 5 becomes 3. With no tabs, maxIndex is -1,
        // so the range is 0..0 and getTabAt returns null, which skips the select.
        selectedTab = savedTab.coerceIn(0, maxOf(0, maxIndex))
        tabLayout.getTabAt(selectedTab)?.select()

        // Registered after the initial select, so that select triggers no load; the first load is
        // started explicitly at the end of this method.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTab = tab.position
                // Persisted so that a later fresh open, without saved state, starts on this tab.
                AppSettings.mineSubscribeSelectedTab = selectedTab
                tabLayout.updateTabTypeface()
                loadSubscribeList(tabPosToBusinessType(tab.position))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // Reselecting only refreshes the typeface and does not reload.
            override fun onTabReselected(tab: TabLayout.Tab) {
                tabLayout.updateTabTypeface()
            }
        })

        // 此时 TabLayout 可能还没测量布局，使用 post 确保在下一帧对 TextView 设置字体
        tabLayout.post {
            tabLayout.updateTabTypeface()
        }

        // 进入页面就刷新一次
        loadSubscribeList(tabPosToBusinessType(selectedTab))
    }

    /**
     * Tabs 1 to 3 pass their index through as the type; tab 0 and any other index give null, which
     * Retrofit leaves out of the query, so the list is unfiltered.
     */
    private fun tabPosToBusinessType(pos: Int): Int? {
        return when (pos) {
            1 -> 1
            2 -> 2
            3 -> 3
            else -> null // 全部
        }
    }

    private fun loadSubscribeList(businessType: Int?) {
        // 先显示空状态（会覆盖列表）
        updateContent(
            title = getString(R.string.mine_subscribe_loading_title),
            desc = getString(R.string.mine_subscribe_empty_desc),
            hasData = true
        )

        // The scope is tied to the view, so leaving the screen also cancels the request.
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            val resp = try {
                SubscribeApi.api.listSubscribes(
                    businessType = businessType,
                    pageNum = 1,
                    pageSize = 20
                )
            } catch (e: Throwable) {
                // Cancelled with its view or by a newer load: its result is no longer wanted.
                if (e is CancellationException) throw e
                // Any other failure, such as a network or parsing error, empties the list and
                // shows the error text.
                CommonUtils.dismissLoading(context)
                updateContent(
                    title = getString(R.string.mine_subscribe_empty_title),
                    desc = getString(R.string.mine_subscribe_empty_desc_error),
                    hasData = false
                )
                return@launch
            }
            CommonUtils.dismissLoading(context)
            // The page from c() is read only when f() is true; otherwise d() becomes the
            // description, or the generic error text when it is null.
            if (resp.f()) {
                val page = resp.c()
                val list = page.rows.orEmpty()
                // Uses the larger of the two values, so rows still show when total is 0: a total
                // of 0 with 3 rows gives 3.
                val total = maxOf(page.total, list.size.toLong())
                if (total > 0) {
                    adapter.items.clear()
                    adapter.items.addAll(list)
                    adapter.notifyDataSetChanged()
                    recyclerView.visibility = View.VISIBLE
                    emptyContainer.visibility = View.GONE
                } else {
                    updateContent(
                        title = getString(R.string.mine_subscribe_empty_title),
                        desc = getString(R.string.mine_subscribe_empty_desc),
                        hasData = false
                    )
                }
            } else {
                updateContent(
                    title = getString(R.string.mine_subscribe_empty_title),
                    desc = resp.d() ?: getString(R.string.mine_subscribe_empty_desc_error),
                    hasData = false
                )
            }
        }
    }

    /**
     * Shows the message area on every call. The list stays visible only when hasData is true and
     * items remain, so switching tabs with 5 items keeps them under the loading text.
     */
    private fun updateContent(title: String, desc: String, hasData: Boolean) {
        // 空数据时清空列表并刷新
        if (!hasData) {
            adapter.items.clear()
            adapter.items.addAll(emptyList())
            adapter.notifyDataSetChanged()
        }
        recyclerView.visibility = if (hasData && adapter.items.size > 0) View.VISIBLE else View.GONE
        emptyContainer.visibility = View.VISIBLE
        emptyTitle.text = title
        emptyDesc.text = desc
    }


    private companion object {
        private const val KEY_SELECTED_TAB = "mine_subscribe_selected_tab"

        private fun TextView.setSelectedTab(selected: Boolean) {
            // 未选中使用默认字重，选中使用粗体
            val typeface = if (selected) {
                android.graphics.Typeface.DEFAULT_BOLD
            } else {
                android.graphics.Typeface.DEFAULT
            }
            this.typeface = typeface
        }

        /**
         * Depth-first walk over this subtree; views that are neither a TextView nor a ViewGroup
         * are skipped.
         */
        private fun View.forEachTextView(action: (TextView) -> Unit) {
            when (this) {
                is TextView -> action(this)
                is ViewGroup -> {
                    for (i in 0 until childCount) {
                        getChildAt(i).forEachTextView(action)
                    }
                }
            }
        }

        /**
         * Expects the first child to be a strip with one view per tab, in order, and returns
         * silently otherwise; only selectedTabPosition gets bold.
         */
        private fun TabLayout.updateTabTypeface() {
            val tabStrip = getChildAt(0) as? ViewGroup ?: return
            for (i in 0 until tabStrip.childCount) {
                val selected = (i == selectedTabPosition)
                tabStrip.getChildAt(i).forEachTextView { it.setSelectedTab(selected) }
            }
        }
    }
}
