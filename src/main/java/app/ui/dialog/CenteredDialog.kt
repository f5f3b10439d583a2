/*
 * Base dialog that sizes its window after BaseDialog.onCreate to 85 percent of screen width, for
 * example 918 px on a 1080 px screen.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ScreenUtils

open class CenteredDialog(context: Context, themeResId: Int): BaseDialog(context, themeResId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lp = window!!.attributes
        lp.width = (ScreenUtils.getScreenWidth() * 0.85f).toInt()
        // -2 is WRAP_CONTENT, so the height follows the content.
        lp.height = -2
        window!!.attributes = lp
    }

}
