package app.actions

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import app.dispatch3.TaskDispatcher
import binding.BoundItem
import com.fenlator.common.unit.RankingUnit
import com.fenlator.databinding.PopupHomeSeekingBinding
import com.fenlator.databinding.UnitHomeRankingViewBinding
import com.fenlator.main.playing.PlayingActivity
import com.fenlator.mvc.account.login.phone.PhoneLoginAction
import com.fenlator.mvc.account.login.phone.PhoneLoginFragment
import com.fenlator.mvc.comic.player.ComicPlayerFragment
import com.fenlator.mvc.drama.home.DramaFragment
import com.fenlator.mvc.mine.popup.SeekingPopup
import com.fenlator.mvc.notice.NoticeImages
import com.fenlator.ui.popup.fragment.PopupFragment
import com.lxj.xpopup.core.ImageViewerPopupView
import com.zhpan.bannerview.BannerViewPager
import image.PreviewImageLoader
import model.RankingEntry
import com.lxj.xpopup.core.PopupInfo as PopupOptions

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
                val unit: BoundItem = target as RankingUnit
                // The cover is updated only while the ranking view is still attached to a window.
                if ((unit.binding as UnitHomeRankingViewBinding).rankingView.isAttachedToWindow()) {
                    (unit.binding as UnitHomeRankingViewBinding).coverImage.setRadius(6.0f)
                    (unit.binding as UnitHomeRankingViewBinding).coverImage.setDataSource((unit.data as RankingEntry).getCover())
                }
            }
            5 -> {
                val activity = target as PlayingActivity
                // 0 is View.VISIBLE. The overlay is shown only while the video plays and the
                // control bar is visible.
                if (activity.getBinding().videoPlayer.isPlaying() && activity.getBinding().controlBar.getVisibility() == 0) {
                    activity.getBinding().overlayView.setVisibility(0)
                }
            }
            6 -> {
                val fragment = target as PhoneLoginFragment
                if (fragment.isBound()) {
                    fragment.getBinding().phoneInput.post(PhoneLoginAction(fragment, 1))
                }
            }
            7 -> {
                val fragment = target as ComicPlayerFragment
                // getView() is null once the fragment's view is gone, so the binding is not
                // touched then. 8 is View.GONE.
                if (fragment.getView() != null) {
                    fragment.viewBinding.loadingView.setVisibility(8)
                }
            }
            8 -> DramaFragment.handleDelayedTask(target as DramaFragment)
            9 -> {
                val popup = target as SeekingPopup
                (popup.getContext().getSystemService("input_method") as InputMethodManager)
                    .hideSoftInputFromWindow((popup.binding as PopupHomeSeekingBinding).seekingEdit.getWindowToken(), 0)
            }
            10 -> {
                val viewer = target as NoticeImages.Viewer
                val options = PopupOptions()
                val enabled = true
                options.dismissWithBackPress = enabled
                options.dismissOnTouchOutside = enabled
                options.hasShadowBg = enabled
                options.moveUpToKeyboard = true
                options.autoFocus = true
                options.isLightStatusBar = false
                options.lightNavigationBar = false
                val urls = viewer.urls
                // Opaque color 0xFF20242E (red 32, green 36, blue 46).
                val rgb = Color.rgb(32, 36, 46)
                val dispatcher = TaskDispatcher(9)
                val loader = PreviewImageLoader()
                val context = viewer.context
                val view = ImageViewerPopupView(context)
                view.y = ArgbEvaluator()
                view.z = ArrayList()
                Color.parseColor("#f1f1f1")
                view.D = true
                view.E_3 = true
                view.G = Color.rgb(32, 36, 46)
                val layout = view.findViewById<FrameLayout>(2131362230)
                view.s = layout
                // The custom layout is inflated only for a positive id. It is added hidden: 4 is
                // View.INVISIBLE and alpha is 0.
                if (view.getImplLayoutId() > 0) {
                    val view1 = LayoutInflater.from(view.getContext()).inflate(view.getImplLayoutId(), layout, false)
                    view.F = view1
                    view1.setVisibility(4)
                    view1.setAlpha(0.0f)
                    layout.addView(view1)
                }
                view.C = 0
                view.z = urls
                view.D = true
                view.G = rgb
                view.B = dispatcher
                view.A = loader
                view.a = options
                view.q()
            }
            11 -> (target as PopupFragment).dismissPopup()
            12 -> BannerViewPager.a(target as BannerViewPager<*>)
            13 -> {
                // A null target makes this a no-op.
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
