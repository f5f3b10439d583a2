/*
 * Serves as one dialog click handler for three screens, picking the action by variant and casting
 * owner and payload to the types that variant expects. The clicked button index is ignored.
 */
package com.fenlator.customer.service.v3

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.fenlator.mvc.novel.player.NovelPlayerFragment
import com.fenlator.offline.OfflineCacheFragment
import com.fenlator.offline.OfflineCacheGroup
import kotlin.jvm.internal.Ref

internal class FragmentClickListener2(
    private val owner: Fragment,
    private val payload: Any?,
    private val variant: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int,
    ) {
        when (variant) {
            // A mismatched owner or payload type throws ClassCastException at click time.
            0 -> {
                val fragment = owner as CustomerServiceConversationFragment
                val messageNo = payload as String
                fragment.viewModel.recallMessage(messageNo)
            }
            1 -> {
                val fragment = owner as NovelPlayerFragment
                val artworkClickAction = payload as Ref.IntRef
                // Only this branch dismisses the dialog itself before acting.
                dialog.dismiss()
                fragment.openChapter(artworkClickAction.element)
            }
            else -> {
                val fragment = owner as OfflineCacheFragment
                val group = payload as OfflineCacheGroup
                fragment.showGroupItems(group)
            }
        }
    }
}
