package com.fenlator.service.likesong

import android.app.Activity
import app.api.ApiServices
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.quickenjoy.QuickEnjoyApi
import com.fenlator.mvc.quickenjoy.QuickEnjoyLikeBody
import common.result.CommonResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import top.wangchenyan.common.CommonConfig
import top.wangchenyan.common.net.apiCall

/**
 * Likes and unlikes episodes of the player through the server, and remembers which ones the user
 * liked, as the server holds them when an episode loads.
 */
class LikeSongProcessorImpl(
    private val userService: UserService
) : LikeSongProcessor {

    private val scope = MainScope()

    private val likedSongIds = mutableSetOf<Long>()

    private var userJob: Job? = null

    /**
     * A second tap on a liked episode takes the like back. A logged-out user is sent to log in and
     * gets a failure without any network call.
     */
    override suspend fun like(activity: Activity, songId: Long): CommonResult<Boolean> {
        if (!userService.isLogin()) {
            userService.openLogin(activity, {}, {}, false)
            return CommonResult.create()
        }
        val liked = isLiked(songId)
        val body = QuickEnjoyLikeBody(BUSINESS_TYPE_DRAMA, songId)
        val apiResult = apiCall {
            if (liked) QuickEnjoyApi.api.cancelLike(body) else QuickEnjoyApi.api.like(body)
        }
        if (!apiResult.isSuccess) {
            return CommonResult.create(apiResult.code, apiResult.msg)
        }
        if (liked) likedSongIds.remove(songId) else likedSongIds.add(songId)
        return CommonResult(CommonConfig.get().api.successCode, !liked, null)
    }

    override fun isLiked(songId: Long): Boolean = songId in likedSongIds

    /** Takes the episode's like from the server's like state, for a signed-in user; the known state stays when that fails. */
    override suspend fun loadLiked(songId: Long): Boolean {
        if (!userService.isLogin()) return isLiked(songId)
        val params = hashMapOf("businessType" to BUSINESS_TYPE_DRAMA.toString(), "businessId" to songId.toString())
        val liked = apiCall { ApiServices.getApiService().getDetailCount(params) }.getOrNull()?.getIsLike()
        if (liked == true) likedSongIds.add(songId) else if (liked == false) likedSongIds.remove(songId)
        return isLiked(songId)
    }

    override fun register() {
        if (userJob != null) {
            return
        }
        userJob = scope.launch {
            // Forget the likes once the user logs out
            userService.userFlow().collectLatest {
                if (it == null) {
                    likedSongIds.clear()
                }
            }
        }
    }

    override fun unregister() {
        userJob?.cancel()
        userJob = null
    }

    companion object {
        private const val BUSINESS_TYPE_DRAMA = 1
    }
}
