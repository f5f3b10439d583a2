package com.fenlator.mvc.quickenjoy

import kotlinx.coroutines.CoroutineScope
import top.wangchenyan.common.net.ApiResult

/** The like request in the form the feed's like toggle calls it ([like]). */
suspend fun LikeApiCall(repository: QuickEnjoyActionRepository, businessType: Int, businessId: Long) =
    repository.like(businessType, businessId)

/** The unlike request in the form the feed's like toggle calls it ([cancelLike]). */
suspend fun CancelLikeApiCall(repository: QuickEnjoyActionRepository, businessType: Int, businessId: Long) =
    repository.cancelLike(businessType, businessId)

/** The favourite request as the block the feed's favourite toggle runs on the IO dispatcher ([favorite]). */
fun FavoriteApiCall(
    continuation: Any?,
    repository: QuickEnjoyActionRepository,
    businessType: Int,
    businessId: Long
): suspend CoroutineScope.() -> ApiResult<Boolean> = { repository.favorite(businessType, businessId) }

/** The unfavourite request as the block the feed's favourite toggle runs on the IO dispatcher ([cancelFavorite]). */
fun CancelFavoriteApiCall(
    continuation: Any?,
    repository: QuickEnjoyActionRepository,
    businessType: Int,
    businessId: Long
): suspend CoroutineScope.() -> ApiResult<Boolean> = { repository.cancelFavorite(businessType, businessId) }

/** The Feed card's favourite toggle: favourites the title, or takes it back; a refused request throws with the server's message. */
suspend fun QuickEnjoyActionRepository.setFeedCollection(businessType: Int, businessId: Long, collected: Boolean) {
    val result = if (collected) favorite(businessType, businessId) else cancelFavorite(businessType, businessId)
    if (!result.f() || result.c() != true) throw IllegalStateException(result.d())
}
