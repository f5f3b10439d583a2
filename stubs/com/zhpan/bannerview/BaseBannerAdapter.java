// Stand-in for zhpan BannerViewPager (not served by Maven Central): what a banner's pages look like.
// Members keep the names the callers override: b() = the page layout, a(holder, item) = fill a page.
package com.zhpan.bannerview;

public abstract class BaseBannerAdapter<T> {
    public abstract int b();

    public abstract void a(BaseViewHolder<T> holder, T item);
}
