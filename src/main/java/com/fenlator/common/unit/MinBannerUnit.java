/*
 * Small banner strip for a home column. On first layout it configures the binding's
 * BannerViewPager and ties it to lifecycleOwner's lifecycle. It then installs a BannerPageAdapter
 * and a CallbackDispatcher built with this unit, and finally passes the column's banner data.
 */
package com.fenlator.common.unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.media3.exoplayer.CallbackDispatcher;
import com.blankj.utilcode.util.SizeUtils;

import app.api.BaseBindingLayout;
import goods.BannerPageAdapter;
import app.model4.HomeColumnListBean;
import androidx.core.content.ContextCompat;
import app.ui.common.UiUtils;

import com.fenlator.R;
import com.fenlator.databinding.UnitBannerMinBinding;
import com.zhpan.bannerview.BannerViewPager;
import androidx.lifecycle.Lifecycle;

@SuppressLint("ViewConstructor")
public final class MinBannerUnit extends BaseBindingLayout<UnitBannerMinBinding, HomeColumnListBean> {
    public MinBannerUnit(Context context, Object columnBean) {
        super(context, columnBean);
    }
    @Override
    public final void onFirstLayout() {
        //Banner
        BannerViewPager banner = binding.minBanner;
        // 6dp converted to pixels for the device density.
        banner.h(SizeUtils.dp2px(6f));
        banner.g.a().d = 0;
        banner.i(0);
        banner.g(
                ContextCompat.getColor(activity, R.color.pager_indicator_active_color)
                , ContextCompat.getColor(activity, R.color.pager_indicator_bg_color));
        // The same Lifecycle is passed to lifecycle.a together with banner and also stored in
        // banner.n.
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        lifecycle.a(banner);
        banner.n=lifecycle;
        banner.j();
        banner.n();
        //设置页面左右间距
        banner.l(getResources().getDimensionPixelOffset(R.dimen.tab_a_padding_l));
        //设置页面中多个页面之间的间距
        banner.m(2);
        banner.i = new BannerPageAdapter();//创建一个自定义布局的Adapter
        banner.k(new CallbackDispatcher(1, this));
        //设置数据
        banner.c(dataSource.getBannerData());
    }

    @Override
    public final FrameLayout.LayoutParams generateDefaultLayoutParams() {
        // Children added to this layout without their own params get MATCH_PARENT width and a
        // 101dp height.
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(getContext(),101));
    }
}
