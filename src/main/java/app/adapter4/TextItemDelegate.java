/*
 * Binds MemberQaBean items through listeners.BaseAdapter, writing each item's question into the
 * tv_question text view; only the two-argument constructor exists.
 */
package app.adapter4;

import app.qa.MemberQaBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import listeners.BaseAdapter;

public final class TextItemDelegate extends BaseAdapter {
    public TextItemDelegate(int layoutId, int viewType) {
        super(layoutId, viewType);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        MemberQaBean item = (MemberQaBean)obj;
        baseViewHolder.setText(R.id.tv_question, item.getQuestion());
    }
}
