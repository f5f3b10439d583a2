package com.fenlator.main

import com.fenlator.mvc.feed.v3.FeedV3Fragment

/**
 * Feed 页构造入口
 */
object FeedTabFactory : Function0<FeedV3Fragment> {
    /**
     * 创建 Feed 页
     */
    override fun invoke(): FeedV3Fragment = FeedV3Fragment()
}
