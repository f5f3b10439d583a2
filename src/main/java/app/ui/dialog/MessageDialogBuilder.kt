/*
 * Mutable settings that the MessageDialog constructor reads once; changing them afterwards does
 * not affect a dialog already built. The defaults give a cancelable dialog with no title, message,
 * buttons or custom content, which dismisses on button click.
 */
package app.ui.dialog

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.fenlator.common.DialogBindingInitializer
import kotlin.reflect.KClass

class MessageDialogBuilder(val context: Context) {
    var title: CharSequence? = null
    var showClose: Boolean = false
    var message: CharSequence? = null
    var messageCenter: Boolean = false
    var buttonTexts: List<CharSequence>? = null
    var bindingCallback: Function2<MessageDialog, Int, Unit>? = null
    var bindingClass: KClass<out ViewBinding>? = null
    var bindingListener: DialogBindingInitializer? = null
    var cancelable: Boolean = true
    var cancelOnTouchOutside: Boolean = true
    var dismissOnClick: Boolean = true
}
