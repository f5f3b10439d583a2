/*
 * Shows a centered dialog with the result of a payment attempt. setupViews fills its image, logo,
 * text visibility and button label. A tap on the button goes to one of two callbacks, chosen by
 * the banner flag, and then the dialog dismisses itself. Whichever of resultCallBack or
 * bannerCallBack the banner flag selects must be assigned before the tap.
 */
package com.fenlator.ui.popup

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.coorchice.library.SuperTextView
import com.fenlator.R
import com.fenlator.base.BaseCenterDialogViewModel
import androidx.appcompat.app.AppCompatActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class PayResultPopup(val mActivity: AppCompatActivity, val orderId: String?, val banner: Boolean) : BaseCenterDialogViewModel<BaseViewModel>(mActivity) {

    override fun getImplLayoutId(): Int = R.layout.pay_result_pop

    private val ivImage by bind<ImageView>(R.id.ivImage)
    private val ivLogo by bind<ImageView>(R.id.ivLogo)
    private val tvFailTxt by bind<TextView>(R.id.tvFailTxt)
    private val tvSuccessTxt by bind<TextView>(R.id.tvSuccessTxt)
    private val tvSubmit by bind<SuperTextView>(R.id.tvSubmit)

    /**
     * Both callbacks are lateinit, so invoking the one that banner selects before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var resultCallBack:()->Unit
    lateinit var  bannerCallBack:()->Unit
    var isVipSubmit:Boolean = false
    val type = "2"

    companion object{
        const val DEFAULT_VALUE = 0
    }


    override fun setupViews() {
        super.setupViews()

        ivImage.setImageResource(R.drawable.bg_success)
        ivLogo.setImageResource(R.drawable.copy_fail)

        tvFailTxt.visibility  = View.VISIBLE
        tvSuccessTxt.visibility  = View.GONE
        isVipSubmit = false
        tvSubmit.text = if (isVipSubmit) context.getString(R.string.str_vip_jd)  else context.getString(R.string.pay_fail_txt)

        // With type fixed at "2", the non-empty check passes and the else branch runs, so
        // isVipSubmit stays false and the button keeps the pay_fail_txt label set just above.
        if (type != "") {
            if (type == "1") {
                isVipSubmit = true
                tvSubmit.text = context.getString(R.string.str_vip_jd)
            } else {
                isVipSubmit = false
                tvSubmit.text = context.getString(R.string.pay_fail_txt)
            }
        }

        tvSubmit.setOnClickListener {
            if(!banner){
                resultCallBack.invoke()
            }else{
                bannerCallBack.invoke()
            }
            dismiss()

        }


    }

}
