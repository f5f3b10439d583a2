/*
 * Observable state for a banner screen: the banner data, a play event, a loading flag and a toast
 * flag; views observe these fields and the ViewModel extends BaseViewModel.
 */
package banner.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlator.mvp.model.bean.Banner
import app.livedata.BlockedObserveLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import player.PlayEvent

/**
 * The toast field uses BlockedObserveLiveData, while the other three fields are plain
 * MutableLiveData.
 */
class BannerViewModel : BaseViewModel() {
    //轮播图信息
    val banner = MutableLiveData<Banner>()
    //轮播图时长
    val state = MutableLiveData<PlayEvent>()
    //加载框
    val loading = MutableLiveData<Boolean>()
    //返回值提示
    val toast = BlockedObserveLiveData<Boolean>()

    init {
        // Instances are created here but never kept
        BlockedObserveLiveData<Any>()
        MutableLiveData<Any>()
    }
}
