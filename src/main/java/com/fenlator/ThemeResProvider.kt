package com.fenlator

/**
 * Supplies the main text color resource.
 */
internal object ThemeResProvider : () -> Int {
    /**
     * Always the same resource id, with no theme or mode check.
     */
    override fun invoke(): Int = R.color.text_main
}
