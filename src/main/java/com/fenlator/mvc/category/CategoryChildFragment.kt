/*
 * Runs a category browsing screen for up to three content types (1, 2, 3), each shown as a
 * DramaItemFragment page in a ViewPager tied to the title bar's tab row. onLazyCreate reads the
 * route extras, builds the pages, the horizontal category label row and a compact filter bar, and
 * starts collectors on the shared activity view model. Changes to the per-type category lists and
 * to businessType rebuild the label row through bindTabs and restore the category from the intent
 * once. bindFilters turns server filter groups into selectable rows and pushes the chosen values
 * into the active page's query. onLazyCreate must run before the other methods, since they use the
 * lateinit pages and bar views it sets.
 */
package com.fenlator.mvc.category

import app.ui.adapter.FilterRowDelegate
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlator.R
import com.fenlator.common.guide.DispatchingClickListener
import com.fenlator.customer.service.v3.ClickDispatcher
import com.fenlator.customer.service.v3.SwitchClickListener
import com.fenlator.databinding.FragmentCategoryChildBinding
import com.fenlator.databinding.ItemFilterRowBinding
import com.fenlator.databinding.TitleCategoryChildBinding
import com.fenlator.ext.showToast
import com.fenlator.main.ColorBarRunnable
import app.category.bean.CategoryData
import app.category.bean.CategoryComBean
import app.category.bean.FilterItemBean
import app.category.bean.FilterRowBean
import com.fenlator.mvc.category.fragment.DramaItemFragment
import com.fenlator.mvc.category.viewmodel.CategoryPageViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nav.BusinessItem
import recycler.ItemAdapter
import prefs.AppPreferences
import prefs.businessItems
import top.wangchenyan.common.ext.viewBindings
import top.wangchenyan.common.widget.pager.TabLayoutPager

class CategoryChildFragment : CategoryChildFragmentBase() {

    /**
     * Built from the class's simple name, so it stays stable for every instance.
     */
    private val TAG = CategoryChildFragment::class.simpleName.toString()
    internal val logTag: String get() = TAG

    /** The screen's intent: the route's extras (id, tabType, parent_labels, selected_filters). */
    private val intent: android.content.Intent get() = requireActivity().intent

    internal val binding by viewBindings<FragmentCategoryChildBinding>()

    /**
     * Lazy, and throws on first use if the title layout or its content view is null; its first use
     * is when the pager is built in onLazyCreate.
     */
    internal val titleBindingHolder by lazy {
        TitleCategoryChildBinding.bind(titleLayout()!!.contentView!!)
    }

    val viewModel: CategoryPageViewModel by activityViewModels()

    /**
     * Only used to hide the title text in onLazyCreate.
     */
    private val titleTextHolder by lazy { titleLayout()!!.b(getString(R.string.app_name)) }

    private var parentLabels: List<CategoryData> = emptyList()
    /**
     * Zero means the route asked for no specific category, so the "All" label is chosen and the
     * page reloads instead of loading one category.
     */
    internal var categoryId: Long = 0
    /**
     * Child position in contentLayout. Once bindTabs has run, 0 is the "All" label and position i
     * maps to category list entry i - 1.
     */
    internal var selectedIndex = 0
    private var selectedFilters: List<CategoryData> = emptyList()
    internal lateinit var dramaFragment: DramaItemFragment
    internal lateinit var bookFragment: DramaItemFragment
    internal lateinit var comicFragment: DramaItemFragment

    internal var tabType: Int = 1
    /**
     * Makes the intent's category restore in the businessType collector happen only once, even
     * though that collector runs on every emission.
     */
    private var selectionRestored: Boolean = false
    /**
     * Only read by bindTabs. When false, "All" is always marked and no category label is.
     */
    internal var showAllOption: Boolean = true
    /**
     * selectCategory scrolls the label row only when the chosen label is past this many positions.
     */
    private val scrollThreshold = 4

