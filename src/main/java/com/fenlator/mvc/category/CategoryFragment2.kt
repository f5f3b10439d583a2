/*
 * Shows a grid of category items under three rows of tab chips, with the grid filled by a single
 * list request. onViewCreated binds the views, builds the region, sort and type tabs from string
 * arrays, and starts the first load. Only the sort tabs have a callback: it stores sortType and
 * calls loadMedia again, while region and type taps only restyle the chips. loadMedia shows the
 * spinner and runs the request on the IO dispatcher. It then replaces the grid's cards, or shows
 * the empty or error text. styleTab holds the selected and unselected look that both tab creation
 * and clicks reuse.
 */
package com.fenlator.mvc.category

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.category.bean.CategoryQueryBo
import com.fenlator.utils.RoundedCornersTransform
import app.common.CommonUtils
import com.blankj.utilcode.util.SizeUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.ActionClickListener
import kotlinx.coroutines.Dispatchers
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import top.wangchenyan.common.net.toResult

class CategoryFragment2 : Fragment() {

    /**
     * Only the sort tabs change this value, and only to 1 or 2. It is sent in every query and is
     * also the badge fallback when an item has no businessType.
     */
    var sortType = 1
    lateinit var grid: GridLayout
    lateinit var progress: View
    lateinit var empty: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_category2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        grid = view.findViewById(R.id.category2Grid)
        progress = view.findViewById(R.id.category2Progress)
        empty = view.findViewById(R.id.category2Empty)
        addTabs(view.findViewById(R.id.region), resources.getStringArray(R.array.category2_region).toList(), null)
        addTabs(view.findViewById(R.id.sort), resources.getStringArray(R.array.category2_sort).toList()) { index ->
            sortType = if (index == 2) 2 else 1
            loadMedia()
        }
        addTabs(view.findViewById(R.id.type), resources.getStringArray(R.array.category2_type).toList(), null)
        loadMedia()
    }

    /**
     * Builds one chip per label, with the first chip selected, and appends the chips to group.
     * When onSelected is null, a tap only moves the selection.
     */
    fun addTabs(group: ViewGroup, labels: List<String>, onSelected: ((Int) -> Unit)?) {
        labels.forEachIndexed { index, label ->
            val tab = TextView(requireContext()).apply {
                text = label
                textSize = 16f
                gravity = Gravity.CENTER
                setPadding(SizeUtils.dp2px(12f), SizeUtils.dp2px(7f), SizeUtils.dp2px(12f), SizeUtils.dp2px(7f))
                isSelected = index == 0
                styleTab(this)
                setOnClickListener {
                    for (i in 0 until group.childCount) {
                        // Assumes every child of group is a TextView added here; any other child
                        // view makes this cast throw.
                        val child = group.getChildAt(i) as TextView
                        child.isSelected = i == index
                        styleTab(child)
                    }
                    onSelected?.invoke(index)
                }
            }
            group.addView(tab, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginEnd = SizeUtils.dp2px(5f)
                bottomMargin = SizeUtils.dp2px(4f)
            })
        }
    }

    /**
     * Must run after each change to isSelected, because the look is set by hand and does not
     * follow the selected state on its own.
     */
    fun styleTab(view: TextView) {
        if (view.isSelected) {
            view.setTextColor(Color.rgb(238, 75, 99))
            view.setTypeface(view.typeface, android.graphics.Typeface.BOLD)
            view.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = SizeUtils.dp2px(22f).toFloat()
                setColor(Color.rgb(255, 235, 239))
            }
        } else {
            view.setTextColor(requireContext().getColor(R.color.text_main))
            view.setTypeface(view.typeface, android.graphics.Typeface.NORMAL)
            view.background = null
        }
    }

    fun loadMedia() {
        progress.visibility = View.VISIBLE
        empty.visibility = View.GONE
        // Each call launches a new coroutine, and a reload clears and rebuilds the grid from
        // scratch.
        CommonUtils.getLifecycleScope(viewLifecycleOwner).launch {
            // Request with error mapping and handling of auth-invalid result codes
            val response = withContext(Dispatchers.IO) {
                top.wangchenyan.common.CommonApp.b().d.h()
                val result = try {
                    // Always asks for page 1 with 30 rows. Region and type selections are not part
                    // of the query; only sortType is.
                    CategoryApi.Holder.api.listByCategoryId(CategoryQueryBo(sortType, emptyList(), null, null, ""), 1, 30)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    top.wangchenyan.common.net.ApiException.build(e).toResult()
                }
                val config = top.wangchenyan.common.CommonApp.b().d
                // When result.a() is among config.f, the code logs a warning and calls config.g()
                // but still returns the result unchanged.
                if (result.a() in config.f) {
                    Log.w("ApiCaller", "request auth invalid code=" + result.a())
                    config.g()
                }
                result
            }
            // The spinner is hidden on both the success branch and the failure branch.
            progress.visibility = View.GONE
            if (response.f()) {
                val rows = response.c().rows
                // The old cards are removed first, so a reload replaces them rather than appending
                // to them.
                grid.removeAllViews()
                empty.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
                rows.forEachIndexed { index, item ->
                    val card = layoutInflater.inflate(R.layout.item_category2_card, grid, false)
                    card.findViewById<ImageView>(R.id.category2Cover).let { Glide.with(it).load(item.coverImgUrl).apply(RequestOptions().also(RoundedCornersTransform(SizeUtils.dp2px(8f)))).into(it) }
                    // The badge uses businessType when present, otherwise sortType. For example, a
                    // null businessType with sortType 2 shows the latest label, 3 shows the
                    // finished label, and any other value shows the update label.
                    card.findViewById<TextView>(R.id.category2Badge).text = when (item.businessType ?: sortType) {
                        2 -> getString(R.string.home_comic2_latest)
                        3 -> getString(R.string.category2_finished)
                        else -> getString(R.string.home_comic2_update)
                    }
                    card.findViewById<TextView>(R.id.category2Name).text = item.name.orEmpty()
                    // An updateStatus of 1 shows the finished text. Otherwise the latest chapter
                    // number is shown, with 0 when lastChapterVo or its number is null.
                    card.findViewById<TextView>(R.id.category2Chapter).text = if (item.updateStatus == 1) {
                        getString(R.string.home_comic2_finished)
                    } else {
                        getString(R.string.home_comic2_latest_chapter, (item.lastChapterVo?.lastChapterNum ?: 0).toString())
                    }
                    card.setOnClickListener(ActionClickListener(this@CategoryFragment2, 3, item))
                    // Cards fill three columns in row order: index 4 goes to row 1, column 1.
                    // Width 0 plus column weight 1 makes the three columns share the width
                    // equally.
                    val params = GridLayout.LayoutParams(GridLayout.spec(index / 3), GridLayout.spec(index % 3, 1f)).apply {
                        width = 0
                        height = SizeUtils.dp2px(190f)
                        setMargins(SizeUtils.dp2px(4f), SizeUtils.dp2px(5f), SizeUtils.dp2px(4f), SizeUtils.dp2px(5f))
                    }
                    card.layoutParams = params
                    grid.addView(card)
                }
            } else {
                grid.removeAllViews()
                empty.visibility = View.VISIBLE
                // Falls back to the media_empty string when response.d() is null or blank.
                empty.text = response.d().orEmpty().ifBlank { getString(R.string.media_empty) }
            }
        }
    }
}
