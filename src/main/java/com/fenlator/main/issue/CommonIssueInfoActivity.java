/*
 * Detail screen for one Q&A entry, identified by the "ids" long extra. createObserver subscribes
 * to the detail, like and dislike results and requests the detail, and applyIssueInfo shows its
 * question and answer. The yes and no buttons send a like or a dislike for the same id. Either
 * result disables and greys both buttons, so no further vote can be sent from this screen.
 */
package com.fenlator.main.issue;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.fenlator.R;
import com.fenlator.base.v2.BaseActivityV2;
import com.fenlator.databinding.ActivityCommonIssueInfoBinding;
import com.fenlator.mvc.msg.CommonIssueViewModel;
import com.fenlator.mvc.msg.DislikeQaBlock;
import com.fenlator.mvc.msg.LikeQaBlock;
import com.fenlator.mvc.msg.LoadQaDetailBlock;

import app.qa.MemberQaBean;

import kotlin.Unit;

import me.hgj.jetpackmvvm.state.ResultState;

public class CommonIssueInfoActivity extends BaseActivityV2<me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel, ActivityCommonIssueInfoBinding> implements View.OnClickListener {
    /**
     * Created directly rather than through a ViewModelProvider, so each activity instance has its
     * own.
     */
    private final CommonIssueViewModel commonIssueRequest = new CommonIssueViewModel();

    /**
     * Set from the intent in initView; the detail, like and dislike requests all send this value.
     */
    private long ids;

    @Override
    public void initView(Bundle bundle) {
        // A missing extra gives 0, and 0 is then sent as the id in every request.
        ids = getIntent().getLongExtra("ids", 0);

        ((ActivityCommonIssueInfoBinding) mDatabind).issueMenu.setMaxTitle(getString(R.string.common_issue_details));

        ((ActivityCommonIssueInfoBinding) mDatabind).issueYes.setOnClickListener(this);
        ((ActivityCommonIssueInfoBinding) mDatabind).issueNo.setOnClickListener(this);
    }

    @Override
    public void createObserver() {
        commonIssueRequest.qaDetail.observe(this, r -> handleInfoResult(r));
        me.hgj.jetpackmvvm.ext.c_2.c(commonIssueRequest, new LoadQaDetailBlock(ids, null), commonIssueRequest.qaDetail);
        commonIssueRequest.likeResult.observe(this, r -> handleYesResult(r));
        commonIssueRequest.dislikeResult.observe(this, r -> handleNoResult(r));
    }

    @Override
    public void onClick(View v) {
        // Two separate checks, one per button; a click from any other view sends nothing.
        if (v.equals(((ActivityCommonIssueInfoBinding) mDatabind).issueYes))
            me.hgj.jetpackmvvm.ext.c_2.c(commonIssueRequest, new LikeQaBlock(ids, null), commonIssueRequest.likeResult);
        if (v.equals(((ActivityCommonIssueInfoBinding) mDatabind).issueNo))
            me.hgj.jetpackmvvm.ext.c_2.c(commonIssueRequest, new DislikeQaBlock(ids, null), commonIssueRequest.dislikeResult);
    }

    /**
     * The question goes to issueKey and the answer to issueValue.
     */
    private Unit applyIssueInfo(MemberQaBean memberQaBean) {
        ((ActivityCommonIssueInfoBinding) mDatabind).issueKey.setText(memberQaBean.getQuestion());
        ((ActivityCommonIssueInfoBinding) mDatabind).issueValue.setText(memberQaBean.getAnswering());
        return null;
    }

    public void handleInfoResult(ResultState<MemberQaBean> resultState) {
        me.hgj.jetpackmvvm.ext.c_2.a(resultState, r -> applyIssueInfo(r));
    }

    public void handleYesResult(ResultState<Boolean> resultState) {
        me.hgj.jetpackmvvm.ext.c_2.a(resultState, r -> handleNoClickingYes(r));
    }

    /**
     * The Boolean is not inspected: whenever this runs, true or false, both buttons are locked.
     */
    public Unit handleNoClickingYes(Boolean success) {
        setNoClicking();
        return null;
    }

    private void handleNoResult(ResultState<Boolean> resultState) {
        me.hgj.jetpackmvvm.ext.c_2.a(resultState, r -> handleNoClickingNo(r));
    }

    /**
     * Same as the like path, so a dislike result locks the buttons in exactly the same way.
     */
    public Unit handleNoClickingNo(Boolean success) {
        setNoClicking();
        return null;
    }

    /**
     * Disables both buttons and gives them the same grey tint, so the locked state is visible and
     * neither vote can be clicked again.
     */
    private void setNoClicking() {
        ((ActivityCommonIssueInfoBinding) mDatabind).issueYes.setEnabled(false);
        ((ActivityCommonIssueInfoBinding) mDatabind).issueYes.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFBBBBBB")));

        ((ActivityCommonIssueInfoBinding) mDatabind).issueNo.setEnabled(false);
        ((ActivityCommonIssueInfoBinding) mDatabind).issueNo.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFBBBBBB")));
    }
}
