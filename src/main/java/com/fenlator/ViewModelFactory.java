/*
 * Builds the view-model component behind Hilt's view-model factory. The constructor creates one
 * SwitchingProvider per view model, each tagged with an integer id, and getHiltViewModelMap
 * exposes those providers keyed by fully qualified class name. When a provider's get runs, its id
 * selects the switch case that constructs that view model from AppSingletonComponent bindings,
 * mainly userService, plus the SavedStateHandle held here. Each get call creates a new view model,
 * since nothing here caches instances. The id given in the constructor, the case label in get and
 * the map key must all name the same class.
 */
package com.fenlator;

import androidx.lifecycle.SavedStateHandle;

import com.fenlator.main.home.viewmodel.MainViewModel;
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel;
import com.fenlator.mvc.account.login.qrcode.QrcodeLoginViewModel;
import com.fenlator.mvc.account.login.reset.ResetPasswordViewModel;
import com.fenlator.mvc.account.service.UserService;
import com.fenlator.mvc.comic.home.viewmodel.ComicViewModel;
import com.fenlator.mvc.discover.home.viewmodel.DiscoverViewModel;
import com.fenlator.mvc.discover.playlist.detail.viewmodel.PlaylistViewModel;
import com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel;
import com.fenlator.mvc.drama.home.viewmodel.DanMuViewModel;
import com.fenlator.mvc.drama.home.viewmodel.DramaViewModel;
import com.fenlator.mvc.drama.subject.viewmodel.SubjectViewModel;
import com.fenlator.mvc.media.guess.viewmodel.GuessViewModel;
import com.fenlator.mvc.mine.collect.song.CollectSongViewModel;
import com.fenlator.mvc.mine.home.viewmodel.MineViewModel;
import com.fenlator.mvc.mine.message.viewmodel.MessageViewModel;
import com.fenlator.mvc.novel.home.viewmodel.NovelViewModel;
import com.fenlator.mvc.splash.home.viewmodel.SplashViewModel;
import com.fenlator.ui.popup.viewmodel.BuyViewModel;

