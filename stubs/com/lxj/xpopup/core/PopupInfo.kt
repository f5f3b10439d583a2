// Stand-in for XPopup (not served by Maven Central): the option bag a popup is shown with.
// Fields keep the one-letter names the callers set (their meaning read from the callers and from the
// XPopup.Builder calls that set the same options): a = dismiss on Back, b = dismiss on a touch outside,
// d = the caller's own animator/anchor object (kept, not used), e = auto-dismiss, f = destroy on dismiss,
// g = centre horizontally, h = view mode, i = light status bar. An unset Boolean counts as true.
// The app's readable copy of this class (popup.PopupOptions) names the same options; its callers use
// this class, and those names read and write the letters. Options no letter stands for are plain fields.
package com.lxj.xpopup.core

class PopupInfo {
    @JvmField var a: Boolean? = null
    @JvmField var b: Boolean? = null
    @JvmField var d: Any? = null
    @JvmField var e: Boolean? = null
    @JvmField var f = false
    @JvmField var g = false
    @JvmField var h = false
    @JvmField var i = false

    var dismissWithBackPress: Boolean? get() = a; set(value) { a = value }
    var dismissOnTouchOutside: Boolean? get() = b; set(value) { b = value }
    var autoDismiss: Boolean? get() = e; set(value) { e = value }
    var isDestroyOnDismiss: Boolean get() = f; set(value) { f = value }
    var isCenterHorizontal: Boolean get() = g; set(value) { g = value }
    var isViewMode: Boolean get() = h; set(value) { h = value }
    var isLightStatusBar: Boolean get() = i; set(value) { i = value }

    /** The content's height in px; 0 lets it wrap. */
    var popupHeight = 0
    /** Shade the screen behind the popup. */
    var hasShadowBg = true
    /** Take focus once shown, so Back reaches the popup. */
    var isRequestFocus = true
    var hasBlurBg = false
    var enableDrag = true
    var moveUpToKeyboard = true
    var autoFocus = false
    var lightNavigationBar = false
    var darkBackground = false
}
