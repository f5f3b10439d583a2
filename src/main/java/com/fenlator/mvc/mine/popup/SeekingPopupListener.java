/*
 * Callback that receives the seeking popup whenever it reports a change.
 */
package com.fenlator.mvc.mine.popup;

public interface SeekingPopupListener {
    void onSeekingPopupChanged(SeekingPopup seekingPopup);
}
