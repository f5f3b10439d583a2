/*
 * Drives the search screen: it takes a keyword from the launching intent or from the
 * activity-shared SearchViewModel, fills the title edit box, and builds one result tab per stored
 * navigation entry after a fixed first tab. Listeners on the edit box, search button, tags, list
 * and pager call back into this fragment, and several loaders run in lifecycleScope to fill hot
 * search, history, suggestions and seek results. Whether the content or footer area shows follows
 * isSearchingState, but only while no result is shown. onBackPressed steps back out of results or
 * an active search before letting the host handle back.
 */
package com.fenlator.mvc.search

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.impl.y_2
import com.blankj.utilcode.util.Utils
import com.fenlator.R
import com.fenlator.customer.service.v3.MultiActionClickListener2
import com.fenlator.databinding.FragmentSearchBinding
import com.fenlator.databinding.TitleSearchBinding
import com.fenlator.mvc.account.login.phone.InputTextWatcher
import com.fenlator.mvc.search.medialist.SearchMediaFragment
import android.os.ResultReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.listener.MultiClickListener
import me.hgj.jetpackmvvm.ext.request
import app.prefs.AppSettings
import app.listeners.CouponTagCallback
import top.wangchenyan.common.ext.viewBindings
import top.wangchenyan.common.widget.pager.TabLayoutPager

/**
 * 搜索功能模块
 */
class SearchFragment : BaseSearchFragment() {

    companion object {
        /** The first result tab, the one for all business types. */
        const val DEFAULT_POSITION = 0
    }

    override fun createContentView(): View {
        return binding.root
    }

    val logTag = SearchFragment::class.java.simpleName

    val binding by viewBindings<FragmentSearchBinding>()
    /**
     * Bound on first use, which in onLazyCreate comes after super.onLazyCreate; the two non-null
     * assertions throw if titleLayout or its contentView is still null at that point.
     */
    val titleBinding by lazy { TitleSearchBinding.bind(titleLayout!!.contentView!!) }
    /**
     * Scoped to the activity, so keyword, input and page state are shared with other fragments of
     * the same activity.
     */
    val viewModel: SearchViewModel by activityViewModels()
    val adapter by lazy { SearchResultAdapter() }

    /**
     * Seeded once from AppSettings.navList, or an empty list when that is null; its value decides
     * which extra result tabs get built.
     */
    val historyFlow = MutableStateFlow(AppSettings.navList.orEmpty())
    /**
     * Built on first use from titleLayout and the search string.
     */
    val searchButton by lazy { titleLayout!!.b(getString(R.string.search)) }
    var keyword = ""
    /**
     * True only when the launching intent carried a non-empty "keyword" extra; it changes cursor,
     * back-press and auto-focus behaviour.
     */
    var hasKeyword = false

