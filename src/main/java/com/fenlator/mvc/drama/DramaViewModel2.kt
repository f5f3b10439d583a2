package com.fenlator.mvc.drama

import androidx.lifecycle.MutableLiveData as B_2
import app.update.bean.FilesUpdateBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel as c_2
import me.hgj.jetpackmvvm.state.ResultState

/**
 * Exposes three result streams and starts no requests itself.
 */
class DramaViewModel2 : c_2() {

    val successLiveData =
        B_2<ResultState<Boolean>>()

    val folderLiveData = B_2<ResultState<FilesUpdateBean>>()
    val statusLiveData = B_2<ResultState<Boolean>>()
}
