package binding

import android.view.Gravity
import app.ui.binding.DataSource

/** The look of a text pager's pages when the pager is given none: clear background, black centred text. */
class DefaultDataSource : DataSource() {
    init {
        backgroundColor = android.R.color.transparent
        gravity = Gravity.CENTER
        textColor = android.R.color.black
    }
}
