/*
 * Exposes three ResultState LiveData channels, two carrying Boolean outcomes and one a
 * FilesUpdateBean, which other code sets and observers read.
 */
package com.fenlator.mvc.drama

import androidx.lifecycle.MutableLiveData
import app.update.bean.FilesUpdateBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.state.ResultState

class DramaViewModel2 : BaseViewModel() {

    val successLiveData =
        MutableLiveData<ResultState<Boolean>>()

    val folderLiveData = MutableLiveData<ResultState<FilesUpdateBean>>()
    val statusLiveData = MutableLiveData<ResultState<Boolean>>()
}
