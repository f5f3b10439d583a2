package com.fenlator;

import android.app.Application;

import com.fenlator.common.NightModeManager;
import com.fenlator.mvc.account.service.UserService;
import com.fenlator.mvc.account.service.UserServiceImpl;
import com.fenlator.service.PlayerController;
import com.fenlator.service.likesong.LikeSongProcessor;
import com.fenlator.service.likesong.LikeSongProcessorImpl;
import com.fenlator.service.report.ReportProcessor;
import com.fenlator.service.report.ReportProcessorImpl;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/**
 * The app's singleton dependency-injection component, written by hand in place of the one the Hilt
 * processor would generate. BaseApplication creates it and hands it on from generatedComponent().
 * It injects the application and holds the app-wide services, each created once, on first use;
 * the retained component it builds makes the activity, fragment and view component
 * (ActivityComponentImpl), which injects the screens.
 */
public final class AppSingletonComponent extends BaseService {
  public final ApplicationModule applicationModule;

  public final Provider<UserService> userService =
      DoubleCheck.provider((Provider<UserService>) UserServiceImpl::new);

  public final Provider<NightModeManager> nightModeManager =
      DoubleCheck.provider((Provider<NightModeManager>) NightModeManager::new);

  public final Provider<LikeSongProcessor> likeSongService =
      DoubleCheck.provider((Provider<LikeSongProcessor>) () -> new LikeSongProcessorImpl(userService.get()));

  public final Provider<ReportProcessor> reportProcessor =
      DoubleCheck.provider((Provider<ReportProcessor>) () -> new ReportProcessorImpl(userService.get()));

  public AppSingletonComponent(Application application) {
    this.applicationModule = new ApplicationModule(application);
  }

  /** Holds the application that the component belongs to. */
  public static final class ApplicationModule {
    public final Application application;

    public ApplicationModule(Application application) {
      this.application = application;
    }
  }

  /** The player controller of the running app, as FmApp hands it out. */
  public PlayerController playerController() {
    return ((FmApp) applicationModule.application).getMusicService();
  }

  // Entry points that the app's code and Hilt's managers look up on the component.

  @Override
  public UserService getAccount() {
    return userService.get();
  }

  @Override
  public ReportProcessor getProcessor() {
    return reportProcessor.get();
  }

  @Override
  public PlayerController create() {
    return playerController();
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
      }

      @Override
      public ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(AppSingletonComponent.this);
      }
    };
  }

  // The application.

  @Override
  public void inject(FmApp app) {
    app.userService = userService.get();
    app.darkModeService = nightModeManager.get();
    app.likeSongProcessor = likeSongService.get();
    app.reportProcessor = reportProcessor.get();
  }
}
