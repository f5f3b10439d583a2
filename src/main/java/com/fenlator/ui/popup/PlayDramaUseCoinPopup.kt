/*
 * Shows a popup for paying for one episode, with a coin option, a discount option and a VIP
 * option. setUpViews checks the site config and login, then binds and styles the views, creates a
 * skeleton screen and wires the click dispatchers. Price data observed on BuyViewModel reaches
 * applyPriceInfo, which rescales the prices, fills the labels and hides the skeleton.
 * selectPayType stores the chosen option and price, and updateBuyButton turns that choice and
 * balance into the buy button's label, colors and tag. showCoinBuyPopup hands off to
 * PlayMediaBuyPopup and forwards the unlock and VIP callbacks. setUpViews can return before
 * binding is set, so later methods either check for that or catch the failure.
 */
package com.fenlator.ui.popup

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import popup.DismissListener
import androidx.core.content.ContextCompat
import com.fenlator.utils.PriceFormatter.formatDuration
import androidx.appcompat.app.AppCompatActivity
import app.listeners2.ClickDispatcher
import app.model.GetBuyPriceBean
import app.model2.MediaChapterBean
import app.ui2.ClickDispatcher as OptionClickListener
import app.ui.listener.MultiClickListener
import com.bumptech.glide.Glide
import com.fenlator.R
import com.fenlator.base.BaseDialogViewModel
import com.fenlator.common.CurrencyUtil
import com.fenlator.common.guide.DispatchingClickListener
import com.fenlator.common.guide.DispatchingClickListener2
import com.fenlator.customer.service.v3.MultiActionClickListener2
import com.fenlator.databinding.PlayDramaUseCoinPopupBinding
import com.fenlator.ext.checkTagDebug
import com.fenlator.ext.checkTagInfo
import com.fenlator.mvc.account.service.UserService
import com.fenlator.ui.popup.viewmodel.BuyViewModel
import com.fenlator.ui.skeleton.ViewSkeletonScreen
import com.lxj.xpopup.core.PopupInfo
import java.util.Locale

