/*
 * Asks the user to confirm a member logoff and sends the request when submit is tapped. The result
 * comes back through the logoffState observer registered in createObserver. From there it goes to
 * the host held in MemberRequest.deletionHost, and then the screen finishes.
 */
package com.fenlator.main.account

import android.os.Bundle
import android.view.View
import com.fenlator.base.v2.BaseActivityV2
import com.fenlator.common.CurrencyUtil
import com.fenlator.databinding.ActivityDeletionConfirmBinding
import com.fenlator.mvc.member.MemberRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.state.ResultState

open class DeletionConfirmActivity() : BaseActivityV2<BaseViewModel, ActivityDeletionConfirmBinding>(), View.OnClickListener {

    private val memberRequest = MemberRequest()
    /**
     * Filled from the intent in initView and becomes null if the extra is absent. It is sent as-is
     * with the logoff request.
     */
    private var dictValue: String? = ""

    override fun createObserver() {
        memberRequest.logoffState.observe(this) { onResultState(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        dictValue = intent.getStringExtra("dictValue")

        mDatabind.confirmMenu.setMaxTitle(getString(2131951674))

        mDatabind.confirmClearAssetsTitle.text = CurrencyUtil.getLocalizedString(this, 2131951649)
        mDatabind.confirmClearAssetsDesc.text = CurrencyUtil.getLocalizedString(this, 2131951648)

        mDatabind.confirmSubmit.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == mDatabind.confirmSubmit) {
            // The logoff result is posted to logoffState, which createObserver routes to
            // onResultState.
            memberRequest.v2MemberLogoff(dictValue!!)
        }
    }

    private fun onResultState(resultState: ResultState<Boolean>) {
        // Once the request succeeds, the settings screen that opened the deletion takes the result and
        // this screen closes
        me.hgj.jetpackmvvm.ext.c_2.a(resultState) {
            // The safe calls skip forwarding when no host or host state is set.
            MemberRequest.deletionHost?.logoffState?.value = resultState
            onDismissSignal(it)
        }
    }

    /**
     * The flag is ignored, so the screen finishes whatever value arrives.
     */
    fun onDismissSignal(dismiss: Boolean) {
        finish()
    }
}
