/*
 * Reports an updated item by position, with its text and a boxed id that may be null.
 */
package app.ui.listener2;

/** 选择事件通知 */
public interface OnSelectedListener {

    void onItemUpdated(int position, String text, Long id);

}
