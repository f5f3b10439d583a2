package app.callback

import app.adapter4.IssueMessageAdapter
import app.api.TitledFragmentPagerAdapter
import app.model4.TableRecommendCateDataBean
import app.qa.MemberQaVoPublicBean
import app.ui.CommentAdapter
import comment.CommentBean
import androidx.fragment.app.Fragment
import com.fenlator.common.unit.HomeOftenPageUnit
import com.fenlator.common.unit.OftenListenUnit
import com.fenlator.databinding.UnitOftenListenBinding

/**
 * Success callback handed to c_2.a by ErrorObserver and StateObserver; kind picks the branch and
 * target must match it.
 */
class StateHandler(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            1 -> {
                // A cancelled like (ErrorObserver kind 0): the comment at selectedPosition is no
                // longer liked and its count goes down by one, never below 0.
                val adapter = target as CommentAdapter
                if (arg as Boolean) {
                    val comment = adapter.data[adapter.selectedPosition] as CommentBean
                    comment.hasLiked = false
                    comment.likeCount = maxOf(0, (comment.likeCount ?: 0) - 1)
                    adapter.notifyDataSetChanged()
                }
            }
            3 -> {
                // The often-listened column: one page per category, titled by the category name;
                // the tab strip follows the pager through setupWithViewPager.
                val unit = target as OftenListenUnit
                val fragments: LinkedHashMap<String, Fragment> = unit.fragments
                fragments.clear()
                for (row in (arg as TableRecommendCateDataBean).getRows().orEmpty()) {
                    fragments[row.getCategoryName() ?: ""] = HomeOftenPageUnit(row.getData(), row.getBusinessType() ?: 0)
                }
                val binding = unit.binding as UnitOftenListenBinding
                binding.oftenPage.offscreenPageLimit = fragments.size
                binding.oftenPage.adapter = TitledFragmentPagerAdapter(unit.fragmentManager, fragments)
            }
            8 -> {
                // The guessed questions of an issue row go to the row's question list.
                @Suppress("UNCHECKED_CAST")
                (target as IssueMessageAdapter).attachmentAdapter.setList(arg as List<MemberQaVoPublicBean>?)
            }
        }
        return null
    }
}
