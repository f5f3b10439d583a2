package app.ui.binding

/**
 * How the pages of a text pager look: the colour resources of the page background and text, and
 * the text gravity.
 */
open class DataSource {
    var backgroundColor: Int = 0
    var gravity: Int = 0
    var textColor: Int = 0
}
