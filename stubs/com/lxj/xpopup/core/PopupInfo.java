// Stand-in for XPopup (not served by Maven Central): the option bag a popup is shown with.
// Fields keep the one-letter names the callers set (their meaning read from the callers and from the
// XPopup.Builder calls that set the same options): a = dismiss on Back, b = dismiss on a touch outside,
// d = the caller's own animator/anchor object (kept, not used), e = auto-dismiss, f = destroy on dismiss,
// g = centre horizontally, h = view mode, i = light status bar. An unset Boolean counts as true.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean a;
    public Boolean b;
    public Object d;
    public Boolean e;
    public boolean f;
    public boolean g;
    public boolean h;
    public boolean i;
}