/** View-model component: maps each view-model class name to a provider that builds it. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ViewModelFactory extends BaseViewModelFactory {
  // Kept so that SwitchingProvider cases can reach singleton bindings through viewModelFactory. It
  // is the same component object each provider also receives directly.
  public final AppSingletonComponent singletonComponent;

  // Supplied per factory instance. Only the MineViewModel case (id 10) reads it.
  public final SavedStateHandle savedStateHandle;

  public ViewModelFactory(
      AppSingletonComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent,
      SavedStateHandle savedStateHandle) {
    this.singletonComponent = singletonComponent;
    this.savedStateHandle = savedStateHandle;
    // Ids 0 to 17 follow the alphabetical order of the view models' simple names. Each id must
    // equal the matching case label in SwitchingProvider.get, or the provider would build a
    // different class than its type argument claims.
    this.buyViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 0);
    this.collectSongViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 1);
    this.comicViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 2);
    this.danMuViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 3);
    this.discoverViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 4);
    this.dramaDetailViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 5);
    this.dramaViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 6);
    this.guessViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 7);
    this.mainViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 8);
    this.messageViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 9);
    this.mineViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 10);
    this.novelViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 11);
    this.phoneLoginViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 12);
    this.playlistViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 13);
    this.qrcodeLoginViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 14);
    this.resetPasswordViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 15);
    this.splashViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 16);
    this.subjectViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 17);
  }

  // Each provider is created once per factory and never reassigned, so every map returned by
  // getHiltViewModelMap holds these same provider objects.
  public final SwitchingProvider<com.fenlator.ui.popup.viewmodel.BuyViewModel> buyViewModelProvider;

  public final SwitchingProvider<com.fenlator.mvc.mine.collect.song.CollectSongViewModel>
      collectSongViewModelProvider;

  public final SwitchingProvider<com.fenlator.mvc.comic.home.viewmodel.ComicViewModel>
      comicViewModelProvider;

  public final SwitchingProvider<com.fenlator.mvc.drama.home.viewmodel.DanMuViewModel>
      danMuViewModelProvider;

  public final SwitchingProvider<com.fenlator.mvc.discover.home.viewmodel.DiscoverViewModel>
      discoverViewModelProvider;

  public final SwitchingProvider<com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel>
      dramaDetailViewModelProvider;

  public final SwitchingProvider<com.fenlator.mvc.drama.home.viewmodel.DramaViewModel>
      dramaViewModelProvider;

  public final SwitchingProvider<com.fenlator.mvc.media.guess.viewmodel.GuessViewModel>
      guessViewModelProvider;

  public final SwitchingProvider<com.fenlator.main.home.viewmodel.MainViewModel> mainViewModelProvider;

  public final SwitchingProvider<com.fenlator.mvc.mine.message.viewmodel.MessageViewModel>
      messageViewModelProvider;

  public final SwitchingProvider<com.fenlator.mvc.mine.home.viewmodel.MineViewModel> mineViewModelProvider;

  public final SwitchingProvider<com.fenlator.mvc.novel.home.viewmodel.NovelViewModel> novelViewModelProvider;

  public final SwitchingProvider<com.fenlator.mvc.account.login.phone.PhoneLoginViewModel> phoneLoginViewModelProvider;

  public final SwitchingProvider<com.fenlator.mvc.discover.playlist.detail.viewmodel.PlaylistViewModel> playlistViewModelProvider;

  public final SwitchingProvider<com.fenlator.mvc.account.login.qrcode.QrcodeLoginViewModel> qrcodeLoginViewModelProvider;

  public final SwitchingProvider<com.fenlator.mvc.account.login.reset.ResetPasswordViewModel> resetPasswordViewModelProvider;

  public final SwitchingProvider<com.fenlator.mvc.splash.home.viewmodel.SplashViewModel> splashViewModelProvider;

  public final SwitchingProvider<com.fenlator.mvc.drama.subject.viewmodel.SubjectViewModel> subjectViewModelProvider;

  // Builds a new ImmutableMap on each call, from the 18 provider fields. A key that differs from
  // the view model's real class name would leave that class with no provider in the map. A
  // duplicate key would make build() throw IllegalArgumentException.
  @Override
  public final com.google.common.collect.ImmutableMap getHiltViewModelMap() {
    // The expected size of 18 matches the number of puts below. It only presizes the builder, so a
    // mismatch would not be an error.
    com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(18);
    builder.put("com.fenlator.ui.popup.viewmodel.BuyViewModel", buyViewModelProvider);
    builder.put("com.fenlator.mvc.mine.collect.song.CollectSongViewModel", collectSongViewModelProvider);
    builder.put("com.fenlator.mvc.comic.home.viewmodel.ComicViewModel", comicViewModelProvider);
    builder.put("com.fenlator.mvc.drama.home.viewmodel.DanMuViewModel", danMuViewModelProvider);
    builder.put("com.fenlator.mvc.discover.home.viewmodel.DiscoverViewModel", discoverViewModelProvider);
    builder.put("com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel", dramaDetailViewModelProvider);
    builder.put("com.fenlator.mvc.drama.home.viewmodel.DramaViewModel", dramaViewModelProvider);
    builder.put("com.fenlator.mvc.media.guess.viewmodel.GuessViewModel", guessViewModelProvider);
    builder.put("com.fenlator.main.home.viewmodel.MainViewModel", mainViewModelProvider);
    builder.put("com.fenlator.mvc.mine.message.viewmodel.MessageViewModel", messageViewModelProvider);
    builder.put("com.fenlator.mvc.mine.home.viewmodel.MineViewModel", mineViewModelProvider);
    builder.put("com.fenlator.mvc.novel.home.viewmodel.NovelViewModel", novelViewModelProvider);
    builder.put("com.fenlator.mvc.account.login.phone.PhoneLoginViewModel", phoneLoginViewModelProvider);
    builder.put("com.fenlator.mvc.discover.playlist.detail.viewmodel.PlaylistViewModel", playlistViewModelProvider);
    builder.put("com.fenlator.mvc.account.login.qrcode.QrcodeLoginViewModel", qrcodeLoginViewModelProvider);
    builder.put("com.fenlator.mvc.account.login.reset.ResetPasswordViewModel", resetPasswordViewModelProvider);
    builder.put("com.fenlator.mvc.splash.home.viewmodel.SplashViewModel", splashViewModelProvider);
    builder.put("com.fenlator.mvc.drama.subject.viewmodel.SubjectViewModel", subjectViewModelProvider);
    return builder.build();
  }

  // No view model here takes assisted arguments.
  @Override
  public final com.google.common.collect.ImmutableMap getHiltViewModelAssistedMap() {
    return com.google.common.collect.ImmutableMap.of();
  }

  // A single Provider class serves every view model: the id fixed at construction decides what get
  // builds. The cast to T is unchecked, so it holds only when the id matches the type argument.
  // For example, id 2 with T set to ComicViewModel yields a ComicViewModel, but id 2 stored as a
  // SwitchingProvider of BuyViewModel would fail with ClassCastException where the caller uses the
  // result.
  public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
    public final AppSingletonComponent singletonComponent;

    /**
     * As constructed in ViewModelFactory, this is the enclosing factory, so
     * viewModelFactory.singletonComponent and singletonComponent are the same object, and the
     * cases use them interchangeably.
     */
    public final ViewModelFactory viewModelFactory;

    /**
     * get handles the values 0 to 17; any other value throws AssertionError.
     */
    public final int id;

    public SwitchingProvider(AppSingletonComponent singletonComponent,
        ViewModelFactory viewModelFactory, int id) {
      this.singletonComponent = singletonComponent;
      this.viewModelFactory = viewModelFactory;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // The cases use three styles: constructor arguments only; a no-arg constructor followed by
      // field assignment; or both, as in DramaDetailViewModel. Fields assigned after construction
      // are still null while the view model's own constructor runs.
      switch (id) {
        case 0: // com.fenlator.ui.popup.viewmodel.BuyViewModel
        {
          // userService.get() is called on every build, so whether view models share one
          // UserService depends on how that binding is scoped in AppSingletonComponent.
          UserService userService = singletonComponent.userService.get();
          // The application is read directly from applicationModule. The cast throws
          // ClassCastException if it is not a BaseApplication, and a null application is rejected
          // with NullPointerException before BuyViewModel is constructed.
          BaseApplication application = (BaseApplication) singletonComponent.applicationModule.application;
          if (application == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
          }
          return (T) new BuyViewModel(userService, application);
        }

        case 1: // com.fenlator.mvc.mine.collect.song.CollectSongViewModel
        {
          // Built with the no-arg constructor, then given userService as a field, so that field
          // stays null until the next line runs.
          CollectSongViewModel viewModel = new CollectSongViewModel();
          viewModel.userService = viewModelFactory.singletonComponent.userService.get();
          return (T) viewModel;
        }

        case 2: // com.fenlator.mvc.comic.home.viewmodel.ComicViewModel
        return (T) new ComicViewModel(singletonComponent.userService.get());

        case 3: // com.fenlator.mvc.drama.home.viewmodel.DanMuViewModel
        {
          UserService userService = singletonComponent.userService.get();
          // Passed to the constructor, whose init already collects playerController's positions.
          DanMuViewModel viewModel = new DanMuViewModel(userService, viewModelFactory.singletonComponent.playerController());
          return (T) viewModel;
        }

        case 4: // com.fenlator.mvc.discover.home.viewmodel.DiscoverViewModel
        return (T) new DiscoverViewModel(singletonComponent.userService.get());

        case 5: // com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel
        {
          UserService userService = singletonComponent.userService.get();
          DramaDetailViewModel viewModel = new DramaDetailViewModel(userService);
          // likeSongService is assigned only after the constructor returns, so
          // DramaDetailViewModel's constructor cannot use it.
          viewModel.likeSongService = viewModelFactory.singletonComponent.likeSongService.get();
          return (T) viewModel;
        }

        case 6: // com.fenlator.mvc.drama.home.viewmodel.DramaViewModel
        return (T) new DramaViewModel(singletonComponent.userService.get());

        case 7: // com.fenlator.mvc.media.guess.viewmodel.GuessViewModel
        return (T) new GuessViewModel(singletonComponent.userService.get());

        case 8: // com.fenlator.main.home.viewmodel.MainViewModel
        return (T) new MainViewModel(singletonComponent.userService.get());

        case 9: // com.fenlator.mvc.mine.message.viewmodel.MessageViewModel
        return (T) new MessageViewModel(singletonComponent.userService.get());

        case 10: // com.fenlator.mvc.mine.home.viewmodel.MineViewModel
        {
          UserService userService = singletonComponent.userService.get();
          // This is the only case that uses the factory's SavedStateHandle, so MineViewModel
          // receives the handle belonging to the factory that built it.
          SavedStateHandle savedStateHandle = viewModelFactory.savedStateHandle;
          BaseApplication application = (BaseApplication) singletonComponent.applicationModule.application;
          // This repeats the null check from case 0; MineViewModel is the other case that needs
          // the application.
          if (application == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
          }
          return (T) new MineViewModel(userService, savedStateHandle, application);
        }

        case 11: // com.fenlator.mvc.novel.home.viewmodel.NovelViewModel
        return (T) new NovelViewModel(singletonComponent.userService.get());

        case 12: // com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
        return (T) new PhoneLoginViewModel(singletonComponent.userService.get());

        case 13: // com.fenlator.mvc.discover.playlist.detail.viewmodel.PlaylistViewModel
        {
          // This view model gets only likeSongService, assigned after construction, and no
          // userService is wired in.
          PlaylistViewModel viewModel = new PlaylistViewModel();
          viewModel.likeSongService = viewModelFactory.singletonComponent.likeSongService.get();
          return (T) viewModel;
        }

        case 14: // com.fenlator.mvc.account.login.qrcode.QrcodeLoginViewModel
        return (T) new QrcodeLoginViewModel(singletonComponent.userService.get());

        case 15: // com.fenlator.mvc.account.login.reset.ResetPasswordViewModel
        // ResetPasswordViewModel is built with no dependencies from this component.
        return (T) new ResetPasswordViewModel();

        case 16: // com.fenlator.mvc.splash.home.viewmodel.SplashViewModel
        {
          SplashViewModel viewModel = new SplashViewModel();
          // The userService binding fills SplashViewModel's accountService field after
          // construction, so that field is null inside SplashViewModel's constructor.
          viewModel.accountService = viewModelFactory.singletonComponent.userService.get();
          return (T) viewModel;
        }

        case 17: // com.fenlator.mvc.drama.subject.viewmodel.SubjectViewModel
        return (T) new SubjectViewModel(singletonComponent.userService.get());

        // Reached only for an id outside 0 to 17; the AssertionError carries the bad id.
        default: throw new AssertionError(id);
      }
    }
  }
}
