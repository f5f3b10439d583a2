/*
 * Context-available callback that triggers injection of the activity it was created for.
 */
package com.fenlator.customer.service.v3;

import androidx.activity.ComponentActivity;

public final class InjectOnContextAvailableListener implements androidx.activity.contextaware.OnContextAvailableListener {
    final InjectableActivity owner;

    public InjectOnContextAvailableListener(InjectableActivity injectableActivity) {
        owner = injectableActivity;
    }

    @Override // d.b_2
    public final void onContextAvailable(android.content.Context context) {
        // The context argument is unused; InjectableActivity.inject itself makes sure only the
        // first call injects.
        owner.inject();
    }
}