@SuppressLint("ViewConstructor")
class PlayDramaUseCoinPopup(
    context: AppCompatActivity,
    val userService: UserService,
    val episode: MediaChapterBean,
    private val fallbackCount: Int,
    private var regularPrice: Double,
    private var discountPrice: Double,
    private val unlockFlag: String?
) : BaseDialogViewModel<BuyViewModel>(context) {

    val TAG = PlayDramaUseCoinPopup::class.simpleName

    lateinit var binding: PlayDramaUseCoinPopupBinding
    lateinit var skeletonScreen: ViewSkeletonScreen
    lateinit var buyZhudouCallBack: (String, Int) -> Unit
    lateinit var openVipCallBack: (String) -> Unit
    /**
     * JvmName gives this function a different JVM name, so it does not clash with the getter
     * generated for the openVipCallBack property. The wrapper reads openVipCallBack only when it
     * is invoked, so calling it before the property is set throws.
     */
    @JvmName("openVipCallBackOf")
    fun getOpenVipCallBack(): OpenVipCallBack = OpenVipCallBack { openVipCallBack(it) }
    lateinit var jiesuoCallBack: (Boolean) -> Unit
    private var dismissListener: DismissListener? = null

    /**
     * 0投币, 1折扣币, 3开通vip
     */
    var payType = 0

    // 当前选中的付费价格
    private var selectedPrice = 0.0
    /**
     * Nothing in this class assigns balance, so it stays 0.0 unless a caller sets it. At 0.0, any
     * positive selectedPrice makes updateBuyButton take its insufficient-balance branch.
     */
    var balance = 0.0

    private val buyViewModel: BuyViewModel
        get() = mViewModel

    override fun getVmClazz(): Class<BuyViewModel> = BuyViewModel::class.java

    @SuppressLint("SetTextI18n")
    override fun afterViewModelCreated() {
        // Observing with this popup as the lifecycle owner stops updates once it is destroyed.
        // Null emissions are ignored, so a null value never clears labels that are already filled.
        buyViewModel.buyPriceData.observe(this) { v_ ->
            if (v_ != null) {
                checkTagInfo(TAG)
                applyPriceInfo(v_)
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.play_drama_use_coin_popup

    fun setDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun setUpViews() {
        super.setUpViews()

        // Both early returns leave binding and skeletonScreen unset, which is why applyPriceInfo
        // checks isInitialized and onDestroy catches exceptions.
        if (!CurrencyUtil.getSiteConfig().enabled) {
            c()
            return
        }

        // An unauthenticated user is sent to login and gets no views or listeners, so
        // selectPayType would throw if it were called.
        if (!userService.isAuthenticated) {
            checkTagDebug(TAG)
            userService.openLogin(getActivity())
            return
        }

        binding = PlayDramaUseCoinPopupBinding.bind(popupImplView)

        val contentColor = ContextCompat.getColor(hostContext, R.color.popup_text_main)
        val accentColor = ContextCompat.getColor(hostContext, R.color.popup_text_sub)
        val dividerColor = ContextCompat.getColor(hostContext, R.color.popup_divider)

        binding.contentLayout.setBackgroundResource(R.drawable.bg_popup_top_corner)
        listOf(
            binding.discountText,
            binding.cancelText,
            binding.balanceText,
            binding.noteText,
            binding.subtitleText,
            binding.coinCountText
        ).forEach { textView ->
            textView.setTextColor(contentColor )
        }
        listOf(
            binding.confirmText,
            binding.priceText,
            binding.hintText
        ).forEach { textView ->
            textView.setTextColor(accentColor )
        }
        binding.divider.setBackgroundColor( dividerColor)

        binding.cancelText.text = episode.name
        binding.priceText.text = formatDuration(episode.duration)

        Glide.with(this).load(episode.coverImgUrl).centerCrop().into(binding.avatarImage)

        // Permission 1 and 2 get their own icons, and every other value, including 0, falls back
        // to icon_vip_none.
        val vipDrawable = when (episode.permission) {
            1 -> hostContext.getDrawable(R.drawable.ic_vip_1)
            2 -> hostContext.getDrawable(R.drawable.ic_vip_3)
            else -> hostContext.getDrawable(R.mipmap.icon_vip_none)
        }
        binding.imageLeft.setImageDrawable(vipDrawable)

        // Permission below 2 shows option balanceRow and gives priceRow a start margin. Otherwise
        // priceRow stands alone with no margin.
        binding.balanceRow.setVisibility(if (episode.permission < 2) View.VISIBLE else View.GONE)
        binding.priceRow.setVisibility( View.VISIBLE )

        val coinParams = binding.priceRow.layoutParams as LinearLayout.LayoutParams
        coinParams.marginStart = if (episode.permission < 2) hostContext.resources.getDimensionPixelSize(R.dimen.pay_option_margin) else 0
        binding.priceRow.layoutParams = coinParams

        // An unlockFlag of "0" hides the discount row (subtitleText, titleText) and its selector
        // imageCenter, so pay type 1 cannot be picked from the view.
        if (unlockFlag == "0") {
            binding.subtitleText.setVisibility(View.GONE)
            binding.titleText.setVisibility(View.GONE)
            binding.imageCenter.setVisibility(View.GONE)
        }

        // Above permission 1, selector closeImage for pay type 3 is hidden and balanceText is drawn
        // struck through.
        if (episode.permission > 1) {
            binding.closeImage.setVisibility(View.GONE)
            binding.balanceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }

        skeletonScreen = ViewSkeletonScreen(binding.contentLayout , hostContext)

        // Each listener receives this popup. clearClickListeners removes the same seven in
        // onDestroy, so any new listener added here needs a matching line there.
        binding.imageRight.setOnClickListener(ClickDispatcher(24, this))
        binding.balanceRow.setOnClickListener(MultiClickListener(14, this))
        binding.priceRow.setOnClickListener(MultiClickListener(14, this))
        binding.buyButton.setOnClickListener(MultiActionClickListener2(17, this))
        binding.closeImage.setOnClickListener(OptionClickListener(20, this))
        binding.imageCenter.setOnClickListener(DispatchingClickListener(17, this))
        binding.arrowImage.setOnClickListener(DispatchingClickListener2(22, this))

        userService.openLogin(hostContext, onLogin = CoinPopupLoginCallback(this))
    }

    fun showCoinBuyPopup() {
        checkTagDebug(TAG)
        val dialog = PlayMediaBuyPopup(
            hostContext,
            userService,
            buyViewModel,
            PlayMediaBuyPopup.BuyType.COIN,
            episode
        )
        // Each callback is captured only if it has been set, and is null otherwise. The lambdas
        // below then use ?.invoke and skip unset callbacks instead of throwing
        // UninitializedPropertyAccessException.
        val unlockCallback = if (this::jiesuoCallBack.isInitialized) jiesuoCallBack else null
        val memberCallback = if (this::openVipCallBack.isInitialized) openVipCallBack else null
        dialog.buyZhudouCallBack = { result, _ ->
            if (result == "1") {
                checkTagDebug(TAG)
            }
        }
        dialog.setJiesuoCallBack { success -> unlockCallback?.invoke(success) }
        // Only a true result is forwarded, with the tier label picked from the episode: permission
        // 0 or 1 gives "VIP", and 2 or more gives "SVIP".
        dialog.setOpenVipCallBack { vip ->
            if (vip) memberCallback?.invoke(if (episode.permission < 2) "VIP" else "SVIP")
        }
        c()
        getActivity()
        // !false is true, so every PopupInfo flag below is on except isLightStatusBar.
        val isCenterHorizontal = !false
        dialog.a = PopupInfo().also {
            it.autoDismiss = !false
            it.dismissOnTouchOutside = !false
            it.dismissWithBackPress = !false
            it.isDestroyOnDismiss = !false
            it.isCenterHorizontal = isCenterHorizontal
            it.isLightStatusBar = false
            it.isViewMode = !false
        }
        dialog.q()
    }

    /**
     * Only type 1 charges the discount price. Types 0 and 3, and any other value, use the regular
     * price. The selectors are closeImage for 3, imageCenter for 1 and arrowImage for 0.
     */
    fun selectPayType(type: Int) {
        payType = type
        // Each type is checked separately: with discountPrice 80.0 and regularPrice 100.0, type 1
        // gives 80.0, while types 0 and 3 give 100.0. updateBuyButton must run afterwards, because
        // the button reads payType and selectedPrice.
        selectedPrice = if (payType == 1) discountPrice else regularPrice
        binding.closeImage.setImageResource(if (payType == 3) R.drawable.ic_checked_selected else R.drawable.ic_checked_normal)
        binding.imageCenter.setImageResource(if (payType == 1) R.drawable.ic_checked_selected else R.drawable.ic_checked_normal)
        binding.arrowImage.setImageResource(if (payType == 0) R.drawable.ic_checked_selected else R.drawable.ic_checked_normal)
        updateBuyButton()
    }

    private fun applyPriceInfo(info: GetBuyPriceBean) {
        // Updates that arrive after setUpViews returned early are dropped, because no views exist
        // to fill.
        if (!this::binding.isInitialized) return
        checkTagDebug(TAG)
        hideSkeleton()

        // Both prices are multiplied by 100, so a price of 1.5 becomes 150.0 in every label and
        // comparison below. Setting them here overrides the values passed to the constructor.
        // selectedPrice is reset to the regular price without touching payType, so a selected
        // discount option is not re-priced until selectPayType runs again.
        regularPrice = info.price.toDouble() * 100
        discountPrice = info.discountPrice.toDouble() * 100
        selectedPrice = regularPrice

        // A null or non-positive chapterNum falls back to the constructor count: chapterNum 0 with
        // fallbackCount 12 shows 12.
        val totalCount = episode.chapterNum?.takeIf { it > 0 } ?: fallbackCount
        binding.confirmText.text = hostContext.getString(R.string.collect_drama_hitngs, totalCount)
        binding.noteText.text = when (episode.businessType) {
            2 -> hostContext.getString(R.string.collect)
            3 -> hostContext.getString(R.string.subscribe)
            else -> hostContext.getString(R.string.buy_episode)
        }

        // Prices are formatted with Double.toString, so 150.0 appears as "150.0". tipText carries
        // the regular price and titleText the discount price.
        binding.tipText.text = CurrencyUtil.getLocalizedString(hostContext, R.string.batch_download_movie_dialog_btn, regularPrice.toString())
        binding.titleText.text = CurrencyUtil.getLocalizedString(hostContext, R.string.batch_download_movie_dialog_btn, discountPrice.toString())
        highlight(binding.tipText, CurrencyUtil.getCurrencyName())
        highlight(binding.titleText, CurrencyUtil.getCurrencyName())

        val offerText = hostContext.getString(R.string.more_than_movie_free_limit_tip)
        val offerHint = info.tip
        // Only the tip part after the fixed prefix is colored: the span starts at the prefix
        // length and covers the tip's length.
        val spannable = SpannableString(offerText + offerHint)
        spannable.setSpan(
            ForegroundColorSpan(hostContext.getColor(R.color.theme_color)),
            offerText.length,
            offerText.length + offerHint.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.coinCountText.text = spannable

        updateBuyButton()
    }

    fun hideSkeleton() {
        val TAG = TAG
        // Any throwable from hide is caught and logged, including one from an unset
        // skeletonScreen. This lets applyPriceInfo keep filling the labels.
        runCatching {
            skeletonScreen.hide()
            checkTagDebug(TAG)
        }.onFailure {
            checkTagInfo(TAG)
        }
    }

    private fun highlight(view: TextView, keyword: String) {
        val text = view.text.toString()
        val spannable = SpannableString(text)
        // Only the first occurrence of the keyword is colored. If the text does not contain the
        // keyword, the view keeps its current text unchanged.
        val index = text.indexOf(keyword)
        if (index >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(hostContext.getColor(R.color.theme_color)),
                index,
                index + keyword.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.text = spannable
        }
    }

    override fun onDismiss() {
        checkTagDebug(TAG)
        dismissListener?.onDismiss()
    }

    override fun onDestroy() {
        // If setUpViews returned early, the first lateinit access throws. The catch logs it and
        // skips the remaining cleanup, and finally still runs super.onDestroy.
        try {
            skeletonScreen.hide()
            Glide.with(this).clear(binding.avatarImage)
            clearClickListeners()
            // The callbacks are replaced with no-ops rather than left as they are, so later
            // invocations do nothing. This also leaves them initialized, so
            // isJiesuoCallBackInitialized reports true after destroy.
            buyZhudouCallBack = { _, _ -> }
            openVipCallBack = { _ -> }
            jiesuoCallBack = { _ -> }
        } catch (e: Exception) {
            checkTagInfo(TAG)
        } finally {
            super.onDestroy()
        }
    }

    private fun clearClickListeners() {
        binding.imageRight.setOnClickListener(null)
        binding.balanceRow.setOnClickListener(null)
        binding.priceRow.setOnClickListener(null)
        binding.closeImage.setOnClickListener(null)
        binding.imageCenter.setOnClickListener(null)
        binding.arrowImage.setOnClickListener(null)
        binding.buyButton.setOnClickListener(null)
    }

    private fun updateBuyButton() {
        val button = binding.buyButton
        // The order of the branches matters. Pay type 3 wins regardless of balance. Otherwise, a
        // balance below the selected price shows the top-up label with tag "1", and only a
        // sufficient balance shows the price with tag "2". For example, balance 50.0 against a
        // price of 150.0 gives tag "1".
        when {
            payType == 3 -> {
                button.text = button.context.getString(R.string.open_vip)
                button.setSolid(button.context.getColor(R.color.theme_color))
                button.setTextColor(ContextCompat.getColor(hostContext, R.color.buy_btn_text) )
                button.tag = "3"
            }

            balance < selectedPrice -> {
                button.text = CurrencyUtil.getLocalizedString(button.context, R.string.buy_movie_with_coin)
                button.setSolid(button.context.getColor(R.color.buy_btn_light_bg))
                button.setTextColor(button.context.getColor(R.color.theme_color))
                button.tag = "1"
            }

            else -> {
                button.text = CurrencyUtil.getLocalizedString(button.context, R.string.buy_movie_dialog_with_coin, selectedPrice.toString())
                button.setSolid(button.context.getColor(R.color.theme_color))
                button.setTextColor(ContextCompat.getColor(hostContext, R.color.buy_btn_text) )
                button.tag = "2"
            }
        }
    }

    fun isCoinInsufficientError(code: Int?, message: String?): Boolean {
        // A null message becomes an empty string and matches nothing. Lowercasing with Locale.ROOT
        // lets "Coin" or "INSUFFICIENT" match regardless of the device locale.
        val normalized = message.orEmpty().lowercase(Locale.ROOT)
        val matchesMessage = normalized.contains("余额") ||
            normalized.contains("蛙币") ||
            normalized.contains("竹豆") ||
            normalized.contains("coin") ||
            normalized.contains("insufficient")
        // Code 1015 counts as a match on its own, even when the message matches none of the
        // keywords.
        val matchesCode = code != null && code == 1015
        return matchesMessage || matchesCode
    }

    /** Called by the buy button before it switches to the coin purchase popup. */
    fun onDismissed() = onDismiss()

    // Pay type choices from the option rows' click dispatchers.
    fun selectOption(type: Int) = selectPayType(type)

    /**
     * select behaves the same as selectOption and selectPayType.
     */
    fun select(type: Int) = selectPayType(type)

    val isJiesuoCallBackInitialized: Boolean get() = this::jiesuoCallBack.isInitialized

    companion object {
        const val DEFAULT_INT = 0

        /** The popup's purchase view model, for its helpers. */
        fun viewModelOf(popup: PlayDramaUseCoinPopup): BuyViewModel = popup.mViewModel

        /**
         * Gives callers outside the class access to the private applyPriceInfo, including its
         * check for an unset binding.
         */
        fun applyPriceInfo(popup: PlayDramaUseCoinPopup, info: GetBuyPriceBean) = popup.applyPriceInfo(info)
    }
}
