/*
 * Fills the invitation screen from a member's UserInfo. It stores the invite URL, using empty when
 * null, and shows inviteNum only while registeredCount is 0. For a non-blank URL it draws a QR
 * code sized from 100dp and shows the link text.
 */
package com.fenlator.main.other

import com.fenlator.utils.DisplayUtils
import qrcode.QrCodeEncoder
import user.UserInfo

class InvitationMemberUpdater(private val activity: InvitationActivity) : (UserInfo) -> Unit {
    override fun invoke(member: UserInfo) {
        activity.inviteUrl = member.inviteUrl ?: ""
        if (activity.registeredCount == 0L) {
            activity.mDatabind.inviteNum.text = (member.inviteNum ?: 0).toString()
        }
        if (activity.inviteUrl.isNotBlank()) {
            val qrCode = QrCodeEncoder.encode(DisplayUtils.dpToPx(activity, 100f), activity.inviteUrl)
            activity.mDatabind.run {
                ivQrc.setImageBitmap(qrCode)
                tvLinkUrl.text = activity.inviteUrl
            }
        }
    }
}
