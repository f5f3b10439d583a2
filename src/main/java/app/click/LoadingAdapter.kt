/*
 * Binds ListFooter items into a footer row that shows a progress bar while loading and a message
 * once the list has ended.
 */
package app.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

class LoadingAdapter : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.list_loading_view, parent, false)
        return LoadingHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // The casts require a LoadingHolder and a ListFooter. Any footer other than LoadingFooter
        // or EndFooter leaves both views as the recycled row last had them.
        val loadingHolder = holder as LoadingHolder
        val state = item as ListFooter
        val isLoading = state is ListFooter.LoadingFooter

        if (isLoading) {
            loadingHolder.progressBar.visibility = View.VISIBLE
            loadingHolder.messageView.visibility = View.GONE
        } else if (state is ListFooter.EndFooter) {
            loadingHolder.progressBar.visibility = View.GONE
            loadingHolder.messageView.visibility = View.VISIBLE
        }
    }

    class LoadingHolder(view: View) : RecyclerView.ViewHolder(view) {
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        val messageView: TextView = itemView.findViewById(R.id.txtMessage)
    }

}
