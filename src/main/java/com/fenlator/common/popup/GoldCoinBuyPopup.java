/*
 * Bottom sheet for paying for the current chapter, or the whole title, out of the balance from the
 * member info. onLayoutReady registers observers on the view model's price, member-info,
 * coupon-list and success LiveData, then requests the price and the member info. Whichever of
 * price and balance arrives last sets the submit label and Boolean tag through updateSubmitButton.
 * The two check boxes switch buyScope and the cost shown. Submit either places an order with
 * chapterId, buyScope and orderId, or reports 200004 through notifyResult, which passes only the
 * first result to the listener.
 */
package com.fenlator.common.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import androidx.lifecycle.LifecycleOwner;

import app.model3.AnthologyPriceBean;
import app.model4.DetailChapterItem;
import app.ui.common.UiUtils;
import com.fenlator.R;
import com.fenlator.base.v2.BaseBottomPopup;
import com.fenlator.common.CurrencyUtil;
import com.fenlator.databinding.PopupGoldCoinBuyBinding;
import com.fenlator.mvc.goods.DetailPriceContinuation;
import com.fenlator.mvc.goods.GoodsViewModel;
import com.fenlator.mvc.goods.MemberInfoContinuation;
import com.fenlator.mvc.goods.PayOrderMediaPlaceContinuation;
import com.blankj.utilcode.util.ToastUtils;
import user.UserInfo;

@SuppressLint("ViewConstructor")
public class GoldCoinBuyPopup extends BaseBottomPopup<PopupGoldCoinBuyBinding, DetailChapterItem> {

    public static final int DEFAULT_STATE = 0;

    /**
     * Each popup owns its own view model, so every observer registered in onLayoutReady listens
     * only to requests made by this popup.
     */
    public final GoodsViewModel goodsViewModel = new GoodsViewModel();

    /**
     * Read only in initViews, where 2 and 3 pick their own header and member-button texts and any
     * other value gets the default header.
     */
    public final int popupType;
    public final Long orderId;
    public final Long chapterId;
    /**
     * Here 1 means the current chapter and 0 the whole title, matching the two branches of the
     * price observer. The price response and the check boxes overwrite it, and the order request
     * sends it.
     */
    public int buyScope = 1;
    public int discountTier = 0;
    /**
     * Stays null until the member info arrives. While it is null, submit shows an error toast and
     * the check boxes ignore clicks.
     */
    public UserInfo balance = null;
    public AnthologyPriceBean priceInfo = null;
    /**
     * One-way latch set by notifyResult, so the listener hears at most one result from this popup.
     */
    public boolean submitted = false;

    public GoldCoinBuyPopup(Context context, int popupType, Long orderId, Long chapterId) {
        super(context);
        this.popupType = popupType;
        this.orderId = orderId;
        this.chapterId = chapterId;
    }

    @Override
    public int getMaxHeight() {
        // 520 dp is converted to pixels for the current screen density, so the cap scales with the
        // device.
        return UiUtils.dpToPx(getContext(), 520.0F);
    }

    @Override
    public final void onClick(View v) {
        if (v.equals(binding.goldSubmit)) {
            // Submit needs both responses, because the cost comes from priceInfo and the
            // affordability check from balance.
            if (priceInfo == null || balance == null) {
                ToastUtils.showShort(getContext().getString(R.string.media_price_error));
                return;
            }
            // The tag is the Boolean written by updateSubmitButton, true only when the balance
            // covers the cost. Boolean.TRUE.equals treats a missing tag as false, so the request
            // is only placed after that check has passed.
            if (Boolean.TRUE.equals(v.getTag())) {
                // The request carries chapterId, buyScope and orderId, and its answer lands in
                // getSuccessFlag, which the host screen observes.
                me.hgj.jetpackmvvm.ext.c_2.c(goodsViewModel,
                        new PayOrderMediaPlaceContinuation(chapterId, buyScope, orderId, null),
                        goodsViewModel.getSuccessFlag());
            } else {
                notifyResult(200004);
            }
        }
        if (v.equals(binding.goldMember)) {
            notifyResult(200002);
        }
        // Every click that gets past the missing-data toast reaches c(): after placing an order,
        // after 200004 and after 200002.
        c();
    }

