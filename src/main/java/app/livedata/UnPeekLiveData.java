/*
 * LiveData that drops null values and, before it publishes any non-null value, resets every flag
 * in stateMap to false.
 */
package app.livedata;

import androidx.lifecycle.LiveData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UnPeekLiveData<T> extends LiveData<T> {
    public final HashMap<Integer, Boolean> stateMap = new HashMap<>();

    @Override // androidx.lifecycle.LiveData
    public void setValue(T t) {
        // A null value is ignored, so the stored value stays as it was and nothing is dispatched.
        if (t != null) {
            Iterator<Map.Entry<Integer, Boolean>> it = this.stateMap.entrySet().iterator();
            while (it.hasNext()) {
                // The flags are reset before super.setValue, so any dispatch that the call
                // triggers already sees false for every key.
                it.next().setValue(Boolean.FALSE);
            }
            super.setValue(t);
        }
    }
}
