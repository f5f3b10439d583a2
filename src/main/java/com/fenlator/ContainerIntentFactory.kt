package com.fenlator

import android.content.Context
import android.content.Intent
import com.fenlator.common.MusicFragmentContainerActivity

/**
 * Builds the intent for the fragment container activity used by the router.
 */
internal object ContainerIntentFactory : (Context) -> Intent {
    /**
     * Returns a new intent on each call, with only the target class set.
     */
    override fun invoke(context: Context): Intent {
        return Intent(context, MusicFragmentContainerActivity::class.java)
    }
}
