/*
 * Dialog that lists coupons, capped at 55% of the screen height. On setup it marks the coupon
 * whose couponKey equals couponId and binds the list to a CouponAdapter. Item clicks go to
 * CouponTagCallback, which gets this popup and the adapter. The cancel icon dismisses the dialog.
 * positiveCallBack must be assigned before anything reads it.
 */
package com.fenlator.ui.popup

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import app.listeners.CouponTagCallback
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlator.R
import com.fenlator.base.BaseDialogViewModel
import com.fenlator.utils.DisplayUtils
import app.payment.CouponBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import androidx.appcompat.app.AppCompatActivity

@SuppressLint("ViewConstructor")
class ChooseCouponPopup(context: AppCompatActivity, var datas: ArrayList<CouponBean>, var couponId : String) :
    BaseDialogViewModel<BaseViewModel>(context) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var positiveCallBack: (CouponBean) -> Unit
    val TAG = ChooseCouponPopup::class.simpleName

    /**
     * Lazy lookups resolve on first access, which setUpViews triggers after the layout exists.
     */
    val tv_title by lazy { findViewById<TextView>(R.id.tv_title) }
    val iv_cancel by lazy { findViewById<ImageView>(R.id.iv_cancel) }
    val rv_list by lazy { findViewById<RecyclerView>(R.id.rv_list) }

    /**
     * For example, a 2000 px screen gives (2000 * 0.55).toInt() = 1100 px.
     */
    override fun getMaxHeight(): Int {
        // 获取屏幕高度
        val screenHeight = DisplayUtils.getScreenHeight(hostContext)
        // 返回屏幕高度的0.55倍
        return (screenHeight * 0.55).toInt()
    }

    override fun setUpViews() {
        super.setUpViews()

        // 遍历优惠券列表，标记当前选中的优惠券
        for (method in datas) {
            if (method.couponKey == couponId) {
                method.markIcChoose()
            }
        }

        CouponAdapter().apply {
            rv_list.run {
                layoutManager = LinearLayoutManager(hostContext)
                setHasFixedSize(true)
                adapter = this@apply
                isNestedScrollingEnabled = true
            }
            // The list is set after the adapter is attached to rv_list.
            setList(datas)
            // Selection changes on click are handled by CouponTagCallback, not by this class.
            setOnItemClickListener(CouponTagCallback(this@ChooseCouponPopup, this@apply))
        }

        iv_cancel.setOnClickListener {
            dismiss()
        }
    }

    class CouponAdapter: BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_coupon), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: CouponBean) {
            val couponBean = item as CouponBean
            // Only the part before the first dot is shown, so "12.50" displays "12"; a price
            // without a dot shows in full.
            val money = couponBean.price.split(".")
            holder.setText(R.id.price_tv, money[0])
            holder.setText(R.id.desc_tv, couponBean.couponDesc)
            holder.setText(R.id.name_tv, couponBean.couponName)
            holder.setText(
                R.id.time_tv, holder.itemView.context.getString(
                    R.string.str_pay_coupon_expiry, couponBean.endTime
                )
            )
            //设置选中和不选中图标
            holder.setImageResource(
                R.id.cb_checkbox,
                if (couponBean.icChoose) R.drawable.ic_select_coupon_yes else R.drawable.ic_select_coupon
            )
        }
    }

    override fun getLayoutResId() = R.layout.full_max_window

    override fun getVmClazz() = BaseViewModel::class.java
}
