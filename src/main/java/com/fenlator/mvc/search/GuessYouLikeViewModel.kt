/*
 * Holds three observable slots for guess-you-like results, each carrying a ResultState of
 * GuessYouKeBean that a request can post into; the class loads no data itself.
 */
package com.fenlator.mvc.search

import androidx.lifecycle.MutableLiveData
import app.model2.GuessYouKeBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.state.ResultState

class GuessYouLikeViewModel : BaseViewModel() {

    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

    val guessState: MutableLiveData<ResultState<GuessYouKeBean>> = MutableLiveData()
    val pagingState: MutableLiveData<ResultState<GuessYouKeBean>> = MutableLiveData()
    val refreshState: MutableLiveData<ResultState<GuessYouKeBean>> = MutableLiveData()

    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

}
