/*
 * Captures where a view sits in its parent: the ViewGroup, the child index and the layout params.
 * A detached view, or one whose parent is not a ViewGroup, keeps index -1 and null params.
 */
package app.view.placeholder

import android.view.View
import android.view.ViewGroup

class ViewPlaceholder(sourceView: View) {
    val view: View
    var placeholder: View? = null
    val parent: ViewGroup?
    var index: Int = -1
    var layoutParams: ViewGroup.LayoutParams? = null

    init {
        this.view = sourceView
        this.parent = sourceView.parent as? ViewGroup
        if (this.parent != null) {
            this.index = this.parent.indexOfChild(sourceView)
            this.layoutParams = sourceView.layoutParams
        }
    }
}
