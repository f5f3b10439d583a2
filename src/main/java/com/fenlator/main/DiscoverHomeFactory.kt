package com.fenlator.main

import com.fenlator.mvc.discover.home.HomeFragment

/**
 * 发现页构造入口
 */
object DiscoverHomeFactory : Function0<HomeFragment> {
    /**
     * 创建发现页
     */
    override fun invoke(): HomeFragment = HomeFragment()
}
