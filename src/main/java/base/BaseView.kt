package base

/** The view side of an MVP screen, as its presenters and request observers talk to it. */
interface BaseView {

    fun showContent()

    fun showMessage(msg: String)

    fun showError(msg: String?)
}
