/*
 * Turns a tag into its display form, so "news" becomes "#news".
 */
package com.fenlator.mvc.feed.v3

/**
 * Hash前缀映射函数
 */
internal object HashPrefixMapper : (String) -> String {
    override fun invoke(tag: String): String = "#$tag"
}