    @Override
    public final void onContentAttached() {
        binding.goldSubmit.setOnClickListener(this);
        binding.goldMember.setOnClickListener(this);
    }

    @Override
    public final void onLayoutReady() {
        // Status 0 shows resp.getE() in an alert, and status 1 takes the price. Any other status
        // is ignored.
        goodsViewModel.getDetailPrice().observe(this, resp -> {
            switch (resp.getStatus()) {
                case 0:
                    AlertHelper.show(getContext(), resp.getE(),
                            getContext().getString(R.string.str_e6c118ae9a8f));
                    break;
                case 1:
                    priceInfo = resp.getData();
                    // With no data priceInfo is now null, so submit stays blocked by the toast and
                    // the check boxes stay inert.
                    if (priceInfo == null) {
                        return;
                    }
                    // The server picks the starting scope. Only 1 and 0 have UI, so any other
                    // value leaves both boxes unchecked and the button untouched.
                    buyScope = priceInfo.getBuyScope();
                    discountTier = priceInfo.getDiscountTier();
                    if (buyScope == 1) {
                        binding.goldChapterText.setText(
                                CurrencyUtil.getLocalizedString(getContext(), R.string.str_e5baae1758cc, priceInfo.getCurChapterPrice()));
                        binding.goldChapterCheck.setChecked(true);
                        binding.goldChapterCheck.setTag(priceInfo.getCurChapterPrice());
                        // Example: a price of 4.5 rounds to 5, so the button compares the balance
                        // against 5.
                        int cost = toRoundedInt(priceInfo.getCurChapterPrice());
                        updateSubmitButton(cost);
                    }
                    if (buyScope == 0) {
                        binding.goldWholeText.setText(
                                CurrencyUtil.getLocalizedString(getContext(), R.string.str_e5baae1758cc, priceInfo.getAllMediaPrice()));
                        binding.goldWholeCheck.setChecked(true);
                        binding.goldWholeCheck.setTag(priceInfo.getAllMediaPrice());
                        int cost = toRoundedInt(priceInfo.getAllMediaPrice());
                        updateSubmitButton(cost);
                    }
                    break;
            }
        });

        // Unboxing the Long requires chapterId to be non-null, otherwise this line throws
        // NullPointerException.
        long chapterId = this.chapterId;
        me.hgj.jetpackmvvm.ext.c_2.c(goodsViewModel,
                new DetailPriceContinuation(chapterId, null),
                goodsViewModel.getDetailPrice());

        goodsViewModel.getDetailInfo().observe(this, resp -> {
            switch (resp.getStatus()) {
                case 0:
                    ToastUtils.showShort(resp.getE());
                    break;
                case 1:
                    balance = resp.getData();
                    binding.goldBalance.setText(CurrencyUtil.getLocalizedString(getContext(), R.string.str_accd302083d7, balance.getBambooBeanBalance()));
                    // Balance and price can arrive in either order. If the price came first, the
                    // button is re-checked now that the balance is known. Otherwise cost 0 passes
                    // any non-negative balance, but submit is still held back by the null-price
                    // toast.
                    if (priceInfo != null) {
                        int cost = toRoundedInt(priceInfo.getCurChapterPrice());
                        updateSubmitButton(cost);
                    } else {
                        updateSubmitButton(0);
                    }
                    break;
            }
        });
        me.hgj.jetpackmvvm.ext.c_2.c(goodsViewModel,
                new MemberInfoContinuation(1, null),
                goodsViewModel.getDetailInfo());
        // No coupon request is made here. This observer only toasts errors for that LiveData.
        goodsViewModel.getMemberCouponList().observe(this, resp -> {
            switch (resp.getStatus()) {
                case 0:
                    ToastUtils.showShort(resp.getE());
                    break;
            }
        });
        // The popup closes on submit, before the server answers, so the answer is observed with
        // the screen that holds the popup: an unlock reports 200003 (the reader reloads the chapter),
        // a coin refusal 200004 (the top-up) and any other refusal shows its error (DispatchObserver 6).
        LifecycleOwner host = (LifecycleOwner) top.wangchenyan.common.ext.ContextExKt.findActivity(getContext());
        // The cast requires the activity found from the context to implement LifecycleOwner,
        // otherwise it throws ClassCastException.
        goodsViewModel.getSuccessFlag().observe(host, new app.ui.DispatchObserver(6, this));
    }

