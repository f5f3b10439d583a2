/*
 * Binds a presenter to a Fragment view. attachView stores the fragment, builds the model through
 * createModel and registers the presenter on the view's lifecycle. It also registers the model
 * when that model is a LifecycleObserver. detachView releases the model and clears both
 * references.
 */
package com.fenlator.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import base.BasePresenter2
import base.BaseView
import base.IModel

abstract class BasePresenter<M : IModel,V : BaseView> : BasePresenter2<V>, LifecycleObserver {
    var model: M? = null
        private set
    var fragment: Fragment? = null
    open fun createModel(): M? {
        return null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }

    final override fun detachView() {
        model?.release()
        model = null
        fragment = null
    }

    final override fun attachView(view: V) {
        // The view must be a Fragment and a LifecycleOwner, or these casts throw
        // ClassCastException.
        this.fragment = view as Fragment?
        this.model = createModel()
        (view as LifecycleOwner).lifecycle.addObserver(this)
        model?.let {
            if (it !is LifecycleObserver) return@let
            view.lifecycle.addObserver(it)
        }
    }
}
