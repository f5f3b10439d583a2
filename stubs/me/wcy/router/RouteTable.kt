// Stand-in for the route table that CRouter's annotation processor builds from the app's @Route marks (me.wcy.router; the sources
// carry none): each app route path with the screen its callers open through it.
package me.wcy.router

internal object RouteTable {
    val targets = mapOf(
        "/login" to "com.fenlator.mvc.account.login.LoginContainerActivity",
        "/login/reset_password" to "com.fenlator.mvc.account.login.reset.ResetPasswordFragment",
        "/playing" to "com.fenlator.main.playing.PlayingActivity",
        "/settings" to "com.fenlator.main.SettingsActivity",
        "/buy/vip" to "com.fenlator.main.goods.BuyActivity",
        "/pay/browser" to "com.fenlator.main.BrowserV2Activity",
        "/customer/service/v3" to "com.fenlator.customer.service.v3.CustomerServiceV3Activity",
        "/search" to "com.fenlator.mvc.search.SearchFragment",
        "/offline/cache" to "com.fenlator.offline.OfflineCacheFragment",
        "/media/category/filter" to "com.fenlator.mvc.category.filter.FilterFragment",
        "/media/guess" to "com.fenlator.mvc.media.guess.GuessFragment",
        "/category/child" to "com.fenlator.mvc.category.CategoryChildFragment",
        "/system/notice" to "com.fenlator.mvc.notice.NoticeFragment",
        "/system/notice/detail" to "com.fenlator.mvc.notice.NoticeDetailFragment",
        "/activity/center" to "com.fenlator.mvc.activity.ActivityCenterFragment",
        "/coupon/list" to "com.fenlator.mvc.mine.home.CouponListFragment",
        "/benefit" to "com.fenlator.mvc.benefit.home.BenefitHomeFragment",
        "/ranking" to "com.fenlator.mvc.discover.ranking.RankingFragment",
        "/local_music" to "com.fenlator.mvc.mine.local.MineLocalFragment",
        "/playlist/detail" to "com.fenlator.mvc.discover.playlist.detail.PlaylistDetailFragment",
        "/drama/detail" to "com.fenlator.mvc.drama.detail.DramaDetailFragment",
        "/drama/subject" to "com.fenlator.mvc.drama.subject.SubjectFragment",
        "/novel/player" to "com.fenlator.mvc.novel.player.NovelPlayerFragment",
        "/comic/player" to "com.fenlator.mvc.comic.player.ComicPlayerFragment",
    )

    /** Routes that show the user's own records and check no login themselves (the Mine page lets only settings and service through without one). */
    val needLogin = setOf("/coupon/list", "/activity/center")
}
