/*
 * Hosts the category screen: it builds a tab pager of child fragments, one per tab type, and
 * labels the tabs with item counts. The child fragments come from the default category ids. The
 * tab order comes from the saved nav list, or from a fixed three-tab fallback when that list
 * yields nothing. Three view-model streams then relabel the tabs by type. `tabs` maps each tab
 * position to its type and must be filled before those collectors run, which the order of steps in
 * onLazyCreate ensures.
 */
package com.fenlator.mvc.category

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.category.bean.CategoryData
import app.prefs.AppSettings
import com.fenlator.R
import com.fenlator.customer.service.v3.ClickDispatcher
import com.fenlator.databinding.FragmentCategoryBinding
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.category.fragment.CategoryItemFragment
import com.fenlator.mvc.category.viewmodel.CategoryViewModel
import com.fenlator.mvc.search.SearchViewModel
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import me.wcy.router.CRouter
import top.wangchenyan.common.ext.viewBindings
import top.wangchenyan.common.widget.pager.TabLayoutPager
import util.Callbacks

class CategoryFragment : CategoryFragmentBase() {

    private object EmptyCallback : Function0<Unit> {
        override operator fun invoke() {}
    }

    internal val TAG = CategoryFragment::class.simpleName

    private val binding by viewBindings<FragmentCategoryBinding>()

    val viewModel by activityViewModels<CategoryViewModel>()

    internal val searchViewModel by activityViewModels<SearchViewModel>()

    init {
        Callbacks.submit(EmptyCallback)
    }

    /**
     * Seeded once from the saved nav list, or empty when none is stored, and read only when the
     * tabs are built.
     */
    private val tabItems = MutableStateFlow(AppSettings.navList ?: emptyList())

    /**
     * Each list index equals the tab's position in the TabLayout, so updateTabCount finds a tab by
     * the position of its type here.
     */
    internal var tabs = emptyList<Pair<String, Int>>()

    /**
     * Child fragments are keyed by tab type id and receive that id as the "tabType" argument.
     */
    internal val fragments = mutableMapOf<Int, CategoryItemFragment>()

    override fun getRootView(): View {
        return requireBinding().root
    }

    override fun onLazyCreate() {
        super.onLazyCreate()
        // Push the title down by a fraction of the status bar height
        titleLayout?.let { view ->
            val top = ViewCompat.getRootWindowInsets(view)
                ?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
            // Only a tenth of the status bar inset is used, so an inset of 240 px gives a top
            // padding of 24 px.
            view.setPadding(view.paddingLeft, (top * 0.1f).toInt(), view.paddingRight, view.paddingBottom)
        }
        titleLayout?.setShowBack(false)

        requireBinding().titleText.setOnClickListener {
        }

        lifecycleScope.launch {
            collectTitleSearch()
        }
        val adapter = TabLayoutPager(lifecycle, childFragmentManager, requireBinding().viewPager2, requireBinding().tabLayout)
        // Clearing first means a repeated lazy creation rebuilds the map instead of mixing in
        // fragments left from an earlier pass.
        fragments.clear()
        CategoryDefaults.defaultCategoryIds.forEach {
            val fragment = CategoryItemFragment()
            fragment.arguments = Bundle().apply {
                putInt("tabType", it)
            }
            fragments[it] = fragment
        }
        // Null types are dropped, unknown ids are filtered out, and duplicates are removed. For
        // example, types [3, null, 3, 9] become [3] when 9 is not a default id.
        val typeIds = tabItems.value.mapNotNull { it.type }.filter {
            it in CategoryDefaults.defaultCategoryIds
        }.distinct()
        tabs = if (typeIds.isNotEmpty()) {
            typeIds.map {
                // Type 2 and type 3 get their own titles, and any other type gets the setting
                // title. The fallback branch below uses different titles for the same ids.
                val title = when (it) {
                    2 -> getString(R.string.tab_name_special)
                    3 -> getString(R.string.tab_name_introduce_feelings)
                    else -> getString(R.string.tab_name_setting)
                }
                Pair(title, it)
            }
        } else {
            checkTagDebug(TAG)
            listOf(
                Pair(getString(R.string.tab_name_military), 1),
                Pair(getString(R.string.tab_name_first), 2),
                Pair(getString(R.string.tab_name_priority), 3)
            )
        }
        // A tab is added only when a fragment exists for its type, so a fallback type missing from
        // the default ids gets no page.
        tabs.forEach { (title, type) ->
            fragments[type]?.let { TabLayoutPager.a(adapter, it, title) }
        }
        adapter.c()
        requireBinding().tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A new listener bound to this fragment is created for every selection. Unselect
                // and reselect are ignored.
                tab?.let { CategoryTabSelectedListener(this@CategoryFragment).onTabSelected(it) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        lifecycleScope.launch {
            loadDataCollector()
        }
        requireBinding().secondFrame.setOnClickListener(app.listeners2.ClickDispatcher(11, this))
        requireBinding().thirdFrame.setOnClickListener {
        }
        requireBinding().firstFrame.setOnClickListener(ClickDispatcher(5, this))

        lifecycleScope.launch {
            // Each stream relabels only its own type. collectLatest cancels an unfinished relabel
            // when a newer list arrives.
            viewModel.firstTypeListView.collectLatest {
                checkTagDebug(TAG)
                updateTabCount(1, it)
            }
        }
        lifecycleScope.launch {
            viewModel.secondTypeListView.collectLatest {
                checkTagDebug(TAG)
                updateTabCount(2, it)
            }
        }
        lifecycleScope.launch {
            viewModel.thirdTypeListView.collectLatest {
                checkTagDebug(TAG)
                updateTabCount(3, it)
            }
        }
    }

    private fun updateTabCount(tabType: Int, list: List<CategoryData>) {
        checkTagDebug(TAG)
        // The index is -1 when the type has no tab. The tabCount check also skips positions the
        // TabLayout has not created.
        val index = tabs.map { it.second }.indexOf(tabType)
        if (index >= 0 && requireBinding().tabLayout.tabCount > index) {
            val tab = requireBinding().tabLayout.getTabAt(index)
            // Only entries with a non-negative classId are counted, so classIds [0, 5, -1] give a
            // count of 2.
            val count = list.count { data -> data.classId >= 0 }
            val tabTitle = when (tabType) {
                1 -> getString(R.string.tab_title_auto_range, count)
                2 -> getString(R.string.tab_title_military_school, count)
                3 -> getString(R.string.tab_title_family_college, count)
                else -> {
                    // Types other than 1 to 3 leave the tab text unchanged.
                    return
                }
            }
            // The text change is posted to the view's queue. Nothing happens if the fragment has
            // no view at that moment.
            view?.post { tab?.text = tabTitle }
        }
    }

    private fun requireBinding(): FragmentCategoryBinding {
        return binding
    }

    /** The title bar's views: the search-title pager and the title text. */
    internal fun titleBinding() = binding

    /** Opens the search screen for [keyword]; [source] names the entry that asked (the search bar). */
    internal fun goKeywordSearch(keyword: String, source: String) =
        CRouter.with(requireContext()).url("/search").extra("keyword", keyword).start()

}
