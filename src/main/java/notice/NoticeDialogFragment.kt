/*
 * Shows one Notice as a bottom sheet dialog, backed by a NoticePresenter that is attached as soon
 * as it is created. onCreate reads the notice from the arguments. initView then shows its title
 * and Glide-loaded image with confirm and close buttons, or a fallback title with the image and
 * close button hidden when no notice was given. Each onStart forces the sheet fully open without
 * background or padding and plays a fade-and-scale entry. Every dismissal is reported to
 * DialogManager.
 */
package notice

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import base.BaseMvpBottomSheet
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.fenlator.R
import com.fenlator.common.guide.DispatchingClickListener2
import com.fenlator.common.manager.DialogManager
import com.fenlator.ext.infoS
import com.fenlator.ext.tag
import com.fenlator.mvp.model.bean.Notice
import com.fenlator.mvp.presenter.NoticePresenter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import banner.viewmodel.LoginEvent
import com.bumptech.glide.load.resource.bitmap.FitCenter
import base.BaseView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NoticeDialogFragment : BaseMvpBottomSheet<BaseView, NoticePresenter>() {
    private val tag = NoticeDialogFragment::class.tag
    override fun createPresenter() = NoticePresenter().apply {
        attachView(this@NoticeDialogFragment)
    }

    /**
     * This is set only in onStart, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var behavior: BottomSheetBehavior<View>

    var flag = false

    override fun initView(
        view: View,
    ) {
        val notice = notice
        // This is null when the arguments hold no "arg_notice" entry.
        if (notice == null) {
            view.findViewById<TextView>(R.id.tv_title)?.text = getString(2131952715)
            view.findViewById<ImageView>(R.id.iv_notice)?.isGone = true
            view.findViewById<View>(R.id.btn_close)?.isGone = true

        } else {
            view.findViewById<TextView>(R.id.tv_title)?.text = notice.title
            val imageView = view.findViewById<ImageView>(R.id.iv_notice)
            val contentView = view.findViewById<View>(R.id.ll_content)
            // Loads the image at its original size, scaled by FitCenter, with ApiClient as the
            // request listener; ApiClient receives both the content container and the image view.
            Glide.with(this)
                .load(notice.imgUrl)
                .override(Target.SIZE_ORIGINAL)
                .transform(FitCenter())
                .listener(
                    ApiClient(
                        contentView,
                        imageView,
                    ),
                )
                .into(imageView)
            view.findViewById<View>(R.id.btn_confirm)?.setOnClickListener(DispatchingClickListener2(25, this))
            // dismissAllowingStateLoss lets the close still go through after the host has saved
            // its state.
            view.findViewById<View>(R.id.btn_close)?.setOnClickListener { _ ->
                dismissAllowingStateLoss()
            }
            val permissions = arrayOf(Manifest.permission.READ_PHONE_STATE)
            // Permission is requested only when it is not already granted. The result callback is
            // empty, so the dialog acts the same whichever answer is given.
            context?.let { ctx ->
                if (ContextCompat.checkSelfPermission(ctx, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    val lifecycleOwner = viewLifecycleOwner
                    val registry = requireActivity().activityResultRegistry
                    val res = registry.register(
                        "permission_request_key",
                        lifecycleOwner,
                        ActivityResultContracts.RequestMultiplePermissions(),
                    ) { }
                    res.launch(permissions)
                }
            }
        }
    }

    override fun lazyLoadData() {
        tag.infoS
        loginState
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val notice = notice
        notice?.title
        val queue = DialogManager.noticeQueue

        tag.infoS
    }

    override fun createObserver() {
        tag.infoS
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * EventBus delivers this on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginEvent) {
        tag.infoS
    }

    private var notice: Notice? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragments run onCreate before building their view, so initView sees this notice or null.
        notice = arguments?.getParcelable("arg_notice")
        val title = notice?.title
        tag.infoS
        setDialogStyle(2132017468)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs however the dialog was dismissed: by the close button, by a swipe or in code.
        DialogManager.onDialogClosed()
    }


    override fun onStart() {
        super.onStart()
        dialog.let {
            // The cast fails if the dialog is not a BottomSheetDialog, and the !! below fails if
            // the sheet view is absent.
            it as BottomSheetDialog
            it.delegate.findViewById<View>(R.id.design_bottom_sheet).let {
                behavior = BottomSheetBehavior.from(it!!)
                // 移除背景
                it.setBackgroundResource(0)
                it.setPadding(0, 0, 0, 0) // 移除内边距
                (view?.parent as? ViewGroup)?.setClipChildren(false)
                // The sheet opens fully expanded. With skipCollapsed and isHideable set, dragging
                // it down hides it instead of stopping at the collapsed height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isHideable = true
            }
        }
        // 执行进入动画
        view?.let { rootView ->
            rootView.alpha = 0f
            // onStart runs again whenever the fragment returns to the foreground, so the fade from
            // 0 and the scale from 0.9 to full size over 300 ms replay each time.
            rootView.scaleX = 0.9f
            rootView.scaleY = 0.9f

            rootView.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        }
    }
}
