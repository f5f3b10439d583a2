package com.fenlator.main

import com.fenlator.mvc.category.CategoryFragment

/**
 * 分类页构造入口
 */
object CategoryTabFactory : Function0<CategoryFragment> {
    /**
     * 创建分类页
     */
    override fun invoke(): CategoryFragment = CategoryFragment()
}
