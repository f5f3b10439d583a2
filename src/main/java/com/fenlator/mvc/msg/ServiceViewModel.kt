package com.fenlator.mvc.msg

import androidx.lifecycle.MutableLiveData as B_2
import feedback.FeedbackChatBean
import feedback.ProblemFeedbackBean
import feedback.TableDataInfoBasicChatBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel as c_2
import message.model.DefaultChatBean
import app.qa.MemberQaVoPublicBean
import app.qa.ProblemClassListBean
import me.hgj.jetpackmvvm.state.ResultState
import app.update.bean.FilesUpdateBean
import user.UserInfo

class ServiceViewModel : c_2() {
    val infoResult = B_2<ResultState<UserInfo>>()
    val detailResult = B_2<ResultState<DefaultChatBean?>>()
    val listResult = B_2<ResultState<List<ProblemClassListBean>>>()
    val summaryResult = B_2<ResultState<FilesUpdateBean>>()
    val itemListResult = B_2<ResultState<ArrayList<MemberQaVoPublicBean>>>()
    val headerResult = B_2<ResultState<TableDataInfoBasicChatBean>>()
    val footerResult = B_2<ResultState<TableDataInfoBasicChatBean?>>()
    val firstPageResult = B_2<ResultState<ProblemFeedbackBean>>()
    val secondPageResult = B_2<ResultState<FeedbackChatBean>>()
    val thirdPageResult = B_2<ResultState<FeedbackChatBean>>()
    val successState = B_2<ResultState<Boolean?>>()
    val errorState = B_2<ResultState<Boolean?>>()
}
