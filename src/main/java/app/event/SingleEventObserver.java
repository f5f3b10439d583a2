package app.event;

import androidx.lifecycle.C_2;

import java.util.HashMap;

public final class SingleEventObserver implements C_2 {
    public final SingleEventLiveData owner;
    public final Integer key;
    public final C_2 delegate;

    public SingleEventObserver(SingleEventLiveData single, Integer key, C_2 observer) {
        this.owner = single;
        this.key = key;
        this.delegate = observer;
    }

    @Override
    public final void a(Object obj) {
        HashMap handledKeys = this.owner.handledKeys;
        Integer key = this.key;
        // Deliver each value at most once per observing owner
        if (!((Boolean) handledKeys.get(key)).booleanValue()) {
            handledKeys.put(key, Boolean.TRUE);
            // A null value is marked handled but never forwarded.
            if (obj != null) {
                this.delegate.a(obj);
            }
        }
    }
}
