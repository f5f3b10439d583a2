/*
 * Primary-click handler that only dismisses the guide popup it is given.
 */
package com.fenlator.mvc.activity

val dismissPopupOnClick = { v: ActivityGuidePopup -> v.dismiss() }
