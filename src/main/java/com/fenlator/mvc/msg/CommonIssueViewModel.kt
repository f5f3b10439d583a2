/*
 * Holds observable ResultState holders for question-and-answer classes, items within a class, one
 * item's detail, and like and dislike outcomes; nothing here fills them.
 */
package com.fenlator.mvc.msg

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import app.qa.MemberQaBean
import app.qa.ProblemClassListBean
import me.hgj.jetpackmvvm.state.ResultState

class CommonIssueViewModel : BaseViewModel() {

    /**
     * JvmField exposes these holders to Java as plain fields, without getters.
     */
    @JvmField
    val qaClasses = MutableLiveData<ResultState<List<ProblemClassListBean>>>()
    @JvmField
    val qaItems = MutableLiveData<ResultState<List<MemberQaBean>>>()
    @JvmField
    val qaDetail = MutableLiveData<ResultState<MemberQaBean>>()
    @JvmField
    val likeResult = MutableLiveData<ResultState<Boolean>>()
    @JvmField
    val dislikeResult = MutableLiveData<ResultState<Boolean>>()

}
