package com.fenlator.base

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import com.lxj.xpopup.core.BottomPopupView
import androidx.appcompat.app.AppCompatActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

@SuppressLint("ViewConstructor")
abstract class BaseDialogViewModel<VM : BaseViewModel>(val hostContext: AppCompatActivity): BottomPopupView(hostContext){
    //mViewModel
    lateinit var mViewModel: VM

    final override fun getImplLayoutId(): Int {
        return getLayoutResId()
    }

    abstract fun getLayoutResId():Int

    /**
     * The view model is scoped to the host activity, so dialogs of one VM class share an instance.
     * afterViewModelCreated runs only after mViewModel is set.
     */
    override fun l() {
        mViewModel  = ViewModelProvider(hostContext).get(getVmClazz())
        afterViewModelCreated()
        setUpViews()
    }

    /** Runs once the content is inflated and the view model is set: subclasses bind their views here. */
    open fun setUpViews() {
    }

    abstract fun getVmClazz(): Class<VM>
    open fun afterViewModelCreated(){

    }

}
