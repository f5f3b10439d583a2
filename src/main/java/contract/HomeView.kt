package contract

import base.BaseView
import com.fenlator.mvp.model.bean.Banner
import com.fenlator.mvp.model.bean.DramaBean
import com.fenlator.mvp.model.bean.DramaPageBean
import com.fenlator.mvp.model.bean.RankItemBean
import com.fenlator.mvp.model.bean.RecCatListBean

/** The discover home page (HomeFragment) as its presenter (FindPresenter) fills it, one section at a time. */
interface HomeView : BaseView {
    fun showBanners(banners: List<Banner>)

    /** The ranking column: one tab per rank list. */
    fun showRankTabs(list: List<RankItemBean>)

    /** The "guess you'd like" articles. */
    fun showDramas(dramas: List<DramaBean>)

    /** The often-read categories, one tab each. */
    fun showRecCats(list: List<RecCatListBean>)

    /** One page of the recommended list, appended below the sections. */
    fun showDramaPage(dramas: DramaPageBean)
}
