/*
 * Screen that lists Q&A entries grouped by class into tabs. createObserver subscribes to the view
 * model's class and item LiveData and starts loading the classes. Each class becomes one tab
 * tagged with its id, and selecting a tab loads that class's entries into the list. Tapping an
 * entry's text opens CommonIssueInfoActivity with the entry id as the "ids" extra.
 */
package com.fenlator.main.issue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import listeners.BaseAdapter;

import com.fenlator.R;
import com.fenlator.base.v2.BaseActivityV2;
import com.fenlator.databinding.ActivityCommonIssueBinding;
import com.fenlator.mvc.msg.CommonIssueViewModel;
import com.fenlator.mvc.msg.LoadQaClassesBlock;
import com.fenlator.mvc.msg.LoadQaListBlock;
import com.google.android.material.tabs.TabLayout;

import app.adapter4.TextItemDelegate;
import app.qa.MemberQaBean;
import app.qa.ProblemClassListBean;

import kotlin.Unit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import me.hgj.jetpackmvvm.state.ResultState;

import java.util.List;

public class CommonIssueActivity extends BaseActivityV2<me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel, ActivityCommonIssueBinding> {
    /**
     * Created directly with new rather than through a ViewModelProvider, so each activity instance
     * gets its own.
     */
    private final CommonIssueViewModel commonIssueRequest = new CommonIssueViewModel();
    private final TextItemDelegate issueInfoAdapter = new TextItemDelegate(R.layout.item_issue_text, 0);

    {
        // Only taps on a row's issue_text child reach childClickListener; taps elsewhere on the
        // row are not sent there.
        issueInfoAdapter.addChildClickViewIds(R.id.issue_text);
    }

    private final TabLayout.OnTabSelectedListener selectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The tag holds the class id set in applyTags and is unboxed here as a long.
            long tagId = (long) tab.getTag();
            // Requests the entries for that class; the result comes back through qaItems, which
            // createObserver observes.
            me.hgj.jetpackmvvm.ext.c_2.c(commonIssueRequest, new LoadQaListBlock(tagId, null), commonIssueRequest.qaItems);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private final OnItemChildClickListener childClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // position indexes the adapter's current data, which setIssueList replaces as a whole.
            MemberQaBean bean = (MemberQaBean) issueInfoAdapter.getData().get(position);
            startActivity(new Intent(mActivity, CommonIssueInfoActivity.class)
                    .putExtra("ids", bean.getId()));
        }
    };

    @Override
    public void initView(Bundle bundle) {
        ((ActivityCommonIssueBinding) mDatabind).issueMenu.setMaxTitle(getString(R.string.common_issue_list));

        ((ActivityCommonIssueBinding) mDatabind).issueList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((ActivityCommonIssueBinding) mDatabind).issueList.setAdapter(issueInfoAdapter);
        // The listener has to be attached here, in initView, so that taps work on rows that arrive
        // later.
        issueInfoAdapter.setOnItemChildClickListener(childClickListener);

        ((ActivityCommonIssueBinding) mDatabind).issueTag.setOnTabSelectedListener(selectedListener);
    }

    @Override
    public void createObserver() {
        // The tab-building and list-filling observers are both tied to this activity's lifecycle;
        // the class request is started between the two registrations.
        commonIssueRequest.qaClasses.observe(this, r -> handleTagsResult(r));
        me.hgj.jetpackmvvm.ext.c_2.c(commonIssueRequest, new LoadQaClassesBlock(1, null), commonIssueRequest.qaClasses);
        commonIssueRequest.qaItems.observe(this, r -> handleIssueInfoResult(r));
    }

    public void handleTagsResult(ResultState<List<ProblemClassListBean>> resultState) {
        me.hgj.jetpackmvvm.ext.c_2.a(resultState, r -> applyTags(r));
    }

    public Unit applyTags(List<ProblemClassListBean> problemClassListBeans) {
        // Each class adds one tab in list order, labelled with its name and tagged with its id.
        // Adding the first tab selects it, which fires selectedListener (set in initView), so the
        // first class's entries load without a tap.
        for (ProblemClassListBean info : problemClassListBeans) {
            TabLayout.Tab tab = ((ActivityCommonIssueBinding) mDatabind).issueTag.newTab();
            tab.setText(info.getProblemClassName());
            tab.setTag(info.getProblemClass());
            ((ActivityCommonIssueBinding) mDatabind).issueTag.addTab(tab);
        }
        return null;
    }

    public void handleIssueInfoResult(ResultState<List<MemberQaBean>> resultState) {
        me.hgj.jetpackmvvm.ext.c_2.a(resultState, r -> setIssueList(r));
    }

    public Unit setIssueList(List<MemberQaBean> memberQaBeans) {
        // setList replaces the adapter's whole data set with the new list and refreshes the rows.
        issueInfoAdapter.setList(memberQaBeans);
        return null;
    }
}
