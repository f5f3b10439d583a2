/*
 * Wraps a delegate observer so that it fires only while its owner's flag in the shared
 * SingleEventLiveData map is FALSE.
 */
package app.event;

import androidx.lifecycle.Observer;

import java.util.HashMap;

public final class SingleEventObserver implements Observer {
    public final SingleEventLiveData owner;
    public final Integer key;
    public final Observer delegate;

    public SingleEventObserver(SingleEventLiveData single, Integer key, Observer observer) {
        this.owner = single;
        this.key = key;
        this.delegate = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        HashMap handledKeys = this.owner.handledKeys;
        Integer key = this.key;
        // Deliver each value at most once per observing owner
        if (!((Boolean) handledKeys.get(key)).booleanValue()) {
            // The flag is set before the null check and before the delegate runs, so the value
            // counts as handled even if the delegate throws.
            handledKeys.put(key, Boolean.TRUE);
            if (obj != null) {
                this.delegate.onChanged(obj);
            }
        }
    }
}
