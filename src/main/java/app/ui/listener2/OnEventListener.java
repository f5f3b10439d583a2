/*
 * Receives an integer event code plus one untyped argument defined by the sender.
 */
package app.ui.listener2;

/** 通用事件通知 */
public interface OnEventListener {
    void onEvent(int event, Object param1);
}
