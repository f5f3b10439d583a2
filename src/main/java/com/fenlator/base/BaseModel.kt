package com.fenlator.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import base.IModel
import io.reactivex.disposables.Disposable as DisposableItem
import io.reactivex.disposables.CompositeDisposable as DisposableSet

abstract class BaseModel : IModel, LifecycleObserver {
    var disposables: DisposableSet? = null
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }

    final override fun release() {
        disposables?.dispose()
        // Cleared even when already disposed, so the next addDisposable builds a fresh set.
        disposables = null
    }

    final override fun addDisposable(disposable: DisposableItem?) {
        if (disposables == null) {
            disposables = DisposableSet()
        }
        disposable?.let {
            disposables?.add(it)
        }
    }
}
