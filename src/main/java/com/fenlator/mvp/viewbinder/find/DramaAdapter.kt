/*
 * Binds a DramaBean to a discover-list row: cover image, name, a one-line intro cut with an
 * ellipsis at the end, and a row click listener that carries the item. The adapter-level context
 * is filled in by each view holder as it is created, and bindDrama then uses it for image loading.
 */
package com.fenlator.mvp.viewbinder.find

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.DispatchClickListener
import com.drakeet.multitype.ItemViewBinder
import com.fenlator.R
import com.fenlator.mvp.model.bean.DramaBean
import com.fenlator.utils.ImageLoader

class DramaAdapter : ItemViewBinder<DramaBean, DramaAdapter.DramaViewHolder>() {
    /**
     * Holds the context of the most recently created holder's view. A holder's init always runs
     * before that holder is bound, so this is set by the time bindDrama reads it.
     */
    var context: Context? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DramaViewHolder {
        val view = inflater.inflate(R.layout.layout_discover_drama, parent, false)
        return DramaViewHolder(view)
    }

    override fun onBindViewHolder(holder: DramaViewHolder, item: DramaBean) {
        bindDrama(holder, item)
    }

    /**
     * Kept apart from onBindViewHolder so the same binding can be called directly with a holder.
     */
    fun bindDrama(holder: DramaViewHolder, item: DramaBean) {
        ImageLoader.loadImage(
            context, holder.coverImage, item.coverUrl
        )
        holder.nameText.setText(item.name)
        holder.introText.text = item.intro
        holder.introText.ellipsize = TextUtils.TruncateAt.END
        holder.introText.maxLines = 1
        // The click listener is replaced on every bind, so a recycled row reports its current
        // item.
        holder.rootView.setOnClickListener(DispatchClickListener(this, 7, item))
    }

    inner class DramaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView = view
        val coverImage = view.findViewById<ImageView>(R.id.coverImage)
        val nameText = view.findViewById<TextView>(R.id.dramaName)
        val introText = view.findViewById<TextView>(R.id.dramaIntro)

        init {
            context = view.context
        }
    }
}