    internal lateinit var collapsedFilterBar: View
    private lateinit var tvCurrentCategory: TextView
    private lateinit var tvFilterSummary: TextView
    internal var filterBarExpanded = false
    internal var animating = false
    internal var pendingScrollOffset = 0
    internal var lastTabType = 0
    /**
     * The list offset must go below the negative of this value (for example -60, not -50) before
     * the filters unfold.
     */
    private val collapseTriggerPx = 50
    private val animDuration = 300L
    internal val animationDuration get() = animDuration
    internal val SCROLL_DISTANCE_THRESHOLD get() = collapseTriggerPx
    internal var lastClickTime = 0L
    internal var lastUpdateTime = 0L
    internal val collapseInterval = 500L

    /**
     * Reused by every bindFilters call, which refills it from filterRows.
     */
    private val filterAdapter = ItemAdapter<FilterRowBean>()
    private val filterRows = mutableListOf<FilterRowBean>()

    /**
     * Seeded from the stored business items, or empty when none are stored. Only its current value
     * is read, to decide the tabs.
     */
    private val parentTabsFlow = MutableStateFlow<List<BusinessItem>>(AppPreferences.businessItems ?: emptyList())

    override fun createContentView(): View = binding.root

    override fun onLazyCreate() {
        super.onLazyCreate()

        categoryId = intent.getLongExtra("id", 0L)
        tabType = intent.getIntExtra("tabType", 1)

        // The safe cast gives an empty list when the extra is missing or not a List. The element
        // type is not checked, so the unchecked warning is suppressed.
        @Suppress("UNCHECKED_CAST")
        parentLabels = intent.getSerializableExtra("parent_labels") as? List<CategoryData> ?: emptyList()
        @Suppress("UNCHECKED_CAST")
        selectedFilters = intent.getSerializableExtra("selected_filters") as? List<CategoryData> ?: emptyList()

        selectedFilters.map { "${it.parentName}:${it.className}" }.toString().showToast(TAG)

        // Returns before any view work if the fragment has been detached while the extras were
        // read.
        if (!isAdded) return

        configWindowInsets {
            fillStatusBar()
            // Resolves the theme's colorBackground so the status bar matches the page. It falls
            // back to 0 if the attribute is missing, and the TypedArray is recycled as the
            // framework requires.
            val array = requireActivity().obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground))
            val color = array.getColor(0, 0)
            array.recycle()
            statusBarColor(color)
        }

        // Top padding of the title bar is a tenth of the status bar inset
        titleLayout()?.let { lr ->
            val statusBarInset = ViewCompat.getRootWindowInsets(lr)?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
            // For example, an 80 px inset gives 8 px of padding. Before insets are attached, the
            // inset reads as 0 and the padding becomes 0.
            lr.setPadding(lr.paddingLeft, (statusBarInset * 0.1f).toInt(), lr.paddingRight, lr.paddingBottom)
        }

        titleLayout()?.setShowBack(false)
        titleLayout()?.findViewById<ImageView>(R.id.sub_category_child_back)?.let { v -> v.setOnClickListener(app.ui2.ClickDispatcher(11, this)) }
        titleLayout()?.setTitleCenter(true)

        titleLayout()?.findViewById<ImageView>(R.id.category_search)?.setOnClickListener(DispatchingClickListener(7, this))
        titleTextHolder.visibility = View.GONE

        val vp2Proxy = TabLayoutPager(lifecycle, childFragmentManager, binding.viewPager, titleBindingHolder.tabLayout)

        // Each page receives its content type through the "tabType" argument, and each is kept in
        // a field so later code can pick a page by type.
        dramaFragment = DramaItemFragment().apply { arguments = Bundle().apply { putInt("tabType", 1) } }
        bookFragment = DramaItemFragment().apply { arguments = Bundle().apply { putInt("tabType", 2) } }
        comicFragment = DramaItemFragment().apply { arguments = Bundle().apply { putInt("tabType", 3) } }
        // Every page reports its list scroll delta into the view model. The collector below reacts
        // to it to unfold the filters.
        listOf(dramaFragment, bookFragment, comicFragment).forEach { it.scrollListener = ScrollOffsetHandler { dy -> viewModel.listScrollOffset.tryEmit(dy) } }

        // Entries with a null businessType are dropped. Type 2 and type 3 get their own titles,
        // and any other value gets the drama title but keeps its raw number.
        val dynamicTabs = parentTabsFlow.value.mapNotNull { bt -> bt.businessType?.let { type -> val t = when (type.toInt()) { 2 -> getString(R.string.book); 3 -> getString(R.string.comic); else -> getString(R.string.drama) }; t to type.toInt() } }
        // With no stored business items, the screen falls back to the three fixed tabs in type
        // order.
        val tabs = when {
            dynamicTabs.isNotEmpty() -> dynamicTabs
            else -> listOf(getString(R.string.tab_drama) to 1, getString(R.string.tab_book) to 2, getString(R.string.tab_comic) to 3)
        }
        // Only types 1 to 3 add a page. A stored entry of any other type produces a title but no
        // page.
        tabs.forEach { (title, type) -> when (type) { 1 -> TabLayoutPager.a(vp2Proxy, dramaFragment, title); 2 -> TabLayoutPager.a(vp2Proxy, bookFragment, title); 3 -> TabLayoutPager.a(vp2Proxy, comicFragment, title) } }
        vp2Proxy.c()
        // Keeps up to two pages on each side alive, so all three type pages stay created when
        // switching.
        binding.viewPager.offscreenPageLimit = 2

        titleBindingHolder.tabLayout.addOnTabSelectedListener(TabSelectListener(this, tabs))

        binding.viewPager.registerOnPageChangeCallback(CategoryPageChangeListener(this))

        // The filter mirrors the pages actually added, so the index matches pager positions. For
        // tabs of types [1, 5, 3] and tabType 3, the filtered list is [1, 3] and the index is 1. A
        // missing type gives -1, which is raised to 0.
        val initialTabIndex = tabs.filter { it.second in 1..3 }.indexOfFirst { it.second == tabType }.coerceAtLeast(0)
        // Posted so the tab is selected after the pager and tabs have been laid out.
        view?.post(TabSelectRunnable(this, initialTabIndex))

        binding.contentLayout.removeAllViews()
        // Temporary labels from the intent's parent labels, with the first one marked. bindTabs
        // later clears and replaces this row.
        parentLabels.forEachIndexed { i, item ->
            val tv = layoutInflater.inflate(R.layout.item_category_details_name, binding.contentLayout, false) as TextView
            tv.text = item.className
            if (i == 0) {
                tv.isSelected = true
                selectedIndex = i
            }
            tv.setOnClickListener(CategoryClickListener(this, tv, i, item, 0))
            binding.contentLayout.addView(tv)
        }

        // The filter data and the category data are loaded in separate coroutines, so neither
        // waits on the other.
        lifecycleScope.launch {
            loadFilterDataAndInit()
        }

        // Reads the type once, at this point. Later type changes are handled by the businessType
        // collector.
        val currentType = viewModel.businessType.value.toInt()
        lifecycleScope.launch {
            loadCategoryData(currentType)
        }

        // Compact bar shown in place of the filters: current category and a summary of the chosen filters
        collapsedFilterBar = layoutInflater.inflate(R.layout.layout_category_filter, null)
        tvCurrentCategory = collapsedFilterBar.findViewById(R.id.tvCurrentCategory)
        tvFilterSummary = collapsedFilterBar.findViewById(R.id.tvFilterSummary)

        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        (binding.root as ViewGroup).addView(collapsedFilterBar, 1, params)
        collapsedFilterBar.visibility = View.GONE
        collapsedFilterBar.setOnClickListener(ClickDispatcher(4, this))

        lifecycleScope.launch {
            // Reacts only while filterBarExpanded is true and no animation is running.
            // showExpandedFilterBar clears both conditions, so repeated deltas do not restart it.
            viewModel.listScrollOffset.collectLatest { dy ->
                if (!animating && filterBarExpanded && dy < -collapseTriggerPx) showExpandedFilterBar()
            }
        }
        // The shown page's list folds the filters while it scrolls down and unfolds them on the way back.
        lifecycleScope.launch { setupScrollListener() }

        lifecycleScope.launch {
            // Each per-type list collector rebuilds and reselects the label row only when that
            // type is the current businessType. Lists for other types are just stored until they
            // become current.
            viewModel.firstTypeList.collectLatest { list ->
                list.size.toString().showToast(TAG)
                if (viewModel.businessType.value.toInt() == 1) {
                    bindTabs(1)
                    selectTab(1)
                }
            }
        }
        lifecycleScope.launch {
            viewModel.secondTypeList.collectLatest { list ->
                list.size.toString().showToast(TAG)
                if (viewModel.businessType.value.toInt() == 2) {
                    bindTabs(2)
                    selectTab(2)
                }
            }
        }
        lifecycleScope.launch {
            viewModel.thirdTypeList.collectLatest { list ->
                list.size.toString().showToast(TAG)
                if (viewModel.businessType.value.toInt() == 3) {
                    bindTabs(3)
                    selectTab(3)
                }
            }
        }
        lifecycleScope.launch {
            // Runs on every type change, including the first value the flow delivers when
            // collection starts.
            viewModel.businessType.collectLatest { type ->
                type.toString().showToast(TAG)
                // Launched on lifecycleScope rather than inside the collector, so a newer type
                // emission does not cancel a load already in progress.
                lifecycleScope.launch {
                    loadCategoryData(type)
                }
                bindTabs(type)
                // Restore the category passed in the intent once its list is available
                if (!selectionRestored) {
                    // Reads the flow's current value rather than the emitted one, so a newer type
                    // wins if the two differ.
                    val list = when (viewModel.businessType.value.toInt()) {
                        1 -> viewModel.firstTypeList.value
                        2 -> viewModel.secondTypeList.value
                        3 -> viewModel.thirdTypeList.value
                        else -> emptyList()
                    }
                    // The restore waits until the current type is the intent's type and its list
                    // has loaded. Otherwise it stays pending for a later emission.
                    if (viewModel.businessType.value.toInt() == tabType && list.isNotEmpty()) {
                        val fragment = when (tabType) {
                            1 -> dramaFragment
                            2 -> bookFragment
                            3 -> comicFragment
                            else -> dramaFragment
                        }
                        // The requested category is selected and loaded if it is in the list. If
                        // it is missing, the first label is marked and the page reloads
                        // unfiltered. Either way, the restore is finished.
                        if (categoryId != 0L) {
                            val target = list.find { it.classId == categoryId }
                            if (target != null) {
                                selectCategory(target)
                                fragment.loadCategory(categoryId)
                                selectionRestored = true
                            } else if (list.isNotEmpty()) {
                                if (binding.contentLayout.childCount > 0) {
                                    (binding.contentLayout.getChildAt(0) as TextView).isSelected = true
                                    selectedIndex = 0
                                    "selectedIndex=0".showToast(TAG)
                                }
                                fragment.reload()
                                selectionRestored = true
                            }
                        } else {
                            if (binding.contentLayout.childCount > 0) {
                                (binding.contentLayout.getChildAt(0) as TextView).isSelected = true
                                selectedIndex = 0
                                "selectedIndex=0".showToast(TAG)
                            }
                            fragment.reload()
                            selectionRestored = true
                        }
                    }
                }
                "tabType=$tabType, businessType=${viewModel.businessType.value}".showToast(TAG)
                // When the user moves to a type other than the intent's, that type's page is
                // reloaded. The intent's own page is handled by the restore above.
                if (type != tabType && viewModel.businessType.value.toInt() == type) {
                    val fragment = when (type) {
                        1 -> dramaFragment
                        2 -> bookFragment
                        3 -> comicFragment
                        else -> dramaFragment
                    }
                    fragment.reload()
                }
            }
        }

        // Set last, after all collectors are registered.
        viewModel.businessTypeState.value = tabType
    }

    /**
     * Rebuilds the label row for a type, with "All" at child 0 and each category at its list index
     * + 1. For example, with showAllOption true, the intent's type and categoryId 0, only "All" is
     * marked. For any other type, nothing is marked. selectedIndex is not changed here.
     */
    fun bindTabs(typeIndex: Int) {
        "typeIndex=$typeIndex, tabType=$tabType".showToast(TAG)
        val list = when (typeIndex) {
            1 -> viewModel.firstTypeList.value
            2 -> viewModel.secondTypeList.value
            3 -> viewModel.thirdTypeList.value
            else -> emptyList()
        }
        binding.contentLayout.removeAllViews()
        val allLabel = layoutInflater.inflate(R.layout.item_category_details_name, binding.contentLayout, false) as TextView
        allLabel.text = getString(R.string.all)
        allLabel.isSelected = if (showAllOption && typeIndex == tabType) categoryId == 0L else !showAllOption
        allLabel.setOnClickListener(SwitchClickListener(this, 3, allLabel))
        binding.contentLayout.addView(allLabel)
        list.forEachIndexed { index, item ->
            val tv = layoutInflater.inflate(R.layout.item_category_details_name, binding.contentLayout, false) as TextView
            tv.text = item.className
            tv.isSelected = showAllOption && typeIndex == tabType && item.classId == categoryId
            // The index + 1 offset keeps the listener's position equal to the child position,
            // which selectCategory and updateCurrentLabels depend on.
            tv.setOnClickListener(CategoryClickListener(this, tv, index + 1, item, 0))
            binding.contentLayout.addView(tv)
        }
    }

    /**
     * Builds one row per filter group and then loads the active page with the intent's filters
     * applied. filterRows must be filled before updateCurrentLabels runs, since the summary is
     * read from it.
     */
    fun bindFilters(parentIds: List<CategoryComBean>) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = filterAdapter
        filterAdapter.bind(FilterRowDelegate(FilterSelectHandler(this)), ItemFilterRowBinding::class, FilterRowBean::class)
        filterRows.clear()
        parentIds.forEachIndexed { _, item ->
            val items = item.children ?: emptyList()
            val pId = item.categoryId ?: 0L
            val pName = item.categoryName ?: ""
            val rowList = mutableListOf<FilterItemBean>()
            // Only the first selected filter with this parentId counts for the row.
            val parentSelected = selectedFilters.find { it.parentId == pId }
            // The group's own entry comes first and uses the group id. It is marked when no filter
            // was passed in for this group.
            rowList.add(FilterItemBean(pId, pName, parentSelected == null))
            items.forEach { sub ->
                val id = sub.categoryId ?: 0L
                val title = sub.categoryName ?: ""
                // For example, group 10 with children 11 and 12, and a passed filter (parentId 10,
                // classId 12), gives [10 unmarked, 11 unmarked, 12 marked].
                val isSelected = parentSelected != null && parentSelected.classId == id && parentSelected.parentId == pId
                rowList.add(FilterItemBean(id, title, isSelected))
            }
            // The row keeps the marked entry's id, 12 in the example above. If nothing is marked,
            // it falls back to the group id.
            val finalPid = rowList.find { it.isSelected }?.id ?: pId
            filterRows.add(FilterRowBean(pId, pName, rowList, finalPid))
        }
        filterAdapter.setItems(filterRows)
        updateCurrentLabels()

        selectedFilters.map { "parentId=${it.parentId}, id=${it.classId}, name=${it.className}" }.toString().showToast(TAG)
        val fragment = when (tabType) {
            1 -> dramaFragment
            2 -> bookFragment
            3 -> comicFragment
            else -> dramaFragment
        }
        if (selectedFilters.isNotEmpty()) {
            selectedFilters.forEach { item ->
                val pid = item.parentId
                val typeName = item.parentName ?: ""
                val id = item.classId
                val name = item.className ?: ""

                "typeName=$typeName, id=$id, name=$name".showToast(fragment.logTag)

                // An entry whose classId equals its parentId is the group's own entry, and it also
                // counts as the default when the name matches the literal. A default clears that
                // query field.
                val isSelected = id == pid || name == "全部"

                // The parentName literal chooses the field to set: permission takes the id as is,
                // updateStatus takes it as an Int, and orderByColumn takes it as a string.
                // Unmatched names set nothing.
                when (typeName) {
                    "资费" -> fragment.updateQuery(permission = if (isSelected) null else id)
                    "状态" -> fragment.updateQuery(updateStatus = if (isSelected) null else id.toInt())
                    "排序" -> fragment.updateQuery(orderByColumn = (if (isSelected || name == "综合排序") "" else id.toString()))
                }
            }
        }
        // Only a positive id loads a single category; zero or negative values reload the page.
        if (categoryId > 0) {
            fragment.loadCategory(categoryId)
        } else {
            fragment.reload()
        }
    }

    /**
     * Only acts for the intent's type. A category from the intent is selected and loaded when
     * found. Otherwise the first label is marked and the page reloads.
     */
    fun selectTab(typeIndex: Int) {
        typeIndex.toString().showToast(TAG)
        if (typeIndex != tabType) return
        val list = when (typeIndex) {
            1 -> viewModel.firstTypeList.value
            2 -> viewModel.secondTypeList.value
            3 -> viewModel.thirdTypeList.value
            else -> emptyList()
        }
        if (list.isNotEmpty()) {
            val fragment = when (typeIndex) {
                1 -> dramaFragment
                2 -> bookFragment
                3 -> comicFragment
                else -> dramaFragment
            }
            // If categoryId is not in the list, this falls back to the first label and an
            // unfiltered reload, then returns.
            if (categoryId != 0L) {
                val targetCategory = list.find { it.classId == categoryId }
                if (targetCategory != null) {
                    selectCategory(targetCategory)
                    fragment.loadCategory(categoryId)
                    return
                }
                if (list.isNotEmpty()) { if (binding.contentLayout.childCount > 0) { (binding.contentLayout.getChildAt(0) as TextView).isSelected = true; selectedIndex = 0 }; fragment.reload() }
                return
            } else {
                if (binding.contentLayout.childCount > 0) { (binding.contentLayout.getChildAt(0) as TextView).isSelected = true; selectedIndex = 0 }
                fragment.reload()
            }
        } else {
            // Category list not loaded yet; try again shortly
            getView()?.postDelayed(ColorBarRunnable(this, typeIndex), 300)
        }
    }

    /** Readies the compact bar before it slides in: full size again (expanding shrinks it) and the current labels. */
    internal fun prepareCollapse() {
        collapsedFilterBar.scaleX = 1f
        collapsedFilterBar.scaleY = 1f
        updateCurrentLabels()
    }

    /**
     * Despite its name, this unfolds the filters. The compact bar shrinks from scale 1 to 0.7 and
     * fades out, then is set to GONE. Meanwhile the filter list and the label scroll view slide
     * down from one height above and fade in. Both animations run for 300 ms. At ratio 0.5, the
     * bar's scale is 0.85 and each view sits half its height up.
     */
    fun showExpandedFilterBar() {
        filterBarExpanded = false
        // Cleared only when the fade-in ends, which blocks the scroll collector from retriggering
        // mid-animation.
        animating = true
        val collapseAnim = ValueAnimator.ofFloat(1f, 0f)
        collapseAnim.duration = animDuration
        collapseAnim.interpolator = DecelerateInterpolator()
        collapseAnim.addUpdateListener {
            val ratio = it.animatedValue as Float
            val scale = 0.7f + 0.3f * ratio
            collapsedFilterBar.scaleX = scale
            collapsedFilterBar.scaleY = scale
            collapsedFilterBar.alpha = ratio
        }
        collapseAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) { collapsedFilterBar.visibility = View.GONE }
        })

        val rv = binding.recyclerView
        val hs = binding.scrollView
        rv.alpha = 0f
        rv.visibility = View.VISIBLE
        // If a view has not been laid out, its height is 0, so it only fades without sliding.
        rv.translationY = -rv.height.toFloat()
        hs.alpha = 0f
        hs.visibility = View.VISIBLE
        hs.translationY = -hs.height.toFloat()
        val fadeAnim = ValueAnimator.ofFloat(0f, 1f)
        fadeAnim.duration = animDuration
        fadeAnim.interpolator = DecelerateInterpolator()
        fadeAnim.addUpdateListener {
            val ratio = it.animatedValue as Float
            rv.alpha = ratio
            rv.translationY = -(1 - ratio) * rv.height
            hs.alpha = ratio
            hs.translationY = -(1 - ratio) * hs.height
        }
        fadeAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) { animating = false }
        })
        collapseAnim.start()
        fadeAnim.start()
    }

    /**
     * Rewrites the compact bar's two texts. It needs the bar's views from onLazyCreate, or the
     * lateinit access throws.
     */
    fun updateCurrentLabels() {
        val list = when (viewModel.businessType.value.toInt()) {
            1 -> viewModel.firstTypeList.value
            2 -> viewModel.secondTypeList.value
            3 -> viewModel.thirdTypeList.value
            else -> emptyList()
        }
        // For example, selectedIndex 3 with five categories shows list[2]. An index past the list,
        // or 0, shows "All".
        val currentCategory = if (selectedIndex == 0) getString(R.string.all)
        else if (selectedIndex - 1 < list.size) list[selectedIndex - 1].className else getString(R.string.all)

        // First row is the sort order, the others are filters; default choices are left out of the summary
        val labels = mutableListOf<String>()
        // Only the first marked entry of each row is considered.
        filterRows.forEachIndexed { rowIdx, row ->
            row.children.find { it.isSelected }?.let { item ->
                if (rowIdx == 0 && item.name != "综合排序") labels.add(item.name)
                else if (rowIdx > 0 && item.name != "全部") labels.add(item.name)
            }
        }
        labels.toString().showToast(TAG)
        tvCurrentCategory.text = currentCategory
        // For example, labels ["A", "B"] give "A·B", and no labels give an empty summary.
        tvFilterSummary.text = labels.joinToString("·")
    }

    /**
     * Marks the label for the given category and unmarks the others. A classId of 0 matches "All".
     * Children past the list keep their state. If nothing matches, selectedIndex keeps its old
     * value.
     */
    fun selectCategory(sd: CategoryData) {
        viewModel.businessType.value.toString().showToast(TAG)
        if (binding.contentLayout.childCount == 0) return
        val list = when (viewModel.businessType.value.toInt()) {
            1 -> viewModel.firstTypeList.value
            2 -> viewModel.secondTypeList.value
            3 -> viewModel.thirdTypeList.value
            else -> emptyList()
        }
        var foundIndex = -1
        for (i in 0 until binding.contentLayout.childCount) {
            val label = binding.contentLayout.getChildAt(i) as TextView
            if (i == 0) {
                if (sd.classId == 0L) { label.isSelected = true; selectedIndex = 0; foundIndex = 0 } else { label.isSelected = false }
            } else {
                val index = i - 1
                if (index < list.size) {
                    if (list[index].classId == sd.classId) { label.isSelected = true; selectedIndex = i; foundIndex = i } else { label.isSelected = false }
                }
            }
        }
        // The row scrolls only when the match is at position 5 or later. For example, position 7
        // scrolls to that label's left edge, and position 3 does not scroll. The scroll is posted
        // so it uses laid-out positions.
        if (foundIndex in (scrollThreshold + 1)..<binding.contentLayout.childCount) { val selectedValue = binding.contentLayout.getChildAt(foundIndex); binding.scrollView.post { binding.scrollView.smoothScrollTo(selectedValue.left, 0) } }
    }

}