    @Override
    public final void initViews() {
        binding.goldChapterCheck.setOnClickListener(checkChangeListener);
        binding.goldWholeCheck.setOnClickListener(checkChangeListener);
        // Only types 2 and 3 relabel the member button. Other types keep the label from the
        // layout.
        if (popupType == 2) {
            binding.goldHeader.setText(CurrencyUtil.getLocalizedString(getContext(), 2131953743));
            binding.goldMember.setText(R.string.str_dd885cdf8b08);
        } else if (popupType == 3) {
            binding.goldHeader.setText(CurrencyUtil.getLocalizedString(getContext(), R.string.str_deeba1b3e6e9));
            binding.goldMember.setText(R.string.str_2c8bb6d6e4a0);
        } else {
            binding.goldHeader.setText(CurrencyUtil.getLocalizedString(getContext(), R.string.str_dd4a976b24d6));
        }
    }

    /**
     * Null, zero and negative amounts give 0, which the check-box listener treats as not
     * purchasable. Other amounts round half up, so 2.5 gives 3 and 2.4 gives 2.
     */
    public static int toRoundedInt(Double n) {
        if (n == null || n <= 0) return 0;
        return (int) Math.round(n);
    }

    /**
     * Both boxes are cleared first. If the clicked option costs 0 the method returns with both
     * unchecked, and buyScope and the button keep their old values.
     */
    public final View.OnClickListener checkChangeListener = v -> {
        if (priceInfo == null || balance == null) return;
        binding.goldChapterCheck.setChecked(false);
        binding.goldWholeCheck.setChecked(false);

        if (v.equals(binding.goldChapterCheck)) {
            int cost = toRoundedInt(priceInfo.getCurChapterPrice());
            if (cost <= 0) return;
            buyScope = 1;
            binding.goldChapterCheck.setChecked(true);
            updateSubmitButton(cost);
        }

        if (v.equals(binding.goldWholeCheck)) {
            int cost = toRoundedInt(priceInfo.getAllMediaPrice());
            if (cost <= 0) return;
            buyScope = 0;
            binding.goldWholeCheck.setChecked(true);
            updateSubmitButton(cost);
        }
    };

    /**
     * The latch is set before the listener call, so a second submit or member click never reports
     * again.
     */
    public final void notifyResult(int result) {
        if (submitted) return;
        submitted = true;
        if (popupClickListener != null) {
            popupClickListener.onPopupClick(this, result, null, null);
        }
    }

    /**
     * The balance may equal the cost. Example: balance 5 and cost 5 shows the cost label with tag
     * true, while balance 3 shows the top-up label with tag false.
     */
    public final void updateSubmitButton(int cost) {
        if (balance == null || balance.getBambooBeanBalance() < cost) {
            binding.goldSubmit.setText(CurrencyUtil.getLocalizedString(getContext(), R.string.str_aaf632a76468));
            binding.goldSubmit.setTag(false);
            return;
        }

        binding.goldSubmit.setText(CurrencyUtil.getLocalizedString(getContext(), 2131951984, cost));
        binding.goldSubmit.setTag(true);
    }

}
