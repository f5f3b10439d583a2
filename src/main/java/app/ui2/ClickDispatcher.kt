/*
 * Turns one click into one of many screen actions, chosen by an integer code, so a single listener
 * class can serve many screens. Each instance holds a kind and a target, and on every click it
 * casts the target to the type that kind expects and calls into it. A target that does not match
 * its kind throws ClassCastException at click time. Kind 4 either installs a downloaded APK or
 * sets up and starts its download. Kind 7 checks a purchase step by step before starting payment
 * in a coroutine.
 */
package app.ui2

import android.text.method.PasswordTransformationMethod
import android.view.View
import app.common.CommonUtils.Companion.getLifecycleScope
import com.azhon.appupdate.util.ApkUtil
import app.ui.dialog.MessageDialog
import base.BaseFragment2
import com.azhon.appupdate.manager.DownloadManager
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.common.CurrencyUtil
import com.fenlator.common.guide.FeatureGuideManager
import com.fenlator.common.pop.EwmImgPopup
import com.fenlator.common.popup.AppUpdatePopup
import com.fenlator.customer.service.v3.CustomerServiceKnowledgeV3Fragment
import com.fenlator.customer.service.v3.CustomerServiceRecoveryBottomSheet
import com.fenlator.ext.checkTagDebug
import com.fenlator.ext.showToastInFragment
import com.fenlator.main.goods.fragment.VipPurchaseFragment
import com.fenlator.main.other.InvitationActivity
import com.fenlator.mvc.account.login.qrcode.QrCodeLoginFragment
import com.fenlator.mvc.account.login.reset.ResetPasswordFragment
import com.fenlator.mvc.account.service.UserService.Companion.checkLogin
import com.fenlator.mvc.category.CategoryChildFragment
import com.fenlator.mvc.drama.detail.DramaDetailFragment
import com.fenlator.mvc.drama.detail.TitleLoadLauncher
import com.fenlator.mvc.drama.detail.fragment.DramaEpisodeListFragment
import com.fenlator.mvc.drama.detail.fragment.LoginRedirectAction
import com.fenlator.mvc.drama.detail.fragment.PlayAllEpisodesAction
import com.fenlator.mvc.home.v3.HomeV3Fragment
import com.fenlator.mvc.mine.home.MineFragment
import com.fenlator.mvc.mine.home.OpenSystemSetAction
import com.fenlator.mvc.notice.NoticeFragment
import com.fenlator.mvc.novel.player.NovelPlayerFragment
import com.fenlator.mvc.splash.home.SplashFragment
import com.fenlator.mvc.splash.home.viewmodel.SplashViewModel
import com.fenlator.ui.popup.PlayDramaBuyVipPopup
import com.fenlator.ui.popup.PlayDramaUseCoinPopup
import com.fenlator.ui.popup.PreOrderPopup
import com.fenlator.widget.PlayBar
import com.azhon.appupdate.config.AppConfig
import kotlinx.coroutines.launch

/**
 * Click listener that runs one of several actions on [target], chosen by [kind].
 */
