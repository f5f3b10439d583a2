/*
 * Puts a RankingTitleItem's title into the binding's root view; any other binding or item type
 * fails with a ClassCastException.
 */
package ranking

import androidx.viewbinding.ViewBinding
import binder.ItemBinder
import com.fenlator.databinding.ItemRankingTitleBinding
import com.fenlator.mvc.discover.ranking.viewmodel.RankingViewModel

class RankingTitleDelegate: ItemBinder() {

    override fun bind(binding: ViewBinding, item: Any, position: Int) {
        val vb = binding as ItemRankingTitleBinding
        val item = item as RankingViewModel.RankingTitleItem
        vb.rootView.text = item.title
    }
}
