package com.fenlator.service.likesong;

import android.app.Activity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * LikeSongProcessor：喜欢歌曲业务接口。
 */
public interface LikeSongProcessor {

    /**
     * 执行喜欢点赞操作
     * @param songId 歌曲 ID
     */
    Object like(Activity activity, long songId, ContinuationImpl continuation);

    /**
     * 查询歌曲点赞状态
     * @param songId 歌曲 ID
     * @return true（已点赞）false（未点赞）
     */
    boolean isLiked(long songId);

    /**
     * Paired with unregister; the shown code gives no other contract for either call.
     */
    void register();

    void unregister();
}
