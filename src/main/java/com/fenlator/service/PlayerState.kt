package com.fenlator.service

/**
 * States are singletons with no equals override. Check them with `is` or against the object itself.
 */
sealed class PlayerState {
    object Ended : PlayerState()
    object Idle : PlayerState()
    object Paused : PlayerState()
    object Playing : PlayerState()
    object Preparing : PlayerState()
    object Ready : PlayerState()
    object Buffering : PlayerState()
    object Error : PlayerState()
    object Stopped : PlayerState()
}
