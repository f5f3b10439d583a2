/*
 * Reopens the conversation from the reason dialog using the selected reason, the remark text and
 * the refund check box as they stand at click time, not when the listener was built.
 */
package com.fenlator.customer.service.v3

import android.content.DialogInterface
import android.widget.CheckBox
import android.widget.EditText
import kotlin.jvm.internal.Ref

internal class ReasonDialogClickListener(
    private val owner: CustomerServiceConversationFragment,
    private val selected: Ref.IntRef,
    private val checkBox: CheckBox,
    private val input: EditText,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int,
    ) {
        // The clicked button index plays no part.
        owner.viewModel.reopenConversation(
            reason = selected.element,
            remark = input.text?.toString(),
            requestRefund = checkBox.isChecked,
        )
    }
}
