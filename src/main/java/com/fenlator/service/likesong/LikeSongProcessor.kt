package com.fenlator.service.likesong

import android.app.Activity
import common.result.CommonResult

/**
 * LikeSongProcessor：喜欢歌曲业务接口。
 */
interface LikeSongProcessor {

    /**
     * 执行喜欢点赞操作
     * @param songId 歌曲 ID
     */
    suspend fun like(activity: Activity, songId: Long): CommonResult<Boolean>

    /**
     * 查询歌曲点赞状态
     * @param songId 歌曲 ID
     * @return true（已点赞）false（未点赞）
     */
    fun isLiked(songId: Long): Boolean

    /** Reads the song's like state from the server, then answers as [isLiked]. */
    suspend fun loadLiked(songId: Long): Boolean

    /**
     * Paired with unregister; the shown code gives no other contract for either call.
     */
    fun register()

    fun unregister()
}
