package app.util.collection

import kotlin.reflect.jvm.internal.impl.utils.SmartList
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

object CollectionUtils {
    // Adds the second collection to the first, reusing the first when it is already a LinkedHashSet.
    fun <T> union(collection1: Collection<T>?, collection: Collection<T>): Collection<T>? {
        // An empty second collection returns the first as is, even null.
        if (collection.isEmpty()) {
            return collection1
        }
        if (collection1 == null) {
            return collection
        }
        // The caller's set is mutated in place and returned, not copied.
        if (collection1 is LinkedHashSet<T>) {
            collection1.addAll(collection)
            return collection1
        }
        // Duplicates collapse; items keep the first collection's order, then the second's.
        val result = LinkedHashSet<T>(collection1)
        result.addAll(collection)
        return result
    }

    // Drops null entries and the shared MemberScope.b_2.b instance.
    fun filterValid(list: ArrayList<MemberScope?>): SmartList<MemberScope> {
        val result = SmartList<MemberScope>()
        for (obj in list) {
            if (obj != null && obj !== MemberScope.Empty.INSTANCE) {
                result.add(obj)
            }
        }
        return result
    }
}
