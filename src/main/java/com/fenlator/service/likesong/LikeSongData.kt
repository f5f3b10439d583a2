package com.fenlator.service.likesong

import top.wangchenyan.common.net.ApiResult

/** The like request that NetRequest.requestLikeSong sends on the IO dispatcher. */
typealias LikeSongData = suspend () -> ApiResult<*>
