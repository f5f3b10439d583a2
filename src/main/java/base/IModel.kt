package base

import io.reactivex.disposables.Disposable

/** The data side of an MVP screen: it keeps the requests it starts, and release disposes of them. */
interface IModel {

    fun addDisposable(disposable: Disposable?)

    fun release()
}
