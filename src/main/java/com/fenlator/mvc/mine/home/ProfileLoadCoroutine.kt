/*
 * Binds the latest user from the user service onto the profile header: nickname, title, balance,
 * signature, avatar and cover images, member badge, click handlers and the member unit. When the
 * user is missing or not authenticated, the profile is reset instead. collectLatest drops a partly
 * applied user when a newer one arrives, and collection runs until the caller's coroutine is
 * cancelled.
 */
package com.fenlator.mvc.mine.home

import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.fenlator.R
import com.fenlator.common.CurrencyUtil
import com.fenlator.ext.checkTagDebug
import kotlinx.coroutines.flow.collectLatest
import app.prefs.AppSettings
import app.profile.RegionConfig

class ProfileLoadCoroutine(private val fragment: MineFragment) {

    suspend fun run() {
        fragment.userService.userFlow().collectLatest { userInfo ->
            "isLogin=${fragment.userService.isAuthenticated()}, user=$userInfo".checkTagDebug(fragment.tag)
            // Both conditions are needed, so a non-null user while isAuthenticated() returns false
            // still resets the profile.
            val loggedIn = userInfo != null && fragment.userService.isAuthenticated()
            "loggedIn=$loggedIn".checkTagDebug(fragment.tag)

            if (!loggedIn) {
                fragment.resetProfile()
                return@collectLatest
            }

            "更新个人信息：$userInfo".checkTagDebug(fragment.tag)
            with(fragment.binding) {
                // Turns page swiping back on for the logged-in state.
                viewPager.isUserInputEnabled = true
                // A null nickname shows the login_profile_account string. nicknameCopy always mirrors
                // nickname.
                nicknameText.text = userInfo?.nickname ?: fragment.getString(R.string.login_profile_account)
                titleText.text = nicknameText.text
                infoContainer.visibility = View.VISIBLE
                // A null balance is shown as a balance of 0.
                memberText.text = CurrencyUtil.getLocalizedString(
                    fragment.requireContext(),
                    R.string.user_balance_format,
                    (userInfo?.bambooBeanBalance ?: 0).toString()
                )
                // The default signature is written into the user object itself, so later readers
                // of this same instance see it too, not just this view.
                if (userInfo?.signature == null && userInfo != null) {
                    userInfo.signature = fragment.getString(R.string.user_signature_default)
                }
                shrinkText.binding.chrinkTitle.visibility = View.GONE
                shrinkText.setShrinkText(Gravity.CENTER_HORIZONTAL, userInfo?.signature)
                shrinkText.setTextColorAll(ContextCompat.getColor(fragment.requireContext(), R.color.text))
                // The avatar falls back to the site's default URL, and if a load fails, either
                // image shows the launcher logo.
                val defaultAvatar = AppSettings.instance.getDefaultAvatarUrl(RegionConfig.defaultSiteId)
                Glide.with(headerAvatar).load(userInfo?.avatar ?: defaultAvatar).error(R.drawable.ic_launcher_logo).into(headerAvatar)
                Glide.with(coverImage).load(userInfo?.avatar ?: defaultAvatar).error(R.drawable.ic_launcher_logo).into(coverImage)
                // Identity 2 selects the silver badge and 3 the gold one. Any other value or null
                // gives null, so the run branch hides both badge views.
                when (userInfo?.memberIdentity) {
                    2 -> R.drawable.vip_icon_sliver
                    3 -> R.drawable.vip_icon_gold
                    else -> null
                }?.let { icon ->
                    levelIcon.setImageResource(icon)
                    avatarImage.setImageResource(icon)
                    levelIcon.visibility = View.VISIBLE
                    avatarImage.visibility = View.VISIBLE
                } ?: run {
                    levelIcon.visibility = View.GONE
                    avatarImage.visibility = View.GONE
                }
                // While logged in, avatar and nickname open the profile editor (the PROFILE entry).
                headerAvatar.setOnClickListener(com.fenlator.customer.service.v3.ClickDispatcher(9, fragment))
                nicknameText.setOnClickListener(com.fenlator.customer.service.v3.ClickDispatcher(9, fragment))
                // Cover and title get no click listener while logged in, which clears any listener
                // set earlier.
                coverImage.setOnClickListener(null)
                titleText.setOnClickListener(null)
                followText.isEnabled = true
                memberUnit.setDataSource(userInfo)
            }
        }
    }
}
