/*
 * Handles a tap on a home banner. It records an exposure event built from the column's quick-nav
 * event, overriding the business type and banner id. It then routes by the banner's lowercased
 * redirect type to a column list, a detail page, a VIP page, a notice, the invitation screen or a
 * browser URL. Every call needs a HomeV3Fragment as the function receiver, whose view model,
 * navigation helpers and context serve each branch.
 */
package com.fenlator.mvc.home.v3

import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.main.other.InvitationActivity
import com.fenlator.utils.BusinessRouter
import kotlin.jvm.internal.FunctionReferenceImpl
import me.wcy.router.CRouter
import com.fenlator.mvc.home.v3.HomeV3Banner
import com.fenlator.mvc.home.v3.HomeV3Column

/**
 * A three-argument function object. Its receiver must be a HomeV3Fragment, or the cast in invoke
 * throws ClassCastException.
 */
internal class BannerClickHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (HomeV3Banner, HomeV3Column, Int) -> Any? {

    override fun invoke(
        cacheKey: HomeV3Banner,
        column: HomeV3Column,
        index: Int
    ): Unit = with(receiver as HomeV3Fragment) {
        // Tracking runs before any routing, so a click is recorded even when the branch ends in a
        // toast.
        viewModel.trackExposure(
            HomeV3Fragment.createQuickNavEvent(column, "banner", index).copy(
            businessType = cacheKey.businessType,
            bannerId = cacheKey.bannerKey
        ))
        fun openColumnTarget() {
            // Rank falls back to the column's rank when the banner's businessType is null, zero or
            // negative. For example, businessType 0 gives getColumnRank(column).
            openColumnMore(
                dramaId = cacheKey.redirectObjectLong,
                rank = cacheKey.businessType?.takeIf { it > 0 } ?: HomeV3Fragment.getColumnRank(column),
                title = cacheKey.title ?: column.getTitle(),
                entrySource = 1
            )
        }

        fun openRedirectUrl() {
            // A blank URL such as "  " shows a toast with the banner title, or a fixed string when
            // the title is null.
            if (!cacheKey.redirectUrl.isNullOrBlank()) {
                openPayBrowser(cacheKey.redirectUrl)
            } else {
                ToastUtils.showShort(cacheKey.title ?: getString(2131952596))
            }
        }
        // A null redirect type becomes "" and reaches the else branch, as does any unknown type.
        // "wabi" opens the VIP page as "coin".
        when ((cacheKey.redirectType ?: "").lowercase()) {
            "special" -> openColumnTarget()
            "player", "details" -> {
                val targetId = cacheKey.redirectObjectLong
                val type = cacheKey.businessType
                    ?.takeIf { v -> v > 0 } ?: HomeV3Fragment.getColumnRank(column)
                // A null or non-positive id cannot be opened, so it shows a toast instead.
                if (targetId != null && targetId > 0L) {
                    BusinessRouter.openDetail(this.requireContext(), type, targetId)
                } else {
                    ToastUtils.showShort(getString(2131952585))
                }
            }
            "vip" -> openVipPage("vip")
            "svip" -> openVipPage("svip")
            "wabi" -> openVipPage("coin")
            "notice" -> {
                val noticeId = cacheKey.redirectObjectLong
                if (noticeId != null && noticeId > 0L) {
                    // The notice id goes to the route as a long extra under "noticeId".
                    val navigator = CRouter.build(this.requireContext())
                    navigator.path("/system/notice/detail")
                    navigator.withLong(noticeId, "noticeId")
                    navigator.navigate()
                } else {
                    ToastUtils.showShort(getString(2131952590))
                }
            }
            "invite" -> startActivity(Intent(requireContext(), InvitationActivity::class.java)
                .putExtra("type", "0"))
            "url" -> openPayBrowser(cacheKey.redirectUrl)
            else -> openRedirectUrl()
        }
    }
}

private fun HomeV3Column.getTitle(): String? = title

/** A "special" banner opens the more-drama list of the column it names. */
private fun HomeV3Fragment.openColumnMore(dramaId: Long?, rank: Int, title: String?, entrySource: Int) =
    openMoreDrama(columnId = dramaId, columnType = rank, columnStr = title, loadsType = entrySource)
