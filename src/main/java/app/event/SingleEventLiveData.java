/*
 * A LiveData that hands each non-null value to each registered owner at most once. handledKeys
 * maps the identity hash of an owner's ViewModelStore to whether that owner has consumed the
 * current value. setValue clears every flag before dispatching, and SingleEventObserver sets an
 * owner's flag when it delivers. Every observer registered under the same owner shares one flag,
 * so only the first one notified receives a given value.
 */
package app.event;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import top.wangchenyan.common.ui.activity.BaseActivity;
import top.wangchenyan.common.ui.fragment.BaseFragment;

public class SingleEventLiveData<T> extends LiveData<T> {
    /**
     * Flags are only ever added, never removed, so an owner's entry outlives its observers.
     */
    public final HashMap<Integer, Boolean> handledKeys = new HashMap<>();

    @Override // androidx.lifecycle.LiveData
    public void setValue(T t) {
        // A null value is ignored entirely: no flags are reset and no observer is notified.
        if (t != null) {
            // A new value is unhandled for every owner
            Iterator it = this.handledKeys.entrySet().iterator();
            while (it.hasNext()) {
                ((Map.Entry) it.next()).setValue(Boolean.FALSE);
            }
            super.setValue(t);
        }
    }

    public final void observeForOwner(BaseActivity owner, Observer observer) {
        Integer key = Integer.valueOf(System.identityHashCode(owner.getViewModelStore()));
        HashMap handledKeys = this.handledKeys;
        // The flag starts at TRUE so the value LiveData replays to a newly active observer is
        // skipped. An existing entry is kept, so an unconsumed value still reaches an owner that
        // registers again with the same ViewModelStore.
        if (handledKeys.get(key) == null) {
            handledKeys.put(key, Boolean.TRUE);
        }
        super.observe(owner, new SingleEventObserver(this, key, observer));
    }

    public final void observeForFragment(BaseFragment fragment, Observer observer) {
        // Observation follows the view lifecycle, but the key comes from the fragment's
        // ViewModelStore, so recreated views share one flag.
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        Integer key = Integer.valueOf(System.identityHashCode(fragment.getViewModelStore()));
        HashMap handledKeys = this.handledKeys;
        if (handledKeys.get(key) == null) {
            handledKeys.put(key, Boolean.TRUE);
        }
        super.observe(viewLifecycleOwner, new SingleEventObserver(this, key, observer));
    }
}
