package com.fenlator.main

import com.fenlator.mvc.mine.home.MineFragment

/**
 * 我的页构造入口
 */
object MineHomeFactory : Function0<MineFragment> {
    /**
     * 创建我的页
     */
    override fun invoke(): MineFragment = MineFragment()
}
