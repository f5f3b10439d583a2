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
