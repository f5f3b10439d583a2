package com.fenlator.base

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import com.lxj.xpopup.core.CenterPopupView
import androidx.appcompat.app.AppCompatActivity
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

@SuppressLint("ViewConstructor")
open class BaseCenterDialogViewModel<VM : BaseViewModel>(val hostContext: AppCompatActivity): CenterPopupView(hostContext){
    //mViewModel
    lateinit var mViewModel: VM
    override fun l() {
        // Requires a direct subclass that fixes VM to a concrete class; otherwise the
        // ParameterizedType or Class cast throws.
        val type: Type? = javaClass.genericSuperclass
        mViewModel  = ViewModelProvider(hostContext).get(((type as ParameterizedType).actualTypeArguments[0] as Class<VM>))
        setupViews()
    }

    /** Sets up the content views, which are inflated by now, once the view model is set. */
    open fun setupViews() {
    }
}
