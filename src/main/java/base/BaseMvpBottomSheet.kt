/*
 * Provides an MVP base for bottom-sheet dialogs. The presenter is created in onCreate and attached
 * to this sheet after initView in onViewCreated. It is detached in onDestroyView and dropped in
 * onDestroy, so one presenter serves every view the sheet creates. After attachment,
 * createObserver runs, and then lazyLoadData runs once per instance if the visibility hint is set.
 * Registration on the default EventBus follows the same lifecycle as BaseFragment2, and BaseView
 * messages and errors are shown as toasts.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlator.ext.showToast
import com.fenlator.utils.PreferenceDelegate
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.EventBus

/**
 *  Base类 MVP 基类
 */
abstract class BaseMvpBottomSheet<V : BaseView?, P : BasePresenter2<in V>?> : BottomSheetDialogFragment(), BaseView {
    /**
     * Null before onCreate and after onDestroy.
     */
    var presenter: P? = null
    abstract fun createPresenter(): P
    abstract fun createObserver()
    abstract fun initView(root: View)
    abstract fun lazyLoadData()
    /**
     * Never reset here, so lazyLoadData runs at most once even if the view is recreated.
     */
    private var loaded = false
    private var isDarkMode: Boolean by PreferenceDelegate(false, "isDarkMode")
    private var isLogin: Boolean by PreferenceDelegate(false, "login")
    private var isFirstUser: Boolean by PreferenceDelegate(false, "isFirstUser")
    private var isNewUser: Boolean by PreferenceDelegate(false, "isNewUser")
    private var hasNetwork: Boolean by PreferenceDelegate(true, "has_network")
    /** Whether a user is logged in (the saved "login" flag). */
    val loginState: Boolean get() = isLogin

    /** Shows the sheet with the given theme; call it from onCreate, before the dialog is made. */
    fun setDialogStyle(theme: Int) = setStyle(STYLE_NORMAL, theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.base_va, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        presenter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (presenter != null) {
            // The presenter itself is kept so that onViewCreated can attach it again to the next
            // view.
            presenter!!.detachView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView(view)
        if (presenter != null) {
            // Casts the sheet to V, so subclasses are expected to implement V. Attachment happens
            // after initView, so the presenter sees views that are already set up.
            presenter!!.attachView(this as V)
        }
        createObserver()
        if (userVisibleHint && !loaded) {
            lazyLoadData()
            loaded = true
        }
    }

    override fun showContent() {}
    override fun showMessage(msg: String) {
        showToast(msg)
    }

    override fun showError(s: String?) {
        showToast(s)
    }
}
