package com.fenlator.mvc.quickenjoy

/** The like request in the form the feed's like toggle calls it ([like]). */
suspend fun LikeApiCall(repository: QuickEnjoyActionRepository, businessType: Int, businessId: Long) =
    repository.like(businessType, businessId)

/** The unlike request in the form the feed's like toggle calls it ([cancelLike]). */
suspend fun CancelLikeApiCall(repository: QuickEnjoyActionRepository, businessType: Int, businessId: Long) =
    repository.cancelLike(businessType, businessId)
