/*
 * Adds an MVP presenter to BaseFragment2. The presenter is created in onCreate and attached when
 * initView runs from onViewCreated. It is detached in onDestroyView and cleared in onDestroy.
 */
package base

import android.os.Bundle
import android.view.View
import com.fenlator.ext.showToast

abstract class BaseMvpFragment<V : BaseView, P : BasePresenter2<in V>> : BaseFragment2(), BaseView {
    var presenter: P? = null
    protected abstract fun createPresenter(): P
    override fun showContent() {}
    override fun showMessage(msg: String) {
        showToast(msg)
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }

    /**
     * A subclass that overrides this must call super, or the presenter is never attached.
     */
    override fun initView(root: View) {
        if (presenter != null) presenter!!.attachView(this as V)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (presenter != null) presenter!!.detachView()
    }
}
