/*
 * Holds either a set of keyed lookup tables or the state for a depth-first dependency sort,
 * depending on the constructor kind. The fields are typed as Object, so callers must cast them.
 * visit places each node after everything it depends on, reading the dependencies map as adjacency
 * lists.
 */
package app.compat;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashSet;

import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;

public final class DependencyGraph {
    public final Object pool;
    public final Object dependencies;
    public final Cloneable sorted;
    public final Object visiting;

    // kind 1 holds keyed lookup tables; any other kind holds the dependency graph state
    public DependencyGraph(int kind) {
        switch (kind) {
            case 1:
                pool = new androidx.collection.ArrayMap<>();
                dependencies = new SparseArray<>();
                sorted = new LongSparseArray<>();
                visiting = new androidx.collection.ArrayMap<>();
                return;
            default:
                pool = new androidx.core.util.Pools.SimplePool<>(10);
                dependencies = new SimpleArrayMap<>();
                sorted = new ArrayList<>();
                visiting = new HashSet<>();
                return;
        }
    }

    /**
     * Requires an instance built with a kind other than 1, since dependencies is cast to
     * SimpleArrayMap. The list collects finished nodes with dependencies first, and the set holds
     * the nodes on the current path. Example: if A needs B and B needs C, the list becomes C, B,
     * A. A path that leads back to a node still in the set throws.
     */
    public void visit(Object o, ArrayList list, HashSet set) {
        if (list.contains(o)) {
            return;
        }
        if (set.contains(o)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        set.add(o);
        ArrayList orDefault = (ArrayList) ((SimpleArrayMap) this.dependencies).getOrDefault(o, null);
        if (orDefault != null) {
            int size = orDefault.size();
            for (int i = 0; i < size; i++) {
                visit(orDefault.get(i), list, set);
            }
        }
        // The node leaves the path set before joining the list, so it can be reached again by
        // another path without counting as a cycle.
        set.remove(o);
        list.add(o);
    }
}
