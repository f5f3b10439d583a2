package com.fenlator.ext

import com.blankj.utilcode.util.SizeUtils

/** dp to pixels with the display's density. */
val Float.dp: Int
    get() = SizeUtils.dp2px(this)
