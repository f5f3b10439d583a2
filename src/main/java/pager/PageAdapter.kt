/*
 * Supplies ViewPager2 with one fragment per tab item, deriving each stable item id from the hash
 * of the tab's id. containsItem and getItemId must use that same formula, or restored fragments
 * would not be matched back to their pages.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model2.TabItem

class PageAdapter(fragmentActivity: FragmentActivity, private val pages: ArrayList<TabItem>) :
    FragmentStateAdapter(fragmentActivity) {

    override fun containsItem(itemId: Long): Boolean {
        // Linear scan over the tabs; an id absent from the list tells the adapter to discard that
        // fragment's saved state.
        return pages.any { it.id.hashCode().toLong() == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        // Builds a new fragment each time; the base adapter decides when to ask.
        return pages[position].createFragment()
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun getItemId(position: Int): Long {
        return pages[position].id.hashCode().toLong()
    }
}
