/*
 * Base data-binding MVVM fragment with a lazy-load delay and a loading dialog that belongs to the
 * host activity. It hides the soft keyboard on pause and routes startActivity through
 * startActivityForResult. It can hand a result back to the host activity with a requestCode extra,
 * build fragments by reflection and store a pager listener for chaining.
 */
package com.fenlator.base.v2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import notice.LoadingDialog
import pager.OnBasePagerListener

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVmDbFragment<VM, DB>() {
    //lazy-load millis, default  300
    override fun lazyLoadTime(): Long {
        return 300
    }

    lateinit var pageListener: OnBasePagerListener


    override fun showLoading(message: String) {

        // No dialog is shown when there is no host activity or while that activity is finishing.
        val activity = this.activity?:return

        if (activity.isFinishing) {
            return
        }

        if (loadingDialog == null) {

            val dialog = LoadingDialog(activity)
            loadingDialog = dialog
            dialog.message = message
        }

        loadingDialog?.show()

    }



    override fun initData() {

    }

    override fun lazyLoadData() {

    }

    override fun createObserver() {

    }

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }



    override fun onPause() {
        super.onPause()
        //隐藏软键盘
        val activity = activity
        if( activity != null){
            // Hiding needs the focused view's window token; with nothing focused, the keyboard is
            // left as it is.
            val currentFocus = activity.currentFocus

            if( currentFocus != null){

                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    currentFocus.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )

            }
        }
    }

    open fun <U : Fragment?> newInstance(clazz: Class<*>, bundle: Bundle?): U {
        val fragment =  try {
                    // clazz needs a no-argument constructor. A caught instantiation failure leaves
                    // fragment null, and the !! below then throws NullPointerException.
                    clazz.newInstance() as U
                } catch (e: Fragment.InstantiationException) {
                    e.printStackTrace()
                    null
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                    null
                } catch (e: java.lang.InstantiationException) {
                    e.printStackTrace()
                    null
                }
        fragment?.arguments = bundle
        return fragment!!
    }


    override fun startActivity(intent: Intent) {
        // Every plain startActivity from this fragment asks for a result under request code 200.
        startActivityForResult(intent, 200)


    }

    fun finishActivity(intent: Intent) {
        // When the caller gives no request code, -1 is stored as the requestCode extra.
        finishActivity(intent,-1)
    }

    fun finishActivity(intent: Intent, requestCode: Int) {
        intent.putExtra("requestCode",requestCode)
        // The result is always RESULT_OK, and the host activity finishes right after it is set.
        mActivity.setResult(Activity.RESULT_OK, intent)
        mActivity.finish()
    }

    fun <U : Any> setOnBasePagerListener(listener: OnBasePagerListener): U {
        pageListener=listener
        // Returns this, cast to the caller's chosen type, so calls can be chained; a wrong U fails
        // where the result is used.
        return this as U
    }
}
