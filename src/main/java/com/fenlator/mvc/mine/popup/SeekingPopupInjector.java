package com.fenlator.mvc.mine.popup;

/**
 * Hilt_SeekingPopup casts generatedComponent() to this type to inject the popup's fields once.
 */
public interface SeekingPopupInjector {
    void injectSeekingPopup(SeekingPopup popup);
}
