package event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlator.mvp.model.bean.Banner

/**
 * App-wide events, held by FmApp as a ViewModel that lives as long as the process.
 */
class EventViewModel : ViewModel() {
    /** The banner the home page shows; the main screen colours its status bar after it. */
    val bannerLive = MutableLiveData<Banner?>()

    /** The home pages post their banner under these names. */
    val bannerEvent get() = bannerLive
    val bannerSaveData get() = bannerLive

    val loginEvents = MutableLiveData<Boolean>()

    val playEvents = MutableLiveData<Boolean>()

    /** The find page (HomeFragment) asks for more when its list is dragged from rest. */
    val loadMoreEvent = MutableLiveData<Any?>()
}
