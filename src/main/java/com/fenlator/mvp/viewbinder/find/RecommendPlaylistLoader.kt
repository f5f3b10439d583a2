package com.fenlator.mvp.viewbinder.find

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlator.mvp.model.bean.DramaBean

/** The rows of one drama page: each [items] entry is shown and bound as [DramaAdapter] binds a drama. */
class RecommendPlaylistLoader : RecyclerView.Adapter<DramaAdapter.DramaViewHolder>() {
    val items = mutableListOf<DramaBean>()
    private val binder = DramaAdapter()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaAdapter.DramaViewHolder =
        binder.onCreateViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: DramaAdapter.DramaViewHolder, position: Int) =
        binder.bindDrama(holder, items[position])

    override fun getItemCount(): Int = items.size
}
