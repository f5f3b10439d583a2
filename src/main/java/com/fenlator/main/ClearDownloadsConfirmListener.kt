/*
 * Confirm handler that, whatever button index arrives, runs ClearTemporaryFilesTask with the given
 * size in the settings fragment's view lifecycle scope, so the work is cancelled with that view.
 */
package com.fenlator.main

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ClearDownloadsConfirmListener(
    private val fragment: SettingsActivity.SettingsFragment,
    private val cacheSize: Long
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewLifecycleOwner.lifecycleScope.launch { ClearTemporaryFilesTask(fragment, cacheSize).run() }
    }
}
