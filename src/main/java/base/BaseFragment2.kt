/*
 * Gives fragments a lazy-loading base: subclasses supply initView, which runs once the view
 * exists, and lazyLoad, which runs automatically once the view is created and the fragment is
 * marked visible to the user, whichever of onViewCreated or setUserVisibleHint happens second. The
 * lazyLoaded flag stops a second automatic call unless something clears it. The fragment joins the
 * default EventBus when its view is created and leaves it in onDestroy. If a subclass assigns
 * statusView inside initView, tapping that view calls lazyLoad again as a retry.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import banner.viewmodel.NetworkChangeEvent
import com.fenlator.utils.PreferenceDelegate
import com.fenlator.widget.view.MultipleStatusView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 懒加载Fragment基类
 */
abstract class BaseFragment2 : Fragment() {
    /**
     * Set in onViewCreated and never cleared here, so setUserVisibleHint can tell whether initView
     * has already run.
     */
    var viewCreated = false
    /**
     * Set right after each automatic lazyLoad call so that a later visibility change does not load
     * again.
     */
    var lazyLoaded = false
    /**
     * Must be assigned during initView, because onViewCreated attaches the retry listener only
     * after initView returns.
     */
    var statusView: MultipleStatusView? = null
    private var isDarkMode: Boolean by PreferenceDelegate(false, "isDarkMode")
    private var isLogin: Boolean by PreferenceDelegate(false, "login")
    private var isFirstUser: Boolean by PreferenceDelegate(false, "isFirstUser")
    private var isNewUser: Boolean by PreferenceDelegate(false, "isNewUser")
    private var hasNetwork: Boolean by PreferenceDelegate(true, "has_network")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?, ): View? {
        return inflater.inflate(R.layout.base_vb, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration outlives view recreation because it is undone only here, not in
        // onDestroyView.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent(event: NetworkChangeEvent) {
        throw NullPointerException()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view can be created more than once while the fragment stays registered, so this
        // check prevents a second registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        viewCreated = true
        initView(view)
        // Covers a fragment that is already visible when its view appears, for example one shown
        // outside a pager, where the hint keeps its default of true.
        if (userVisibleHint && viewCreated && !lazyLoaded) {
            lazyLoad()
            lazyLoaded = true
        }

        if(statusView!=null)
            statusView!!.setOnClickListener(retryListener)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Covers the pager case, where the fragment becomes visible after its view was already
        // created.
        if (isVisibleToUser && userVisibleHint && viewCreated && !lazyLoaded) {
            lazyLoad()
            lazyLoaded = true
        }
    }

    abstract fun lazyLoad()
    abstract fun initView(root: View)
    private val retryListener = View.OnClickListener { lazyLoad() }
}
