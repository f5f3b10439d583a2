package base

/** A presenter that a view attaches itself to while its view exists. */
interface BasePresenter2<V> {

    fun attachView(view: V)

    fun detachView()
}
