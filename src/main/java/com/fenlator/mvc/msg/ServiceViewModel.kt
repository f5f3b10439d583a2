/*
 * Holds twelve observable slots, each wrapping a ResultState, for user info, chat detail, problem
 * class lists, file summary, Q&A items, paged chat tables, feedback pages and two Boolean
 * outcomes. The class declares no methods, so code elsewhere posts into these fields and observers
 * read them. Because each slot is a public MutableLiveData, any holder of the view model can both
 * write and observe it.
 */
package com.fenlator.mvc.msg

import androidx.lifecycle.MutableLiveData
import feedback.FeedbackChatBean
import feedback.ProblemFeedbackBean
import feedback.TableDataInfoBasicChatBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import message.model.DefaultChatBean
import app.qa.MemberQaVoPublicBean
import app.qa.ProblemClassListBean
import me.hgj.jetpackmvvm.state.ResultState
import app.update.bean.FilesUpdateBean
import user.UserInfo

class ServiceViewModel : BaseViewModel() {
    val infoResult = MutableLiveData<ResultState<UserInfo>>()
    val detailResult = MutableLiveData<ResultState<DefaultChatBean?>>()
    val listResult = MutableLiveData<ResultState<List<ProblemClassListBean>>>()
    val summaryResult = MutableLiveData<ResultState<FilesUpdateBean>>()
    val itemListResult = MutableLiveData<ResultState<ArrayList<MemberQaVoPublicBean>>>()
    val headerResult = MutableLiveData<ResultState<TableDataInfoBasicChatBean>>()
    /**
     * The detail and footer slots, along with the two Boolean states, allow a successful state
     * that carries null.
     */
    val footerResult = MutableLiveData<ResultState<TableDataInfoBasicChatBean?>>()
    val firstPageResult = MutableLiveData<ResultState<ProblemFeedbackBean>>()
    val secondPageResult = MutableLiveData<ResultState<FeedbackChatBean>>()
    val thirdPageResult = MutableLiveData<ResultState<FeedbackChatBean>>()
    val successState = MutableLiveData<ResultState<Boolean?>>()
    val errorState = MutableLiveData<ResultState<Boolean?>>()
}
