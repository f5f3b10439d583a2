// Stand-in for JetpackMvvm's BaseVmDbFragment (me.hgj.jetpackmvvm.base.fragment): a fragment with its view model and data binding, loading its data once when first shown.
package me.hgj.jetpackmvvm.base.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.BindingTypes
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    lateinit var mActivity: AppCompatActivity
    var loadingDialog: Dialog? = null
    private var firstLoad = true
    private val handler = Handler(Looper.getMainLooper())

    /** Layout of the page; 0 inflates the binding class named in the type arguments. */
    open fun layoutId(): Int = 0

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    /** Runs once, [lazyLoadTime] ms after the page is first resumed. */
    open fun lazyLoadData() {}

    open fun lazyLoadTime(): Long = 300

    abstract fun showLoading(message: String = "")

    abstract fun dismissLoading()

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = layoutId()
        @Suppress("UNCHECKED_CAST")
        mDatabind = if (layout != 0) DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, container, false) as DB
        else BindingTypes.inflate(BindingTypes.find(this, ViewDataBinding::class.java), inflater, container) as DB
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstLoad = true
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this)[BindingTypes.find(this, BaseViewModel::class.java)] as VM
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (firstLoad && lifecycle.currentState == androidx.lifecycle.Lifecycle.State.RESUMED) {
            firstLoad = false
            handler.postDelayed({ if (view != null) lazyLoadData() }, lazyLoadTime())
        }
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
