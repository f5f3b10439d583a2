/*
 * Puts PhoneLoginFragment into its container once, then after that transaction commits asks the
 * host LoginContainerActivity to slide its content in. showContent checks the host flags so the
 * slide happens at most once and never while the host is finishing or closing.
 */
package com.fenlator.mvc.account.login

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.commit
import com.fenlator.common.BaseUserPrefsFragment
import com.fenlator.databinding.FragmentLoginRouteBinding
import com.fenlator.mvc.account.login.phone.PhoneLoginFragment
import top.wangchenyan.common.ext.viewBindings

/**
 * 路由子 Fragment：加载时添加 PhoneLoginFragment，提交后让外层容器播放进入动画。
 */
class LoginRouteFragment : BaseUserPrefsFragment() {

    val binding by viewBindings<FragmentLoginRouteBinding>()

    override fun getContentView(): View = binding.root

    override fun onLoad() {
        super.onLoad()
        // The child is only added when the container is empty, so a restored child is not
        // replaced.
        if (childFragmentManager.findFragmentById(binding.container.id) == null) {
            addPhoneFragment()
        }
    }

    fun addPhoneFragment() {
        childFragmentManager.commit {
            replace(binding.container.id, PhoneLoginFragment())
            // Runs after the transaction is applied, so the phone fragment exists before the slide
            // starts.
            runOnCommit {
                showContent()
            }
        }
    }

    internal fun showContent() {
        val containerActivity = activity as? LoginContainerActivity ?: return
        if (containerActivity.hasAnimatedIn || containerActivity.isFinishing || containerActivity.isClosing) return
        // Marked before animating so repeat calls return at the check above.
        containerActivity.hasAnimatedIn = true
        // Reset to the current height, which may now be measured, so the slide starts just below
        // the view.
        containerActivity.animatedContent.translationY = containerActivity.getContentHeight()
        containerActivity.animatedContent.post {
            // Checked again because finish may have started between posting and running.
            if (containerActivity.isFinishing || containerActivity.isClosing) return@post
            containerActivity.animatedContent.animate()
                .translationY(0f)
                .setDuration(300)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction {
                    // Pins the final position at exactly 0 once the slide ends.
                    containerActivity.animatedContent.translationY = 0f
                }
                .start()
        }
    }
}
