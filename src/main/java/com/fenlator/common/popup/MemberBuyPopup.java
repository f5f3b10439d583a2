/*
 * Bottom sheet for buying a membership product. A tab row picks one of two product groups, a
 * horizontal list shows that group's goods, a channel view picks the payment method, and a
 * separate coupon popup can set couponId. onLayoutReady wires the view model's LiveData to this
 * popup, then requests the balance and the goods for selectedTab. Tab changes and selectPayType
 * reload the goods, and a goods click records its id and asks for its coupons. Submit places an
 * order with goods id, coupon, method and price. startCountdown polls the order once a second
 * until 60 ticks pass or resultMode becomes 1. finishCountdown then resets that state and reports
 * 200003 or 200000.
 */
package com.fenlator.common.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import listeners.ItemClickListener;
import app.adapter2.CountdownProvider;
import app.api.SpacingItemDecoration;
import app.callback.BooleanObserver;
import app.callback.ResultDispatcher;
import app.callback.StateDispatcher;
import app.model3.BuyGoodsInfoBean;
import app.model3.ChannelListBean;
import app.model3.PayChannelBean;
import app.ui.common.UiUtils;
import com.fenlator.R;
import com.fenlator.base.v2.BaseBottomPopup;
import com.fenlator.common.CurrencyUtil;
import com.fenlator.databinding.PopupMemberBuyBinding;
import com.fenlator.mvc.goods.GoodsViewModel;
import com.fenlator.mvc.goods.MemberInfoContinuation;
import com.fenlator.mvc.goods.PayOrderDetailContinuation;
import com.fenlator.mvc.goods.V3PayOrderPlace;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.core.BasePopupView;
import listeners.BaseAdapter;
import com.blankj.utilcode.util.ToastUtils;
import user.UserInfo;
import app.util.IdUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MemberBuyPopup extends BaseBottomPopup<PopupMemberBuyBinding, Object> {

    public static final int DEFAULT_VALUE = 0;
    /**
     * 支付服务
     */
    public final GoodsViewModel goodsViewModel = new GoodsViewModel();
    /**
     * 商品列表适配器
     */
    public final CountdownProvider goodsAdapter = new CountdownProvider();
    /**
     * 弹窗业务类型
     */
    public int memberType = 1;
    /**
     * 当前选中的Tab
     */
    public int selectedTab = DEFAULT_VALUE;
    /**
     * 标记当前选中的商品code
     */
    public int productCode = 100001;
    /**
     * Tab隐藏标记
     */
    public boolean tabHidden = false;
    /**
     * 防止代码操作选中Tab时，误触发Tab切换监听器
     */
    public boolean switchingTab = false;
    /**
     * 当前单选的商品
     */
    public int selectedGoodsIndex = DEFAULT_VALUE;
    /**
     * 当前单选的商品Id
     */
    public long selectedGoodsId = DEFAULT_VALUE;
    /**
     * 当前使用的优惠券Id
     */
    public Long couponId = null;
    /**
     * 当前订单Id
     */
    public Long orderId = 0L;
    /**
     * 返回结果控制
     */
    public int resultMode = DEFAULT_VALUE;
    /**
     * 当前选中商品的价格
     */
    public Double selectedPrice = null;
    /**
     * 商品信息列表
     */
    public final ArrayList<BuyGoodsInfoBean> goodsList = new ArrayList<>();
    /**
     * tab切换监听
     */
    public final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onTabSelected(TabLayout.Tab tab) {
            // selectPayType sets switchingTab around its own tab selections and reloads
            // afterwards. This early return keeps a programmatic selection from loading the list
            // twice.
            if (switchingTab) return;

            // 用户切换Tab → 更新productCode + 刷新标题/价格
            if (tabHidden) {
                // Once the first tab is removed, the one remaining tab reports position 0 but
                // stands for the second group. So the group is forced to 1 instead of being read
                // from the position.
                selectedTab = 1;
                productCode = 100002;
                updateTitle(selectedTab);
                selectedPrice = null;
                goodsViewModel.loadVipGoodsList(selectedTab);
                return;
            }

            // Position 0 maps to product code 100001 and position 1 to 100002. Any other position
            // keeps the previous selectedTab, which is then reloaded.
            if (tab.getPosition() == 0) {
                selectedTab = 0;
                productCode = 100001;
                updateTitle(tab.getPosition());
            }

            if (tab.getPosition() == 1) {
                selectedTab = 1;
                productCode = 100002;
                updateTitle(tab.getPosition());
            }
            // Clearing the price makes submit show its toast until a price for the new group is
            // known.
            selectedPrice = null;
            goodsViewModel.loadVipGoodsList(selectedTab);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * 商品选购事件监听
     */
    public final ItemClickListener goodsClickListener = new ItemClickListener() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onItemClick(BaseAdapter<?, ?> adapter, View itemView, int position) {
            // All goods are deselected and only the clicked one is selected, then the whole list
            // is redrawn. This keeps the list single-choice.
            List<BuyGoodsInfoBean> goods = goodsAdapter.getData();
            goods.forEach(new MemberBuyItemDeselector());
            goods.get(position).setSelected(true);
            goodsAdapter.notifyDataSetChanged();
            selectedGoodsIndex = position;
            Long goodsId = ((BuyGoodsInfoBean) goodsAdapter.getData().get(position)).getGoodsId();
            // A null id becomes 0. That skips the coupon lookup, and a coupon popup opened later
            // is built for goods 0.
            selectedGoodsId = goodsId != null ? goodsId : 0;
            if (selectedGoodsId > DEFAULT_VALUE)
                goodsViewModel.loadCouponAvailableList(selectedGoodsId);
        }
    };

    /**
     * The coupon button only builds and shows a popup while this is null. The popup also receives
     * coupon-list responses, which are dropped while it is null.
     */
    public CouponListPopup couponPopup = null;
    public BuyQrCodePopup qrCodePopup = null;
    public BuyConfirmPopup confirmPopup = null;

    /**
     * Owned by startCountdown and finishCountdown. It is non-null only while an order is being
     * polled.
     */
    public Timer countdownTimer;
    public TimerTask countdownTask;
    public Timer refreshTimer;
    public long elapsedTime;
    /**
     * Counts down once per poll tick and is put back to 60 by finishCountdown.
     */
    public int countdownSeconds = 60;
    public CountdownTimerTask coinDialog;

    /**
     * memberType picks the title and gold-coin button texts in updateTitle: 2, 3, or anything
     * else.
     */
    public MemberBuyPopup(Context context, int memberType) {
        super(context);
        this.memberType = memberType;
    }

    @Override
    public int getMaxHeight() {
        return UiUtils.dpToPx(getContext(), 520.0F);
    }

    @Override
    public final void onClick(View v) {
        if (v.equals(binding.memberCouponList) && couponPopup == null) {
            // The popup is built with the goods selected last, so its coupons belong to that goods
            // id.
            couponPopup = new CouponListPopup(getContext(), selectedGoodsId);
            com.lxj.xpopup.core.PopupInfo popupInfo = new com.lxj.xpopup.core.PopupInfo();
            popupInfo.a = Boolean.TRUE;
            popupInfo.e = Boolean.TRUE;
            popupInfo.f = true;
            popupInfo.g = true;
            popupInfo.i = false;
            popupInfo.h = true;
            popupInfo.b = Boolean.TRUE;
            BasePopupView popupView = couponPopup;
            popupView.a = popupInfo;
            popupView.q();
            // Both action ids store the extra as couponId. The cast allows a null extra, which
            // clears the coupon.
            couponPopup.setOnPopupClickListener((popup, actionId, view, extra) -> {
                Long id = (Long) extra;
                if (actionId == 100000) {
                    couponId = id;
                }
                if (actionId == 100001) {
                    couponId = id;
                }
            });
            return;
        }
        if (v.equals(binding.memberPopSubmit)) {
            // A price and a payment method must both be chosen before an order is placed.
            if (selectedPrice == null) {
                ToastUtils.showShort(getContext().getString(R.string.str_0e75078cbe29));
                return;
            }
            String payMethod = binding.memberPayChannel.getSelectPayMethod();
            // 未选择支付类型阻止往下处理
            if (payMethod == null) {
                ToastUtils.showShort(getContext().getString(R.string.str_e6b8071e6eae));
                return;
            }
            // toPlainString never uses exponent notation, so a price is sent as "30" or "12.5" and
            // never as "3E+1".
            String price = IdUtils.toBigDecimal(selectedPrice).toPlainString();
            // The answer lands in getOrderDetail, which onLayoutReady hands to a StateDispatcher.
            me.hgj.jetpackmvvm.ext.c_2.c(goodsViewModel,
                    new V3PayOrderPlace(selectedGoodsId, couponId, payMethod, price, null),
                    goodsViewModel.getOrderDetail());
        }
        if (v.equals(binding.memberGoldCoin)) {
            if (popupClickListener != null) {
                // Forwards action 100001 with the clicked view and its tag, then calls c().
                popupClickListener.onPopupClick(this, 100001, v, v.getTag());
            }
            c();
        }
    }

    @Override
    public final void onContentAttached() {
        binding.memberCouponList.setOnClickListener(this);
        // The gold-coin button only gets a listener when the site config is enabled. initViews
        // also hides it in that case.
        if (CurrencyUtil.getSiteConfig().enabled)
            binding.memberGoldCoin.setOnClickListener(this);
        binding.memberPopSubmit.setOnClickListener(this);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onLayoutReady() {
        goodsViewModel.getDetailInfo().observe(this, resp -> {
            switch (resp.getStatus()) {
                // Case 1 has no break and drops into case 0, which only breaks, so nothing else
                // runs.
                case 1:
                    UserInfo data = resp.getData();
                    binding.memberBalance.setText(CurrencyUtil.getLocalizedString(getContext(), R.string.str_2750e85c1ab2, data.getBambooBeanBalance()));
                case 0:
                    break;
            }
        });
        me.hgj.jetpackmvvm.ext.c_2.c(goodsViewModel,
                new MemberInfoContinuation(1, null),
                goodsViewModel.getDetailInfo());

        goodsViewModel.getVipGoodsList().observe(this, resp -> {
            switch (resp.getStatus()) {
                case 1:
                    List<BuyGoodsInfoBean> data = resp.getData();
                    goodsAdapter.setItems(data);
                    goodsAdapter.notifyDataSetChanged();
                    break;
                case 0:
                    AlertHelper.show(getContext(), resp.getE(),
                            getContext().getString(R.string.str_6e041abcd4e7));
                    break;
            }
        });
        // The first load uses selectedTab, which is 0 unless selectPayType has already run.
        goodsViewModel.loadVipGoodsList(selectedTab);

        goodsViewModel.getCouponAvailableList().observe(this, resp -> {
            switch (resp.getStatus()) {
                case 1:
                    if (couponPopup == null) return;
                    couponPopup.apply(resp.getData());
                    break;
                case 0:
                    ToastUtils.showShort(resp.getE());
                    break;
            }
        });

        ResultDispatcher priceDispatcher = new ResultDispatcher(7, this);
        goodsViewModel.getPriceEvent().observe(this, priceDispatcher);

        // A channel is offered only if PayChannels reports it as supported. An unsupported one is
        // passed as null.
        binding.memberPayChannel.setDataSource(new PayChannelBean(
                payment.PayChannels.isSupported("wxpay") ? new ChannelListBean("wxpay", 2L) : null,
                payment.PayChannels.isSupported("alipay") ? new ChannelListBean("alipay", 2L) : null));

        goodsViewModel.getOrderDetail().observe(this, new StateDispatcher(this, 4));

        // getMediaPlace receives the order lookups issued by each countdown tick.
        goodsViewModel.getMediaPlace().observe(this, new BooleanObserver(this, 2));

    }

    @SuppressLint("SimpleDateFormat")
    public final void startCountdown() {
        // Cancelling the old timer means a restart never leaves two timers polling at once.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new Timer(); // 创建新的定时器
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                // java.util.Timer runs this on its own thread, first with no delay and then every
                // 1000 ms.
                countdownSeconds--;
                // 按订单Id查询订单
                me.hgj.jetpackmvvm.ext.c_2.c(goodsViewModel,
                        new PayOrderDetailContinuation(orderId, null),
                        goodsViewModel.getMediaPlace());

                // 倒计时结束或支付成功时结束计时
                if (countdownSeconds == 0 || resultMode == 1) {
                    // Counting from 60, tick 1 leaves 59 and tick 60 leaves 0. That makes at most
                    // 60 lookups over about 59 seconds, unless resultMode turns 1 first.
                    finishCountdown();
                }

            }
        };
        countdownTimer.schedule(countdownTask, 0, 1000);
    }

    public final void finishCountdown() {
        // A countdown must be running when this is called, because countdownTask and
        // countdownTimer are dereferenced without null checks.
        countdownTask.cancel();
        countdownTask = null;
        countdownTimer.cancel();
        countdownTimer.purge();
        countdownTimer = null;
        countdownSeconds = 60;
        // The counter and orderId are reset before reporting, so the next startCountdown begins
        // clean. resultMode 1 reports 200003, and anything else reports 200000.
        orderId = 0L;
        if (popupClickListener == null) return;
        if (resultMode == 1) {
            popupClickListener.onPopupClick(this, 200003, null, null);
        } else {
            popupClickListener.onPopupClick(this, 200000, null, null);
        }
    }

    @Override
    public final void initViews() {
        binding.memberGoods.addItemDecoration(new SpacingItemDecoration(getContext(), 0, 10));
        binding.memberGoods.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        binding.memberGoods.setAdapter(goodsAdapter);
        goodsAdapter.onItemClickListener = goodsClickListener;
        binding.memberTab.addOnTabSelectedListener(tabSelectedListener);
        int tab;
        // A hidden first tab means group 1. getSelectedTabPosition returns -1 when no tab is
        // selected, so that case is clamped to 0.
        if (tabHidden) {
            tab = 1;
        } else {
            tab = binding.memberTab.getSelectedTabPosition();
            if (tab < 0) tab = 0;
        }
        updateTitle(tab);

        CurrencyUtil.CurrencyConfig config = CurrencyUtil.getSiteConfig();
        binding.memberGoldCoin.setVisibility(config.enabled ? View.VISIBLE : View.GONE);
        binding.memberBalance.setVisibility(config.enabled ? View.VISIBLE : View.GONE);
        // Clearing the popup references lets the coupon button build a fresh popup after the views
        // are initialised.
        couponPopup = null;
        confirmPopup = null;
    }

    /**
     * 按类型选中Tab（类型为2时移除第一个Tab），并重新加载商品列表
     */
    public final void selectPayType(int type) {
        // Type 1 selects tab 0 and type 2 selects tab 1. For any other type getTabAt returns null,
        // no tab branch below runs, and the old selectedTab is reloaded.
        if (type == 2) tabHidden = true;

        switchingTab = true;
        int tab = type - 1;
        TabLayout.Tab tabItem = binding.memberTab.getTabAt(tab);
        if (tabItem != null) tabItem.select();

        // The tab count check means a repeat call with type 2 never removes the last tab. Example:
        // tab 1 is selected, tab 0 is removed, and the survivor sits at index 0. Only if index 0
        // was selected is it reselected explicitly.
        if (tabHidden && binding.memberTab.getTabCount() > 1) {
            int previousIndex = binding.memberTab.getSelectedTabPosition();
            binding.memberTab.removeTabAt(0);
            if (previousIndex == 0) {
                binding.memberTab.selectTab(binding.memberTab.getTabAt(0), true);
            }
        }

        // The flag is cleared before the reload, so later user taps reach the listener again.
        switchingTab = false;

        if (tab == DEFAULT_VALUE) {
            selectedTab = DEFAULT_VALUE;
            productCode = 100001;
            updateTitle(tab);
        }

        if (tab == 1) {
            selectedTab = 1;
            productCode = 100002;
            updateTitle(tab);
        }

        selectedPrice = null;
        goodsViewModel.loadVipGoodsList(selectedTab);
    }

    /**
     * Tab 1 picks the second group's title. Any other value, including 0, picks the first group's
     * title.
     */
    public final void updateTitle(int tab) {
        if (memberType == 2) {
            binding.memberTitle.setText(tab == 1 ? R.string.str_a479e1d9ebb4 : R.string.str_bcbcccd6fe9b);
            binding.memberGoldCoin.setText(CurrencyUtil.getLocalizedString(this.getContext(), 2131953743));
        } else if (memberType == 3) {
            binding.memberTitle.setText(tab == 1 ? R.string.str_686c0fe47f60 : R.string.str_e7acb691f6b9);
            binding.memberGoldCoin.setText(CurrencyUtil.getLocalizedString(this.getContext(), R.string.str_deeba1b3e6e9));
        } else {
            binding.memberTitle.setText(tab == 1 ? R.string.str_d38187dd18eb : R.string.str_192c1ac14bb7);
            binding.memberGoldCoin.setText(CurrencyUtil.getLocalizedString(this.getContext(), R.string.str_dd4a976b24d6));
        }
    }

}
