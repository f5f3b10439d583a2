/*
 * Binds each item, cast to MemberQaVoPublicBean, by writing its getQuestion() value into the
 * tv_question text view. The one-argument constructor passes view type 0 to the two-argument one.
 */
package app.adapter4;

import app.api.EmptyStateAdapter;
import app.qa.MemberQaVoPublicBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class SecondaryTextItemDelegate extends EmptyStateAdapter {
    public SecondaryTextItemDelegate(int layoutId, int viewType) {
        super(layoutId, viewType);
    }

    public SecondaryTextItemDelegate(int layoutId) {
        this(layoutId, 0);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        // An item of any other type throws ClassCastException here.
        MemberQaVoPublicBean that = (MemberQaVoPublicBean)obj;
        baseViewHolder.setText(R.id.tv_question, that.getQuestion());
    }
}
