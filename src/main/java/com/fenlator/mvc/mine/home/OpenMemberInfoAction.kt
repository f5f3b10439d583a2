package com.fenlator.mvc.mine.home

import android.content.Intent
import com.fenlator.main.account.MemberInfoActivity

/** The Mine tab's profile header: opens the profile editor. */
class OpenMemberInfoAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() = fragment.startActivity(Intent(fragment.requireContext(), MemberInfoActivity::class.java))
}
