package banner.viewmodel

import androidx.lifecycle.MutableLiveData as B_2
import com.fenlator.mvp.model.bean.Banner
import app.livedata.BlockedObserveLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import player.PlayEvent

/**
 * All four holders are val, so each keeps one instance for the ViewModel's life and observers can
 * attach once.
 */
class BannerViewModel : BaseViewModel() {
    //轮播图信息
    val banner = B_2<Banner>()
    //轮播图时长
    val state = B_2<PlayEvent>()
    //加载框
    val loading = B_2<Boolean>()
    //返回值提示
    val toast = BlockedObserveLiveData<Boolean>()

    init {
        // Instances are created here but never kept
        BlockedObserveLiveData<Any>()
        B_2<Any>()
    }
}
