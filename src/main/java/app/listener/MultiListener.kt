/*
 * Adapts one object to five callback interfaces (adapter item clicks, window insets, RxJava
 * Function and Consumer, and TabLayoutMediator tab setup) by casting the constructor's target to
 * the type each callback needs. The kind integer only steers the two RxJava entry points, apply
 * and accept. The other callbacks ignore kind and cast target directly, so a target paired with
 * the wrong callback fails with ClassCastException when that callback fires.
 */
package app.listener

import listeners.BaseAdapter
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.preference.Preference
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenlator.R
import com.fenlator.base.BaseDialogViewModel
import com.fenlator.base.v2.BaseBottomPopup
import com.fenlator.common.unit.GuessYouLikeUnit
import com.fenlator.databinding.UnitCommentContentBinding
import com.fenlator.ext.FindErrorCallback
import com.fenlator.main.AboutActivity
import com.fenlator.main.playing.PlayingInsetsPadding
import com.fenlator.mvp.model.bean.DramaPageBean
import com.fenlator.mvp.model.bean.HttpResult
import com.fenlator.mvp.model.bean.RankPageBean
import com.fenlator.mvp.presenter.DramaPageErrorFallback
import com.fenlator.mvp.presenter.RankPageExtractor
import com.fenlator.mvp.presenter.RetryDelayFunction
import com.fenlator.ui.popup.PlayDramaBuyVipPopup
import com.fenlator.utils.BusinessRouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import comment.CommentBean
import app.ui.listener2.OnEventListener
import app.model4.HomeInfoBean
import listeners.ItemClickListener
import io.reactivex.functions.Function
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import com.blankj.utilcode.util.KeyboardUtils

class MultiListener(val kind: Int, val target: Any?) :
    ItemClickListener, OnApplyWindowInsetsListener, Function<Any?, Any?>,
    TabLayoutMediator.TabConfigurationStrategy, Consumer<Any?> {

    /**
     * Any kind other than 5 returns at once, so a Consumer built with another kind drops every
     * value it receives.
     */
    override fun accept(value: Any?) {
        when (kind) {
            // Kind 5 forwards the value as an error.
            5 -> {
                (target as FindErrorCallback).invoke(value)
                return
            }
            else -> {
                // Library internal merged into this class; the library runs its own copy.
                return
            }
        }
    }

    /**
     * The row is looked up by position in the unit's adapter data, so position must lie inside
     * that list. The keyboard is hidden only when the unit currently has an activity, and routing
     * happens either way.
     */
    override fun onItemClick(baseAdapter: BaseAdapter<*, *>, holder: View, position: Int) {
        with(target as GuessYouLikeUnit) {
            val item: HomeInfoBean = adapter.data[position]
            activity?.let { KeyboardUtils.hideSoftInput(it.window) }
            // Zero and negative values both collapse to 0. For example, businessType -2 routes
            // with 0, while 3 passes through as 3.
            val chapterIndex = if (item.businessType > 0) item.businessType else 0
            BusinessRouter.open(context, chapterIndex, item.businessId)
        }
    }

    /**
     * Only the first two tab positions get titles from string resources, and any later position
     * gets null text.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val popup = target as PlayDramaBuyVipPopup
        tab.setText(
            when (position) {
                0 -> popup.context.getString(R.string.fast_buy)
                1 -> popup.context.getString(R.string.enjoy_the_dramabox)
                else -> null
            }
        )
    }

    /**
     * The insets go to the padding callback and are returned unchanged, so this listener marks
     * nothing as consumed.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        with(target as PlayingInsetsPadding) {
            this.invoke(insets)
        }
        return insets
    }

    /**
     * Kind 11 and kind 12 each cast to their own type; every other kind is treated as a retry
     * delay producing an Observable.
     */
    override fun apply(value: Any): Any? =
        when (kind) {
            // The value must be an HttpResult wrapping a RankPageBean, and the extractor's output
            // is cast to RankPageBean.
            11 -> {
                (target as RankPageExtractor).invoke(value as HttpResult<RankPageBean>) as RankPageBean
            }
            // The incoming value must be a Throwable, which the fallback turns into a
            // DramaPageBean in place of the error.
            12 -> {
                (target as DramaPageErrorFallback).invoke(value as Throwable) as DramaPageBean
            }
            else -> {
                (target as RetryDelayFunction).invoke(value as Pair<Throwable, Int>) as Observable<*>
            }
        }
}
