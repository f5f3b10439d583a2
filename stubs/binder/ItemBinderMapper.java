// Stand-in (list-adapter library, not served by any registry): picks the binder for one item, for an item
// class whose rows come in more than one form (ItemAdapter.register(mapper, itemClass)).
package binder;

public interface ItemBinderMapper {
    ItemBinder map(Object item);
}
