/*
 * Turns a business type and id into a router navigation. Type 2 opens the novel player, type 3
 * opens the comic player, and any other type, null included, opens the drama detail page. The
 * open, openDetail and openPlayerSimple entry points all funnel into openPlayer with no chapter
 * and all flags false, and openPlayer checks the id before routing.
 */
package com.fenlator.utils

import android.content.Context
import com.fenlator.R
import com.blankj.utilcode.util.ToastUtils
import me.wcy.router.CRouter

object BusinessRouter {

    @JvmStatic
    fun openPlayerSimple(context: Context, businessType: Int?, businessId: Long?) {
        openPlayer(
            context = context,
            businessType = businessType,
            businessId = businessId
        )
    }

    /** Opens a title by its business type (search results, guess-you-like, order rows): the same as [openPlayerSimple]. */
    @JvmStatic
    fun open(context: Context, businessType: Int?, businessId: Long?) = openPlayerSimple(context, businessType, businessId)

    /** Opens a banner's or home column's title page: the same as [openPlayerSimple]. */
    @JvmStatic
    fun openDetail(context: Context, businessType: Int?, businessId: Long?) = openPlayerSimple(context, businessType, businessId)

    /**
     * Default arguments mean the three wrappers above pass only context, type and id.
     */
    fun openPlayer(
        context: Context,
        businessType: Int?,
        businessId: Long?,
        chapterId: Long? = null,
        isFavorite: Boolean = false,
        isUnlocked: Boolean = false,
        isAutoUnlock: Boolean = false
    ) {
        // A null or non-positive id passes an error string to ToastUtils.showShort and navigates nowhere.
        if (businessId == null || businessId <= 0) {
            ToastUtils.showShort(context.getString(R.string.common_message_tip_error_param))
            return
        }
        when (businessType) {
            2 -> {
                CRouter.route(context).apply {
                    path("/novel/player")
                    withLong(businessId, "id")
                    // The id goes out under both the id and businessId keys, e.g. openPlayer(ctx,
                    // 2, 42L) sends id=42 and businessId=42 to /novel/player.
                    withLong(businessId, "businessId")
                    intent.putExtra("businessType", 2)
                    intent.putExtra("preferOffline", isAutoUnlock)
                    // chapterId is attached only when positive, so null or 0 leaves the intent
                    // without a chapterId extra.
                    if (chapterId != null && chapterId > 0L) intent.putExtra("chapterId", chapterId)
                    navigate()
                }
            }
            3 -> {
                CRouter.route(context).apply {
                    path("/comic/player")
                    withLong(businessId, "id")
                    withLong(businessId, "businessId")
                    intent.putExtra("businessType", 3)
                    intent.putExtra("preferOffline", isAutoUnlock)
                    if (chapterId != null && chapterId > 0L) intent.putExtra("chapterId", chapterId)
                    navigate()
                }
            }
            else -> {
                openDramaDetail(context, businessId, isFavorite, isUnlocked)
            }
        }
    }

    /**
     * Routes to /drama/detail with businessType fixed at 1, whatever type reached openPlayer's
     * else branch; isFavorite travels under realtime_data and isUnlocked under is_like.
     */
    fun openDramaDetail(context: Context, id: Long, isFavorite: Boolean, isUnlocked: Boolean) {
        CRouter.route(context).apply {
            path("/drama/detail")
            intent.putExtra("id", id)
            intent.putExtra("businessType", 1)
            intent.putExtra("realtime_data", isFavorite)
            intent.putExtra("is_like", isUnlocked)
            navigate()
        }
    }
}
