package app.ui.dialog

import android.app.Dialog
import android.content.Context

/**
 * The dialog that [CenteredDialog] and [BottomSheetDialog] size in their onCreate: a plain window
 * dialog with the given theme.
 */
open class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId)
