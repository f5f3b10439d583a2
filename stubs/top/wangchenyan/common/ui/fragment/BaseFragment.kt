// Stand-in for android-common's BaseFragment (top.wangchenyan.common.ui.fragment): a fragment whose view comes from its binding, loaded once on first show.
package top.wangchenyan.common.ui.fragment

import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import top.wangchenyan.common.ext.findActivity
import top.wangchenyan.common.widget.TitleLayout

abstract class BaseFragment : Fragment() {
    private var loaded = false
    private var loadingDialog: ProgressDialog? = null

    /** The fragment's view; the subclasses give it under one of these names. */
    open fun getRootView(): View = getContentView()

    open fun getContentView(): View = createContentView()

    open fun createContentView(): View = onCreateContentView()

    open fun onCreateContentView(): View = throw IllegalStateException("${javaClass.name} gives no content view")

    /** Runs once the view exists. */
    open fun setupViews() {}

    open fun onInitView() {}

    /** Runs the first time the fragment is resumed. */
    open fun onLazyCreate() {}

    open fun onLoad() {}

    /** Runs each time the page shows (every resume, after the first-show hooks). */
    open fun onPageShown() {}

    /** Loads the page again: a shown failure page gives way to the content, and onLoad runs. */
    open fun loadData() {
        mLoadService?.showSuccess()
        onLoad()
    }

    /** Tells the user [text] in a short toast. */
    fun showTip(text: String) {
        com.blankj.utilcode.util.ToastUtils.showShort(text)
    }

    open fun isPlayBarVisible(): Boolean = false

    open fun getPlayBarView(): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = getRootView()
        (root.parent as? ViewGroup)?.removeView(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loaded = false
        onInitView()
        setupViews()
        if (!isLazyLoadEnabled) {
            loaded = true
            onLazyCreate()
            onLoad()
        }
    }

    /** When false, onLazyCreate runs as soon as the view is created rather than on the first resume. */
    open val isLazyLoadEnabled: Boolean get() = true

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            onLazyCreate()
            onLoad()
        }
        onPageShown()
    }

    /** The first TitleLayout in this fragment's view, if any. */
    @JvmName("findTitleLayout")
    fun getTitleLayout(): TitleLayout? = TitleLayout.find(view)

    /** A screen that keeps its title bar elsewhere gives it here. */
    open val titleLayout: TitleLayout?
        get() = getTitleLayout()

    fun titleLayout(): TitleLayout? = getTitleLayout()

    @Suppress("DEPRECATION")
    open fun showLoading(message: String = "") {
        val dialog = loadingDialog ?: ProgressDialog(requireContext()).also { loadingDialog = it }
        dialog.setMessage(message)
        dialog.setCancelable(false)
        dialog.show()
    }

    /** Shows the loading dialog; [cancelable] lets back dismiss it. */
    fun showLoading(cancelable: Boolean) {
        showLoading()
        loadingDialog?.setCancelable(cancelable)
    }

    open fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /** Ends loading with a failure: the message (when there is one) as a toast, then the failure page. */
    fun H(message: String?) {
        dismissLoading()
        if (!message.isNullOrEmpty()) com.blankj.utilcode.util.ToastUtils.showShort(message)
        showLoadCallback()
    }

    /** Ends loading with success: the content shows. */
    fun J() {
        dismissLoading()
        mLoadService?.showSuccess()
    }

    /** Pads the view below the status bar and colours that strip. */
    fun configWindowInsets(block: WindowInsetsConfig.() -> Unit) {
        val config = WindowInsetsConfig().apply(block)
        val root = view ?: return
        if (config.statusBarColor != null) root.setBackgroundColor(config.statusBarColor!!)
        if (config.fillStatusBar) {
            val top = root.paddingTop
            ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                v.setPadding(v.paddingLeft, top + bars.top, v.paddingRight, v.paddingBottom)
                insets
            }
            ViewCompat.requestApplyInsets(root)
        }
    }

    /** LoadSir's loading and failure pages over the content, once a subclass registers them. */
    var mLoadService: com.kingja.loadsir.core.LoadService? = null

    /** The page LoadSir shows when loading fails. */
    open fun createLoadCallback(): com.kingja.loadsir.callback.Callback? = null

    /** Shows the failure page. */
    open fun showLoadCallback() {}

    override fun onDestroyView() {
        dismissLoading()
        super.onDestroyView()
    }

    class WindowInsetsConfig {
        var fillStatusBar = false
        var statusBarColor: Int? = null

        fun fillStatusBar() {
            fillStatusBar = true
        }

        fun statusBarColor(color: Int) {
            statusBarColor = color
        }
    }

    /** Closes the page: the activity that hosts this fragment. */
    fun M() {
        N(this)
    }

    companion object {
        /** Closes the activity that hosts [fragment]. */
        @JvmStatic
        fun N(fragment: Fragment) {
            fragment.context?.findActivity()?.finish()
        }
    }
}
