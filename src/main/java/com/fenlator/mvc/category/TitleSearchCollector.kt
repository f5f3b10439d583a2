/*
 * Collects hot-keyword lists from the search view model and rebuilds the category title's
 * vertical, auto-turning pager from each list. applyTitleList fills the pager's page list, using a
 * default string when no keywords arrive. It then builds the model list, padded in loop mode, and
 * tunes the inner ViewPager2 and RecyclerView, swapping in a layout manager proxy by reflection
 * when a scroll duration is set. Finally it attaches a BannerAdapter, schedules auto-turn and
 * rebuilds the indicator dots. The pager's share_key_trace_id tag holds the shown keyword: set to
 * the first keyword here and updated by TitlePageCallback, while TitleClickListener searches the
 * clicked keyword.
 */
package com.fenlator.mvc.category

import adapter.BannerAdapter
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import banner.LoopPageChangeCallback
import app.ui.binding.DataSource
import binding.DefaultDataSource
import com.bl.lib.viewpager2.MVPager2
import com.bl.lib.viewpager2.proxy.LayoutManagerProxy
import app.dispatch.TaskRunnable
import model.KeywordList
import kotlinx.coroutines.flow.collectLatest
import java.util.Collections
import java.util.WeakHashMap

/**
 * Weak-keyed set, so the loop callback is registered once per ViewPager2 even though the pager is
 * rebuilt on every emission; entries vanish once a pager is garbage collected.
 */
private val loopCallbackPagers: MutableSet<ViewPager2> =
	Collections.newSetFromMap(WeakHashMap<ViewPager2, Boolean>())

internal suspend fun CategoryFragment.collectTitleSearch() {
	// Every emitted list triggers a full rebuild of the title pager.
	searchViewModel.hotListState.collectLatest { list ->
		applyTitleList(list)
	}
}

