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
        owner.lifecycle.c(this)
    }

    final override fun release() {
        disposables?.run {
            if (!disposed) {
                // 在锁内取出集合，在锁外释放
                val set = synchronized(this) {
                    // Checked again under the lock because another thread may have disposed the
                    // set between the first check and entering the lock.
                    if(disposed){
                        return@run
                    }
                    val current = this.resources
                    resources = null
                    current
                }
                DisposableSet.dispose(set)
            }
        }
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
