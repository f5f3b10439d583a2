/*
 * Acts on a banner tap according to its redirectType. "details" opens BusinessRouter.openDetail,
 * "special" opens the subject list route, and "notice" opens the notice detail. "vip" goes through
 * userService.openLogin with BuyVipAction as the callback, and "invite" starts InvitationActivity.
 * Any type the when does not list does nothing.
 */
package com.fenlator.mvc.discover.home

import android.content.Intent
import android.util.Log
import com.fenlator.main.other.InvitationActivity
import com.fenlator.mvp.model.bean.Banner
import com.fenlator.utils.BusinessRouter
import com.blankj.utilcode.util.ActivityUtils
import me.wcy.router.CRouter

class BannerClickHandler(
    private val fragment: HomeFragment
) : (Banner) -> Unit {
    override fun invoke(item: Banner) {
        Log.d("FindFragment", "BannerItemViewBinder.onPageClick $item")
        // The object id is parsed with toLongOrNull, so a missing or non-numeric id reaches
        // openDetail as null.
        when (item.redirectType) {
            "details" -> BusinessRouter.openDetail(
                fragment.requireContext(),
                item.businessType,
                item.redirectObjectId?.toLongOrNull()
            )

            "special" -> {
                item.redirectObjectId
                // The title and id extras are added only when they are present, so the target
                // screen must cope with either one being absent.
                CRouter.instance.newRoute(fragment.requireContext())
                    .setPath("/drama/subject")
                    .putExtra("loadsType", 1)
                    .put("columnType", item.businessType)
                    .apply {
                        val title = item.title
                        if (title != null) {
                            intent.putExtra("columnStr", title)
                        }
                    }
                    .apply {
                        val redirectObjectId = item.redirectObjectId
                        if (redirectObjectId != null) {
                            // A non-numeric id still sends columnId, as 0; "42" sends 42 and "abc"
                            // sends 0.
                            intent.putExtra("columnId", redirectObjectId.toLongOrNull() ?: 0L)
                        }
                    }
                    .navigate()
            }

            "notice" -> {
                item.redirectObjectId
                CRouter.instance.newRoute(fragment.requireContext())
                    .setPath("/system/notice/detail")
                    .apply {
                        val redirectObjectId = item.redirectObjectId
                        if (redirectObjectId != null) {
                            // The notice id is passed as the raw String, unlike columnId above,
                            // which is converted to a Long.
                            intent.putExtra("noticeId", redirectObjectId)
                        }
                    }
                    .navigate()
            }

            "vip" -> fragment.userService.openLogin(fragment.requireActivity(), forceLogout = false, onLogin = BuyVipAction(fragment))

            "invite" -> ActivityUtils.startActivity(Intent(fragment.context, InvitationActivity::class.java))

            "url" -> {
                item.redirectUrl
            }

            "wabi" -> {
            }

        }
    }
}
