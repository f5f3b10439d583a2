/*
 * Runs one deferred UI step chosen by kind, with target cast to the type that branch needs. Kind 4
 * loads a ranking cover only while its view is attached, and 7 hides a comic preview layout. Kind
 * 9 hides the search keyboard, 10 builds and shows an image viewer popup over a list of urls, 12
 * passes a banner pager to BannerViewPager.a, and 13 runs a wrapped Runnable if there is one.
 * Every other kind does nothing.
 */
package app.actions

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.fenlator.common.unit.BaseComponentUnit
import com.fenlator.common.unit.RankingItemView
import com.fenlator.databinding.PopupHomeSeekingBinding
import com.fenlator.databinding.UnitHomeRankingViewBinding
import com.fenlator.mvc.comic.player.ComicPlayerFragment
import com.fenlator.mvc.comic.player.previewLayout
import com.fenlator.mvc.mine.popup.SeekingPopup
import com.fenlator.mvc.notice.NoticeDetailFragment
import com.lxj.xpopup.core.ImageViewerPopupView
import com.zhpan.bannerview.BannerViewPager
import image.PreviewImageLoader
import app.model4.HomeInfoBean
import com.lxj.xpopup.core.PopupInfo

/**
 * Runs one delayed action chosen by kind. The target must have the type its branch casts to.
 */
class DelayedAction(val kind: Int, val target: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0, 1, 2, 3, 14, 15 -> {
                // Library internal merged into this class; the library runs its own copy.
            }
            4 -> {
                val unit: BaseComponentUnit<*> = target as RankingItemView
                // The attach check skips the work when the ranking view is no longer in a window
                // by the time this runs, so a detached item gets no corner radius or image
                // request.
                if ((unit.binding as UnitHomeRankingViewBinding).rankingView.isAttachedToWindow()) {
                    (unit.binding as UnitHomeRankingViewBinding).coverImage.setCornerRadius(6.0f)
                    (unit.binding as UnitHomeRankingViewBinding).coverImage.setDataSource((unit.dataSource as HomeInfoBean).coverImgUrl)
                }
            }
            7 -> {
                val fragment = target as ComicPlayerFragment
                // getView() is null before the fragment's view is created and after it is
                // destroyed, so the preview is hidden only while a view exists.
                if (fragment.getView() != null) {
                    // GONE takes the preview out of layout entirely, not just out of sight.
                    fragment.viewBinding.previewLayout.setVisibility(View.GONE)
                }
            }
            9 -> {
                // The keyboard is hidden through seekingEdit's window token. Flag 0 sets no
                // condition on hiding.
                val popup = target as SeekingPopup
                (popup.getContext().getSystemService("input_method") as InputMethodManager)
                    .hideSoftInputFromWindow((popup.binding as PopupHomeSeekingBinding).seekingEdit.getWindowToken(), 0)
            }
            10 -> {
                val viewer = target as NoticeDetailFragment.ImageListenerBridge
                // The popup options turn on dismissal by back press and outside touch, a shadow
                // background, moving up with the keyboard and autofocus. Light status and
                // navigation bars are turned off.
                val options = PopupInfo()
                val enabled = true
                options.dismissWithBackPress = enabled
                options.dismissOnTouchOutside = enabled
                options.hasShadowBg = enabled
                options.moveUpToKeyboard = true
                options.autoFocus = true
                options.isLightStatusBar = false
                options.lightNavigationBar = false
                val urls = viewer.urls
                // rgb is computed once here and assigned to the viewer again further down,
                // together with urls, the loader and the options.
                val rgb = Color.rgb(32, 36, 46)
                val loader = PreviewImageLoader()
                val context = viewer.context
                val view = ImageViewerPopupView(context)
                view.y = ArgbEvaluator()
                // z, D and G are each assigned twice in this branch. The later assignments, urls
                // for z, true for D and rgb for G, are the values that remain.
                view.z = ArrayList()
                Color.parseColor("#f1f1f1")
                view.D = true
                view.E_3 = true
                view.G = Color.rgb(32, 36, 46)
                val layout = view.findViewById<FrameLayout>(2131362230)
                view.s = layout
                // The custom layout is inflated only for a positive id. It is added hidden: invisible
                // and alpha 0.
                if (view.getImplLayoutId() > 0) {
                    // Inflating with attachToRoot false and then calling addView explicitly gives
                    // the child layout params from the frame without adding it twice.
                    val view1 = LayoutInflater.from(view.getContext()).inflate(view.getImplLayoutId(), layout, false)
                    view.F = view1
                    view1.setVisibility(View.INVISIBLE)
                    view1.setAlpha(0.0f)
                    layout.addView(view1)
                }
                view.C = 0
                view.z = urls
                view.D = true
                view.G = rgb
                view.A = loader
                view.a = options
                // Every field and the options are assigned before q() is called last.
                view.q()
            }
            12 -> BannerViewPager.a(target as BannerViewPager<*>)
            13 -> {
                // The cast is nullable, so a null target is skipped quietly, while a non-null
                // target that is not a Runnable throws ClassCastException.
                val runnable = target as Runnable?
                if (runnable != null) {
                    runnable.run()
                }
            }
            else -> {
                // Library internal merged into this class; the library runs its own copy.
            }
        }
    }
}
