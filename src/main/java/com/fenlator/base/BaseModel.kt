/*
 * Collects RxJava disposables in a CompositeDisposable that the first addDisposable creates.
 * release disposes all of them and drops the container, so a later add starts a fresh one. On
 * ON_DESTROY it only removes itself as an observer and does not call release.
 */
package com.fenlator.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import base.IModel
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable

abstract class BaseModel : IModel, LifecycleObserver {
    var disposables: CompositeDisposable? = null
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }

    final override fun release() {
        disposables?.dispose()
        disposables = null
    }

    final override fun addDisposable(disposable: Disposable?) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        // A null disposable is ignored, but the container has already been created.
        disposable?.let {
            disposables?.add(it)
        }
    }
}
