/*
 * Restores the saved queue before observing the current item with sessionObserver.
 */
package com.fenlator.service

/**
 * 恢复持久化队列后，开始观察当前歌曲。
 */
internal suspend fun PlayerControllerImpl.collectPlayerStart() {
    //restoreQueue 是挂起函数，需在协程中执行
    playlist.restoreQueue()
    playbackStateLiveData.observeForever(sessionObserver)
}