private fun CategoryFragment.applyTitleList(list: List<KeywordList>) {
	// Holds only real keywords and stays empty when the list is empty, while titles gets the
	// default entry; both listeners index this list, so they fall back to "" in that case.
	val strings = ArrayList<String>(list.map{ it.keyword.toString() })
	val titles: List<String> = strings.ifEmpty { listOf(getString(R.string.index_hotsearch_default)) }
	val pager: MVPager2 = this.titleBinding().mvPager

	val pageList = pager.pageList
	pageList.clear()
	pageList.addAll(titles)
	pager.itemCount = pageList.size
	// Passed to ViewPager2.orientation below, where 1 means vertical.
	pager.pagerOrientation = 1
	pager.touchEnabled = false
	pager.autoTurnInterval = 2000L
	pager.scrollDuration = 300
	pager.autoTurn = true

	val source = DataSource().apply {
		backgroundColor = R.color.color_CCCCCC
		gravity = Gravity.START or Gravity.CENTER
		textColor = R.color.color_333333
	}
	pager.dataSource = source

	pager.itemClickListener = TitleClickListener(strings, this)
	pager.changedListener = TitlePageCallback(titles, this, strings)

	val count = pager.itemCount
	val models = pager.models
	val isLoop = pager.isLoop
	if (count == 0) {
		pager.visibility = View.GONE
	} else {
		models.clear()
		pager.visibility = View.VISIBLE
		if (!isLoop) {
			models.addAll(pageList)
		} else {
			val loopCount = pager.itemCount
			if (loopCount > 1) {
				// Loop mode pads the pages with the last two in front and the first two at the end
				for (i in 0..loopCount + 3) {
					when (i) {
						0 -> models.add(pageList[pager.itemCount - 2])
						1 -> models.add(pageList[pager.itemCount - 1])
						pager.itemCount + 2 -> models.add(pageList[0])
						pager.itemCount + 3 -> models.add(pageList[1])
						else -> models.add(pageList[i - 2])
					}
				}
			} else {
				// A single page in loop mode gets no padding.
				models.add(pageList[0])
			}
		}
	}

	val viewPager: ViewPager2 = pager.mViewPager2
	viewPager.offscreenPageLimit = pager.offscreenPageLimit
	viewPager.orientation = pager.pagerOrientation
	viewPager.isUserInputEnabled = pager.touchEnabled
	val recyclerView = viewPager.getChildAt(0) as RecyclerView
	recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
	recyclerView.clipToPadding = false
	recyclerView.clipChildren = false
	// add is true only the first time this ViewPager2 is seen, which keeps the callback from being
	// registered twice.
	if (loopCallbackPagers.add(viewPager)) {
		viewPager.registerOnPageChangeCallback(LoopPageChangeCallback(pager))
	}
	if (pager.scrollDuration != 0) {
		// Replace the layout manager with a proxy and point ViewPager2's internals at it
		try {
			val innerRecycler = viewPager.getChildAt(0) as RecyclerView
			val manager = innerRecycler.layoutManager as LinearLayoutManager
			val proxy = LayoutManagerProxy(pager.context, manager)
			innerRecycler.layoutManager = proxy
			val recyclerField = RecyclerView.LayoutManager::class.java.getDeclaredField("mRecyclerView")
			recyclerField.isAccessible = true
			recyclerField.set(manager, innerRecycler)
			val layoutManagerField = ViewPager2::class.java.getDeclaredField("mLayoutManager")
			layoutManagerField.isAccessible = true
			layoutManagerField.set(viewPager, proxy)
			val transformerField = ViewPager2::class.java.getDeclaredField("mPageTransformerAdapter")
			transformerField.isAccessible = true
			val transformerAdapter = transformerField.get(viewPager)
			if (transformerAdapter != null) {
				val managerField = transformerAdapter.javaClass.getDeclaredField("mLayoutManager")
				managerField.isAccessible = true
				managerField.set(transformerAdapter, proxy)
			}
			val scrollField = ViewPager2::class.java.getDeclaredField("mScrollEventAdapter")
			scrollField.isAccessible = true
			val scrollAdapter = scrollField.get(viewPager)
			if (scrollAdapter != null) {
				val managerField = scrollAdapter.javaClass.getDeclaredField("mLayoutManager")
				managerField.isAccessible = true
				managerField.set(scrollAdapter, proxy)
			}
		} catch (e: Exception) {
			Log.d("MVPager2", e.toString())
		}
	}
	pager.post(TaskRunnable(12, pager))

	val adapter = BannerAdapter()
	pager.pagerAdapter = adapter
	adapter.isLoop = isLoop
	adapter.items.clear()
	adapter.items.addAll(models)
	adapter.dataSource = pager.dataSource ?: DefaultDataSource()
	adapter.clickListener = pager.itemClickListener
	viewPager.adapter = pager.pagerAdapter
	// In loop mode index 2 is the first real page, just after the two padding pages.
	viewPager.setCurrentItem(if (isLoop) 2 else 0, false)
	if (pager.autoTurn) {
		val task = pager.autoTurnTask
		// The pending task is removed before reposting so repeated rebuilds don't stack auto-turn
		// tasks; it is reposted only in loop mode.
		pager.removeCallbacks(task)
		if (pager.isLoop) {
			pager.postDelayed(task, pager.autoTurnInterval)
		}
	}

	val indicator = pager.indicatorLayout
	indicator.removeAllViews()
	when (pager.indicatorGravity) {
		0 -> indicator.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
		1 -> indicator.gravity = Gravity.CENTER
		2 -> indicator.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
	}
	var current = pager.getRealPosition(viewPager.currentItem)
	// Falls back to the first page when the mapped position is outside the real pages.
	if (current >= pager.itemCount) {
		viewPager.setCurrentItem(0, false)
		current = 0
	}
	val dotCount = pager.itemCount
	for (i in 0 until dotCount) {
		val dot = ImageView(pager.context)
		dot.scaleType = ImageView.ScaleType.CENTER_CROP
		val size = pager.indicatorSize
		// The selected dot is widened, e.g. size 10 with scale 2.0 gives a 20 by 10 dot.
		val width = if (i == current) (size * pager.indicatorSelectedScale).toInt() else size
		val params = LinearLayoutCompat.LayoutParams(width, size)
		params.leftMargin = pager.indicatorMargin.toInt()
		dot.layoutParams = params
		dot.setImageResource(if (i == current) pager.indicatorSelectedRes else pager.indicatorNormalRes)
		indicator.addView(dot)
	}
	// The dots are built but the indicator stays hidden.
	indicator.visibility = View.GONE

	// Starts the tag at the first keyword, or "" when only the default title is shown.
	titleBinding().mvPager.setTag(R.id.share_key_trace_id, strings.firstOrNull() ?: "")
}

class TitleClickListener(private val strings: ArrayList<String>, private val outer: CategoryFragment) : RoundItemClickListener {
	override fun onItemClick(index: Int) {
		if (BuildConfig.DEBUG) {
			Log.d("searchClick", "click:${index}," + strings.getOrNull(index))
		}
		// An index with no keyword, as with the default title, searches "" with source
		// "searchbar".
		outer.goKeywordSearch(strings.getOrNull(index) ?: "", "searchbar")
	}
}

class TitlePageCallback(
	private val titles: List<String>,
	private val outer: CategoryFragment,
	private val strings: ArrayList<String>
) : ViewPager2.OnPageChangeCallback() {
	override fun onPageSelected(position: Int) {
		if (titles.isEmpty()) return
		// Undoes the two leading padding pages: with three titles, position 2 gives 0, position 0
		// gives 1 and position 5 gives 0, matching the padded model list.
		val realIndex = (position - 2).mod(titles.size)
		if (realIndex in titles.indices) {
			outer.titleBinding().mvPager.setTag(
				R.id.share_key_trace_id,
				strings.getOrNull(realIndex) ?: ""
			)
		}
	}
}
