package app.adapter

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.DraggableModule
import com.fenlator.R
import app.common.CommonUtils
import listeners.BaseAdapter

import android.text.Html
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlator.mvp.model.bean.DramaBean

import kotlin.math.roundToInt

/**
 * Adapter showing drama covers with name and episode total.
 **/
class DramaAdapter(layoutResId: Int, viewType: Int) :
    BaseAdapter<Any?, BaseViewHolder>(layoutResId, viewType), DraggableModule {
    /**
     * A value of 0 means no width has been computed, and items then keep the width from their
     * layout.
     */
    var itemWidth = 0
    var widthReady = false

    /** Told of a tap on a drama: the list's item click listener under the name the find page sets. */
    var callback: OnItemClickListener?
        get() = getOnItemClickListener()
        set(value) = setOnItemClickListener(value)

    override fun convert(helper: BaseViewHolder, item: Any?) {
        item as DramaBean

        // The name is parsed as HTML, so markup and entities in it render rather than show as
        // text.
        helper.setText(R.id.tv_name, Html.fromHtml(item.name))
        helper.setText(R.id.tv_total, item.total.toString())
        CommonUtils.loadingDramaCover(context, helper.getView<ImageView>(R.id.iv_icon), item.coverUrl)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The width is computed on the first holder creation. If display metrics are unavailable,
        // widthReady stays false and the next creation retries.
        if (!widthReady) {
            updateItemWidth()
        }
        val holder = super.onCreateViewHolder(parent, viewType)
        if (itemWidth > 0) {
            // This replaces the layout params outright, so any margins set in the item layout are
            // lost.
            holder.itemView.layoutParams = RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return holder
    }

    // Item width is a third of the screen width scaled by 2.6
    fun updateItemWidth() {
        val dm: DisplayMetrics? = context.resources.displayMetrics
        if (dm != null) {
            // Integer division runs first. A width of 1000 px gives 333, and 333 × 2.6 = 865.8,
            // which rounds to 866.
            itemWidth = (dm.widthPixels / 3 * 2.6).roundToInt()
            widthReady = true
        }
    }

    /**
     * Registered on the adapter itself: when the whole list is replaced, the item width is worked out
     * again on the next holder creation, so new rows follow the current screen width.
     */
    class DataObserver(private val adapter: DramaAdapter) : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            adapter.widthReady = false
        }
    }
}