class ClickDispatcher(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * kind and target are fixed at construction, so a given listener always takes the same branch.
     */
    override fun onClick(it: View?) {
        when (kind) {
            0 -> (target as LoginRedirectAction).invoke()
            3 -> (target as BaseFragment2).lazyLoad()
            4 -> {
                val r = target as AppUpdatePopup
                // A button tag equal to successTag means the APK is ready and is installed. Any
                // other tag starts a download.
                if (r.btn_detail.tag == r.successTag) {
                    val str = AppConfig.authority
                    // Throws NullPointerException when AppConfig.authority is null, so install is
                    // never reached with a null authority.
                    str!!
                    ApkUtil.install(r.activity, str, r.apk)
                } else {
                    val activity = r.activity
                    val builder = DownloadManager.Builder()
                    val application = activity.application
                    // Each builder field first gets a fixed value. Then c, d, k, j and f are
                    // overwritten and l is extended further down from updateInfoBean and the
                    // popup.
                    builder.a = application
                    builder.b = activity.javaClass.name
                    builder.c = ""
                    builder.d = ""
                    builder.e = application.externalCacheDir?.path
                    builder.f = -1
                    builder.g = ""
                    builder.h = ""
                    builder.i = ""
                    builder.j = ""
                    builder.k = Long.MIN_VALUE
                    builder.l = ArrayList()
                    builder.m = true
                    builder.n = true
                    builder.o = true
                    builder.p = 1011
                    builder.q = -1
                    builder.r = -1
                    builder.s = -1
                    builder.t = -1
                    builder.c = r.updateInfoBean.apkUrl
                    // For versionName 1.2 the file name ends in _v1.2.apk.
                    builder.d = "WaQuFM_v" + r.updateInfoBean.versionName + ".apk"
                    val apkSize = r.updateInfoBean.apkSize
                    // Only a positive size replaces the default
                    val size: Long? = if (apkSize > 0L) apkSize else null
                    // With apkSize 0 or -1, k keeps Long.MIN_VALUE; with 5000, k becomes 5000.
                    if (size != null) {
                        builder.k = size
                    }
                    // A null description becomes an empty string, and leading and trailing
                    // whitespace is removed.
                    builder.j = (r.updateInfoBean.description ?: "").trim()
                    builder.f = 2131755036
                    builder.l.add(r.downloadListener)
                    // An instance already in DownloadManager.a gets A() first. A new instance from
                    // this builder is stored only if the field is null after that. b() then runs
                    // on whatever the field holds, and the !! throws if it is still null.
                    val manager = DownloadManager.a
                    if (manager != null) {
                        manager.A()
                    }
                    if (DownloadManager.a == null) {
                        DownloadManager.a = DownloadManager(builder)
                    }
                    val manager2 = DownloadManager.a
                    manager2!!.b()
                }
            }
            5 -> {
                val r = target as CustomerServiceKnowledgeV3Fragment
                // Going through the dispatcher lets any registered back callbacks run before the
                // activity's default back handling.
                r.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            6 -> (target as CustomerServiceRecoveryBottomSheet).onSubmit()
            7 -> {
                val r = target as VipPurchaseFragment
                val product = r.selectedProduct
                if (product == null) {
                    r.showToastInFragment(r.getString(2131953557))
                } else {
                    val type = product.productType
                    // Checks run in order, and the first one that fails shows its toast and stops.
                    // The order is: a product is chosen, type 1 (coins) needs the site currency, couponDiscount
                    // is positive, and the pay type is known.
                    if (type != null && type.toInt() == 1 && !CurrencyUtil.isSupportsPaidCurrency()) {
                        r.showToastInFragment(r.getString(2131953792))
                    } else if (r.couponDiscount <= 0.0) {
                        r.showToastInFragment(r.getString(2131953329))
                    } else {
                        // paymentType 0 gives wxpay and 1 gives alipay. Any other value gives
                        // null, and payment is refused with a toast.
                        val payType = when (r.paymentType) {
                            0 -> "wxpay"
                            1 -> "alipay"
                            else -> null
                        }
                        if (payType == null) {
                            r.showToastInFragment(r.getString(2131953192))
                        } else {
                            checkTagDebug(r.logTag)
                            // startPayment runs in a coroutine launched on getLifecycleScope(r),
                            // so onClick returns before the payment finishes.
                            getLifecycleScope(r).launch { r.startPayment(product, payType) }
                        }
                    }
                }
            }
            // it!! throws when the listener is called with a null view.
            8 -> (target as InvitationActivity).onBackClick(it!!)
            9 -> (target as QrCodeLoginFragment).refreshQrCode()
            11 -> {
                val r = target as CategoryChildFragment
                checkTagDebug(r.javaClass.simpleName)
                // The back press is only sent while the fragment is added and not detached,
                // because requireActivity() would otherwise have no activity to use.
                if (r.isAdded() && !r.isDetached()) {
                    r.requireActivity().onBackPressed()
                }
            }
            12 -> {
                val r = target as DramaDetailFragment
                // Nothing happens until the detail has a value. Then the login check runs with
                // TitleLoadLauncher as the onLogin action.
                if (r.dramaViewModel.detail.value != null) {
                    r.userService.checkLogin(r.requireActivity(), onLogin = TitleLoadLauncher(r))
                }
            }
            13 -> {
                val r = target as DramaEpisodeListFragment
                // The login check wraps PlayAllEpisodesAction, which is passed as the action for a
                // logged-in user.
                r.userService.checkLogin(r.requireActivity(), onLogin = PlayAllEpisodesAction(r))
            }
            14 -> {
                (target as HomeV3Fragment).reloadFeed()
            }
            15 -> {
                val r = target as MineFragment
                // The settings menu opens with a fixed tag string and OpenSystemSetAction as its
                // action.
                r.openMenu(MineFragment.MineMenuType.SETTINGS, "mine:settings", OpenSystemSetAction(r))
            }
            16 -> (target as NoticeFragment).M()
            19 -> (target as PlayDramaBuyVipPopup).c()
            20 -> {
                val r = target as PlayDramaUseCoinPopup
                // Selects pay type 3 on the coin popup.
                r.selectPayType(3)
            }
            21 -> PreOrderPopup.handleSubmit(target as PreOrderPopup)
            // Kind 23 dismisses a MessageDialog. Every kind without its own branch, such as 1, 2,
            // 10, 17, 18, 22, a negative value or anything above 23, reaches the last branch and
            // casts target to EwmImgPopup.
            23 -> (target as MessageDialog).dismiss()
            else -> (target as EwmImgPopup).c()
        }
    }
}
