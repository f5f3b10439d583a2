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

  /**
   * The activity component injects every screen, so it compiles only once they all do; it is found
   * by name, and until it is built, ComponentProxy serves the screens that are.
   */
  @Override
  public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
    try {
      return (dagger.hilt.android.internal.builders.ActivityComponentBuilder) Class.forName("com.fenlator.ActivityComponentImpl")
          .getConstructor(AppSingletonComponent.class).newInstance(singletonComponent);
    } catch (ReflectiveOperationException e) {
      return ComponentProxy.create(singletonComponent);
    }
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return lifecycle;
  }
}
