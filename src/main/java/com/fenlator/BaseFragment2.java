/*
 * Declares an abstract type that combines fragment-level injector and component interfaces from
 * many feature packages with Hilt's fragment view-model entry point. Because it extends
 * BaseActivity, it also carries every activity-level interface and entry point declared there, so
 * a concrete subclass answers both activity and fragment injection requests. It declares no
 * members, so its whole surface is the union of the inherited interface methods.
 */
package com.fenlator;

import com.fenlator.common.unit.OftenItemComponent;
import com.fenlator.main.SettingsFragmentComponent;
import com.fenlator.main.playlist.PlaylistInjector;
import com.fenlator.mvc.account.login.phone.PhoneLoginFragmentComponent;
import com.fenlator.mvc.account.login.qrcode.QrCodeLoginFragmentComponent;
import com.fenlator.mvc.account.login.reset.ResetPasswordFragmentComponent;
import com.fenlator.mvc.category.CategoryEntryPoint;
import com.fenlator.mvc.category.filter.FilterFragmentComponent;
import com.fenlator.mvc.category.fragment.CategoryItemFragmentComponent;
import com.fenlator.mvc.discover.home.HomeComponent;
import com.fenlator.mvc.discover.playlist.detail.PlaylistDetailComponent;
import com.fenlator.mvc.discover.playlist.square.SquareComponent;
import com.fenlator.mvc.discover.playlist.square.SquareGenericComponent;
import com.fenlator.mvc.discover.ranking.RankingFragmentInjector;
import com.fenlator.mvc.discover.recommend.song.RecommendSongFragmentInjector;
import com.fenlator.mvc.drama.detail.DramaDetailInjector;
import com.fenlator.mvc.drama.detail.fragment.DramaSectionFragmentInjector;
import com.fenlator.mvc.drama.detail.fragment.DramaEpisodeListFragmentInjector;
import com.fenlator.mvc.drama.home.DramaFragmentV2Injector;
import com.fenlator.mvc.drama.home.DramaFragmentInjector;
import com.fenlator.mvc.drama.subject.SubjectComponent;
import com.fenlator.mvc.feed.home.fragment.HomeFragmentComponent;
import com.fenlator.mvc.feed.v3.FeedV3Component;
import com.fenlator.mvc.home.v3.HomeV3Component;
import com.fenlator.mvc.media.guess.GuessComponent;
import com.fenlator.mvc.member.home.MemberHomeComponent;
import com.fenlator.mvc.mine.collect.song.CollectSongInjector;
import com.fenlator.mvc.mine.home.ChildFragmentComponent;
import com.fenlator.mvc.mine.home.HomeMarkerInterface;
import com.fenlator.mvc.mine.home.ListenFragmentComponent;
import com.fenlator.mvc.mine.home.MineFragmentInjector;
import com.fenlator.mvc.notice.NoticeEntryPoint;
import com.fenlator.mvc.search.SearchFragmentComponent;
import com.fenlator.mvc.search.medialist.MediaListComponent;
import com.fenlator.mvc.splash.home.SplashHomeComponent;

/**
 * Several interfaces share a simple name: FragmentInjector comes from five packages and
 * HiltFragmentComponent from two. Java cannot import two types with the same simple name, so those
 * are written fully qualified, and any further same-named interface must be added the same way.
 * One class implements every interface here and in BaseActivity, so methods with the same
 * signature declared in two of them must have compatible return types or the subclass will not
 * compile.
 */
public abstract class BaseFragment2 extends BaseActivity
    implements OftenItemComponent,
        com.fenlator.customer.service.v3.FragmentInjector,
        SettingsFragmentComponent,
        com.fenlator.main.goods.fragment.FragmentInjector,
        PlaylistInjector,
        PhoneLoginFragmentComponent,
        QrCodeLoginFragmentComponent,
        ResetPasswordFragmentComponent,
        com.fenlator.mvc.benefit.home.FragmentInjector,
        CategoryEntryPoint,
        com.fenlator.mvc.category.CategoryFragmentEntryPoint,
        FilterFragmentComponent,
        CategoryItemFragmentComponent,
        com.fenlator.mvc.category.fragment.HiltFragmentComponent,
        HomeComponent,
        PlaylistDetailComponent,
        SquareComponent,
        SquareGenericComponent,
        RankingFragmentInjector,
        RecommendSongFragmentInjector,
        DramaDetailInjector,
        DramaSectionFragmentInjector,
        DramaEpisodeListFragmentInjector,
        DramaFragmentV2Injector,
        DramaFragmentInjector,
        SubjectComponent,
        HomeFragmentComponent,
        FeedV3Component,
        HomeV3Component,
        GuessComponent,
        MemberHomeComponent,
        CollectSongInjector,
        com.fenlator.mvc.mine.home.FragmentInjector,
        ChildFragmentComponent,
        HomeMarkerInterface,
        ListenFragmentComponent,
        MineFragmentInjector,
        com.fenlator.mvc.mine.home.HiltFragmentComponent,
        com.fenlator.mvc.mine.local.FragmentInjector,
        NoticeEntryPoint,
        SearchFragmentComponent,
        MediaListComponent,
        SplashHomeComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {}
