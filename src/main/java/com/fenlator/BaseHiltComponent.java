/*
 * Abstract type that gathers Hilt's activity-component builder and activity-retained lifecycle
 * entry points under the GeneratedComponent marker, with no members of its own.
 */
package com.fenlator;

public abstract class BaseHiltComponent
    implements dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {}
