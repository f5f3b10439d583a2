/*
 * Shows a short snackbar naming the tapped privilege, tinted with a fixed background color.
 */
package com.fenlator.main.goods.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import com.fenlator.R
import com.google.android.material.snackbar.Snackbar
import app.privilege.Privilege

class PrivilegeSnackbarAction(private val fragment: VIPMemberFragment) : (Privilege, Int) -> Unit {
    override fun invoke(privilege: Privilege, index: Int) {
        val bar = Snackbar.make(
            fragment.requireView(),
            fragment.getString(R.string.vm_13, privilege.title),
            Snackbar.LENGTH_SHORT,
        )
        val bgColorInt = Color.parseColor("#FF6B00")
        // The tint is set on this snackbar's own view, so it recolors just this one bar.
        bar.view.backgroundTintList = ColorStateList.valueOf(bgColorInt)
        bar.show()
    }
}
