/*
 * Checks whether a piece of content can be shared and, if it can, opens a share poster dialog
 * built from server data. The suspend function first reads the site's share method, then fetches
 * the share info. It returns true only when the dialog is shown, and every rejection returns
 * false, mostly after a toast.
 */
package com.fenlator.common.share

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.api.ApiServices
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.R
import app.profile.RegionConfig
import com.fenlator.common.share.ShareMethod

object SharePosterHelper {

    suspend fun checkAndShowPoster(
        activity: FragmentActivity,
        businessType: Int,
        businessId: Long,
        businessName: String
    ): Boolean {
        if (businessId <= 0 || businessType <= 0) {
            ToastUtils.showShort(R.string.txt_share_to)
            return false
        }
        // Network errors and unsuccessful responses both become 0. That value then matches
        // whichever entry has code 0, or falls back to LinkQrCode if none does.
        val shareMethod = runCatching {
            val data = ApiServices.getApiService().getAppConfig(RegionConfig.siteId)
            if (data.isSuccess()) {
                data.getData().shareMethod
            } else {
                0
            }
        }.getOrDefault(0)
        // 按编码查找分享方式，找不到时按链接二维码处理
        val collectorType = ShareMethod.entries.firstOrNull { it.code == shareMethod }
            ?: ShareMethod.LinkQrCode
        if (collectorType == ShareMethod.Community) {
            ToastUtils.showShort(R.string.txt_library_ensure_share)
            return false
        }
        val result = runCatching {
            ApiServices.getApiService().getShareInfo(
                mapOf("businessId" to businessId.toString(), "businessType" to businessType.toString())
            )
        }.getOrNull()
        if (result == null) {
            ToastUtils.showShort(R.string.txt_share_to)
            return false
        }
        if (!result.isSuccess()) {
            // A blank server message is replaced by the generic share failure text.
            ToastUtils.showShort(result.message?.takeIf { it.isNotBlank() } ?: activity.getString(R.string.txt_share_to))
            return false
        }
        val shareInfo = result.getData()
        val siteUrl = shareInfo.getSiteUrl().orEmpty().trim()
        if (siteUrl.isBlank()) {
            ToastUtils.showShort(R.string.txt_share_to)
            return false
        }
        // The server's name is used unless it is blank, in which case the caller's businessName is
        // used.
        val finalName = shareInfo.getBusinessName().orEmpty().ifBlank { businessName }
        // Showing a DialogFragment after the fragment manager has saved its state throws, so the
        // method returns false here without a toast.
        if (activity.supportFragmentManager.isStateSaved) return false
        val dialog = ContentSharePosterDialog()
        val bundle = Bundle()
        bundle.putString("business_name", finalName)
        bundle.putString("cover_url", shareInfo.getCoverImgUrl().orEmpty())
        bundle.putString("site_desc", shareInfo.getSiteDesc().orEmpty())
        bundle.putString("site_title", shareInfo.getSiteTitle().orEmpty())
        bundle.putString("site_url", siteUrl)
        dialog.arguments = bundle
        dialog.show(activity.supportFragmentManager, "ContentSharePosterDialog")
        return true
    }
}
