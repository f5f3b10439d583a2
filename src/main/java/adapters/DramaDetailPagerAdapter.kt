package adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenlator.mvc.drama.detail.fragment.DramaCommentListFragment
import com.fenlator.mvc.drama.detail.fragment.DramaEpisodeListFragment
import com.fenlator.mvc.drama.detail.fragment.DramaGuessLikeFragment

/**
 * The pages of a drama's detail screen, in the order of its tabs: episodes, comments, similar
 * titles. Each page shares the detail screen's DramaDetailViewModel through its parent fragment.
 */
class DramaDetailPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> DramaEpisodeListFragment()
        1 -> DramaCommentListFragment()
        else -> DramaGuessLikeFragment()
    }
}
