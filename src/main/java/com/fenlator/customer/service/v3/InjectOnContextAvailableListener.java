package com.fenlator.customer.service.v3;

import androidx.activity.ComponentActivity;

/**
 * Called through addOnContextAvailableListener. The activity argument is ignored because the owner
 * was captured when the listener was created.
 */
public final class InjectOnContextAvailableListener implements d.b_2 {
    final InjectableActivity owner;

    public InjectOnContextAvailableListener(InjectableActivity injectableActivity) {
        owner = injectableActivity;
    }

    @Override // d.b_2
    public final void a(ComponentActivity componentActivity) {
        // Runs as soon as the activity has a context, before anything that needs injected members.
        owner.inject();
    }
}
