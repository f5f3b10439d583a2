package com.fenlator.mvc.mine.home

import android.content.Intent
import com.fenlator.main.account.SystemSetActivity

/** The Mine tab's settings entry: opens the account settings screen. */
class OpenSystemSetAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() = fragment.startActivity(Intent(fragment.requireContext(), SystemSetActivity::class.java))
}
