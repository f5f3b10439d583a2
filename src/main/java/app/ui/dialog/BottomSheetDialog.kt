/*
 * Base dialog that, after BaseDialog.onCreate has run, pins its window to the bottom of the screen
 * and stretches it to the full screen width.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.blankj.utilcode.util.ScreenUtils

open class BottomSheetDialog (context: Context, themeResId: Int): BaseDialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lp = window!!.attributes
        lp.gravity = Gravity.BOTTOM // 设置对话框位置
        lp.width = ScreenUtils.getScreenWidth()
        // Assigning the attributes back is what makes the window apply the new gravity and width.
        window!!.attributes = lp
    }

}
