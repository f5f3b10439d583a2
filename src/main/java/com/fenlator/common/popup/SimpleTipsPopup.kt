/*
 * Shows a centered message with up to two optional buttons. Each button reports its click to the
 * popup click listener along with the resultCode fixed at construction. The secondary constructor
 * takes the button labels from RequestParams, using literal text first and a string resource
 * otherwise.
 */
package com.fenlator.common.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.api.RequestParams
import com.fenlator.databinding.PopupSimpleTipsBinding
import org.json.JSONObject
import com.fenlator.utils.DisplayUtils

/**
 * 描述：简单标题-弹框
 */
@SuppressLint("ViewConstructor")
class SimpleTipsPopup
    (context: Context, val tips: String?, val leftText: String?, val rightText: String?, val resultCode: Int) :
    BaseCenterPopup<PopupSimpleTipsBinding, Any>(context) {

    val flagConfig = JSONObject()

    constructor(context: Context, tips: String?, requestParams: RequestParams) :
            this(context, tips, if (null != requestParams.leftText) requestParams.leftText else if (0 == requestParams.leftTextResId) null else context.getString(requestParams.leftTextResId), if (null != requestParams.rightText) requestParams.rightText else if (0 == requestParams.rightTextResId) null else context.getString(requestParams.rightTextResId), requestParams.flagCode)

    override fun getMaxWidth(): Int {
        return DisplayUtils.dpToPx(context, 222f)
    }

    override fun onClick(view: View) {
        if (null != popupClickListener) {
            if (view === binding.simpleLeft) {
                // The left button reports 100001 and the right button reports 100002, and c() runs
                // afterwards even when there is no listener.
                popupClickListener!!.onPopupClick(this, 100001, view, resultCode)
            }
            if (view === binding.simpleRight) {
                popupClickListener!!.onPopupClick(this, 100002, view, resultCode)
            }
        }
        c()
    }

    override fun bindListeners() {
        binding.simpleLeft.setOnClickListener(this)
        binding.simpleRight.setOnClickListener(this)
    }

    override fun bindData() {
        if (null != tips && !tips.isEmpty()) {
            binding.simpleTips.visibility = VISIBLE
            if (null != flagConfig) {
                // flagConfig starts empty, so optInt returns the default 0 and the whole text is
                // set at once unless flag 1019 was stored first.
                val flag = flagConfig.optInt("flag", 0)
                if (flag == 1019) {
                    // With flag 1019 every "$" is dropped: "a$b" splits into "a" and "b", which
                    // are appended as "ab".
                    val readLines = tips.split("\\$".toRegex())
                    for (value in readLines) {
                        binding.simpleTips.append(value)
                    }
                } else {
                    binding.simpleTips.text = tips
                }
            } else {
                binding.simpleTips.text = tips
            }
        }
        if (null != leftText && !leftText.isEmpty()) {
            binding.simpleLeft.visibility = VISIBLE
            binding.simpleLeft.text = leftText
        }
        if (null != rightText && !rightText.isEmpty()) {
            binding.simpleRight.visibility = VISIBLE
            binding.simpleRight.text = rightText
        }
    }

}
