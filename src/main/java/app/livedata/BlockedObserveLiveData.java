/*
 * An UnPeekLiveData that rejects both of the standard LiveData registration methods. Any call to
 * observe or observeForever throws IllegalArgumentException, so code holding this type cannot
 * attach observers through either route.
 */
package app.livedata;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

public final class BlockedObserveLiveData<T> extends UnPeekLiveData<T> {
    @Override // androidx.lifecycle.LiveData
    @Deprecated
    public final void observe(LifecycleOwner lifecycleOwner, Observer observer) {
        // Throws on every call, even with a valid owner and observer, so nothing is ever
        // registered.
        throw new IllegalArgumentException("请不要在 UnPeekLiveData 中使用 observe 方法。取而代之的是在 Activity 和 Fragment 中分别使用 observeInActivity 和 observeInFragment 来观察。\n\nTaking into account the normal permission of preventing backflow logic,  do not use observeForever to communicate between pages.Instead, you can use ObserveInActivity and ObserveInFragment methods to observe in Activity and Fragment respectively.");
    }

    @Override // androidx.lifecycle.LiveData
    @Deprecated
    public final void observeForever(Observer observer) {
        // Throws on every call, before any observer is stored.
        throw new IllegalArgumentException("出于生命周期安全的考虑，请不要在 UnPeekLiveData 中使用 observeForever 方法。\n\nConsidering avoid lifecycle security issues, do not use observeForever for communication between pages.");
    }
}
