/*
 * Opens the login route for a result and reloads the comment fragment's list, but only when that
 * result reports success.
 */
package com.fenlator.mvc.drama.detail.fragment

import me.wcy.router.starter.Starter
import me.wcy.router.CRouter

/**
 * 跳转登录页，登录成功后重新加载列表
 */
class LoginRedirectAction(
    private val fragment: DramaCommentListFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.loaded = false
        val builder = CRouter.with(fragment.requireContext())
        builder.url("/login")
        // The "from" extra tells the login page which screen sent the user there.
        builder.intent.putExtra("from", "DramaCommentListFragment")
        val request = builder.build()
        val starter = Starter.from(request.context)
        // Starter.from can return null, and then no login page starts and no reload happens.
        starter?.startForResult(request) { result ->
            if (result.isSuccess()) {
                fragment.loaded = false
                fragment.loadData(true)
            }
        }
    }
}
