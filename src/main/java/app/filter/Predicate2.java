/*
 * Single-method boolean check over an arbitrary owner object and a Glide Transition.ViewAdapter.
 */
package app.filter;

import com.bumptech.glide.request.transition.Transition.ViewAdapter;

public interface Predicate2<R> {
    boolean test(Object owner, ViewAdapter section);
}
