/*
 * On any button click, launches a coroutine in the settings fragment's view lifecycle scope that
 * calls ClearImageCacheCoroutine with the fragment and clickCount.
 */
package com.fenlator.main

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CoroutineClickListener (val self:SettingsActivity.SettingsFragment, val clickCount:Long) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        self.viewLifecycleOwner.lifecycleScope.launch {
            ClearImageCacheCoroutine(self, clickCount) }
    }
}
