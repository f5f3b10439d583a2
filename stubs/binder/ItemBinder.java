// Stand-in (list-adapter library, not served by any registry): the binder form that takes any item and
// any view binding, for binders that cast both themselves.
package binder;

import androidx.viewbinding.ViewBinding;

public abstract class ItemBinder extends recycler.ItemBinder<Object, ViewBinding> {
}