    @Suppress("UNCHECKED_CAST")
    override fun onLazyCreate() {
        keyword = requireActivity().intent.getStringExtra("keyword").orEmpty()
        hasKeyword = keyword.isNotEmpty()
        var title = keyword
        // Without an intent keyword the box shows the last keyword kept in the view model, but
        // that restored text does not start a new search.
        if (title.isEmpty()) {
            title = viewModel.keywordState.value
        }

        // Read before super.onLazyCreate runs; true only when there is no intent keyword, a search
        // is active and input is non-empty, and then the keyboard is not forced up below.
        val hasSeekResults =
            !hasKeyword && viewModel.isSearchingState.value && viewModel.inputState.value.isNotEmpty()
        super.onLazyCreate()
        if (title.isNotEmpty()) {
            titleBinding.secondEdit.setText(title)
            // A keyword from the intent hides the cursor and drops focus so the box does not
            // invite typing on entry.
            if (hasKeyword) {
                titleBinding.secondEdit.isCursorVisible = false
                titleBinding.secondEdit.clearFocus()
            }
        }
        if (keyword.isNotEmpty()) {
            viewModel.search(keyword)
        }
        configWindowInsets {
            fillStatusBar()
            // Reads the theme's colorBackground, falling back to 0 when the attribute is missing,
            // and recycles the array before the color is used.
            val array = requireContext().obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground))
            val color = array.getColor(0, 0)
            array.recycle()
            statusBarColor(color)
        }
        if (hasKeyword) {
            titleBinding.secondEdit.isCursorVisible = false
        }
        // The clear icon starts visible only if the box already holds text.
        updateClearIcon(!titleBinding.secondEdit.text.isNullOrEmpty())
        titleBinding.secondEdit.addTextChangedListener(InputTextWatcher(this, 1))
        titleBinding.secondEdit.onFocusChangeListener = SearchFocusListener(this)
        titleBinding.secondEdit.setOnTouchListener(SearchTouchListener(0, this))
        titleBinding.secondEdit.setOnEditorActionListener(SearchEditorActionListener(this))
        searchButton.setOnClickListener(MultiClickListener(13, this))

        val tabLayoutPager = TabLayoutPager(
            lifecycle,
            childFragmentManager,
            binding.viewPager,
            binding.tabLayout
        )
        // The fixed first tab, with position 0, matches DEFAULT_POSITION.
        TabLayoutPager.a(
            tabLayoutPager,
            SearchMediaFragment().apply { arguments = Bundle().apply { putInt("position", 0) } },
            getString(R.string.sound)
        )
        for (businessItem in historyFlow.value) {
            // Entries without an id get no tab.
            val intValue = businessItem.id?.toInt() ?: continue
            val searchMediaFragment = SearchMediaFragment()
            val bundle = Bundle()
            bundle.putInt("position", intValue)
            searchMediaFragment.arguments = bundle
            var sb = businessItem.name
            // Ids 1, 2 and 3 use localized labels instead of the stored name; for example id 2
            // shows txt_gzk, while id 5 keeps businessItem.name.
            when (intValue) {
                1 -> sb = getString(R.string.txt_teleplay)
                2 -> sb = getString(R.string.txt_gzk)
                3 -> sb = getString(R.string.txt_gzh)
            }
            TabLayoutPager.a(tabLayoutPager, searchMediaFragment, sb)
        }
        // Restore the last page, clamped to the tabs that exist
        val pageNo = viewModel.pageNoState.value.toInt()
        val lastIndex = tabLayoutPager.e.size - 1
        // With 4 entries in e and a stored pageNo of 7, h becomes 3; with e empty, lastIndex is -1
        // and h becomes 0.
        tabLayoutPager.h = pageNo.coerceIn(0, if (lastIndex < 0) 0 else lastIndex)
        if (tabLayoutPager.i) {
            tabLayoutPager.c.currentItem = tabLayoutPager.h
        }
        tabLayoutPager.c()
        // Registered only after all tabs are added and the starting page is chosen.
        binding.viewPager.registerOnPageChangeCallback(SearchPageChangeListener(this))
        val tagFlowLayout = binding.tagFlowLayout
        tagFlowLayout.setOnTagClickListener(CouponTagCallback(tagFlowLayout, this))
        // Each loader is invoked with the launched coroutine's scope, so its work stops when the
        // fragment's lifecycle is destroyed.
        lifecycleScope.launch { HotSearchLoader(this@SearchFragment)(this) }
        lifecycleScope.launch { initHistoryJob() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        lifecycleScope.launch { SuggestionLoader(this@SearchFragment)(this) }
        lifecycleScope.launch { SeekSearchLoader(this@SearchFragment)(this) }
        // Only taps on these child views reach the adapter's child-click handling.
        adapter.addChildClickViewIds(R.id.delete, R.id.historyLayout, R.id.bottomLayout)
        adapter.setOnItemClickListener(y_2(7, this))
        binding.emptyLayout.visibility = View.GONE
        lifecycleScope.launch { initDiscoveryErrorJob() }
        binding.titleView.setOnClickListener(MultiActionClickListener2(14, this))
        binding.guessYouLikeUnit.setTitleMode(200002)
        binding.guessYouLikeUnit.setListMode(100002)
        val guessYouLikeUnit = binding.guessYouLikeUnit
        guessYouLikeUnit.displayMode = 1
        val guessYouLikeViewModel = guessYouLikeUnit.searchViewModel
        // Asks for the first page of 30 items with no business type, posting the outcome into
        // pagingState.
        guessYouLikeViewModel.request(v2SearchGuessV2(null, 1, 30), guessYouLikeViewModel.pagingState)
        lifecycleScope.launch {
            // collectLatest reacts to every change of the searching flag; while a result is shown
            // the two layouts are left as they are.
            viewModel.isSearchingState.collectLatest { isSearching ->
                if (!viewModel.showResultState.value) {
                    binding.contentLayout.visibility = if (isSearching) View.GONE else View.VISIBLE
                    binding.footerLayout.visibility = if (isSearching) View.VISIBLE else View.GONE
                }
            }
        }
        // Auto-focus runs only on a fresh entry, that is, with no intent keyword and no restored
        // search input.
        if (!hasKeyword && !hasSeekResults) {
            lifecycleScope.launch {
                delay(200)
                // Focus the search box and show the soft keyboard
                val editView: View = titleBinding.secondEdit
                val inputMethodManager =
                    Utils.getApp().getSystemService("input_method") as InputMethodManager?
                if (inputMethodManager != null) {
                    editView.isFocusable = true
                    editView.isFocusableInTouchMode = true
                    editView.requestFocus()
                    inputMethodManager.showSoftInput(editView, 0, ResultReceiver(Handler()))
                    // Forced toggling is applied on top of showSoftInput so the keyboard appears
                    // even if the plain request is not honoured.
                    inputMethodManager.toggleSoftInput(
                        InputMethodManager.SHOW_FORCED,
                        InputMethodManager.HIDE_IMPLICIT_ONLY
                    )
                }
            }
        }
    }

    /**
     * The search icon always sits at the start of the box; the clear icon is placed at the end
     * only when show is true.
     */
    fun updateClearIcon(show: Boolean) {
        val clearIcon =
            if (show) ContextCompat.getDrawable(requireContext(), R.drawable.skin_icon_common_clear) else null
        titleBinding.secondEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(requireContext(), R.drawable.skin_icon_common_search3),
            null,
            clearIcon,
            null
        )
    }

    /**
     * Returns true when back was consumed here: a shown result clears hasSeekResults, an active
     * search without an intent keyword sets isSearching to false; with an intent keyword, or with
     * nothing to step back from, it returns false so the host handles back.
     */
    fun onBackPressed(): Boolean {
        if (viewModel.showResultState.value) {
            viewModel.hasSeekResults.value = false
            return true
        } else if (hasKeyword) {
            return false
        } else {
            if (viewModel.isSearchingState.value) {
                viewModel.isSearching.value = false
                return true
            }
            return false
        }
    }

}
