/*
 * Returns a new SubscribeParams built with default arguments on every call.
 */
package com.fenlator.mvc.mine.local

import com.fenlator.mvc.novel.player.SubscribeParams

object NovelPlayerProvider : () -> SubscribeParams {
    override fun invoke(): SubscribeParams = SubscribeParams()
}
