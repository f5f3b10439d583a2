package com.fenlator;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

/**
 * The component that outlives one activity's configuration changes. Hilt's
 * ActivityRetainedComponentManager keeps one per activity in a view model and clears its lifecycle
 * when the activity finishes; it builds the activity component.
 */
public final class ActivityRetainedComponentImpl extends BaseHiltComponent
    implements ActivityRetainedComponent {
  public final AppSingletonComponent singletonComponent;

  public final ActivityRetainedLifecycle lifecycle =
      ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
          .provideActivityRetainedLifecycle();

  public ActivityRetainedComponentImpl(AppSingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentImpl(singletonComponent);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return lifecycle;
  }
}
