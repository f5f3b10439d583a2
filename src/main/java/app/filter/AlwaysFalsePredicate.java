package app.filter;

import com.bumptech.glide.request.transition.Transition.ViewAdapter;

import com.bumptech.glide.load.DataSource;

/**
 * Rejects every section for any owner. It holds no state, so the one FALSE instance serves every
 * type argument.
 */
public final class AlwaysFalsePredicate<R> implements Predicate2<R> {
    public static final AlwaysFalsePredicate<?> FALSE = new AlwaysFalsePredicate<>();
    public static final AlwaysFalseFactory FACTORY = new AlwaysFalseFactory<>();

    public static final class AlwaysFalseFactory<R> implements PredicateFactory<R> {
        @Override
        public final Predicate2 create(DataSource unused) {
            // Ignores the data source and always hands back the shared FALSE instance, never a
            // new predicate.
            return FALSE;
        }
    }

    @Override
    public final boolean test(Object unused, ViewAdapter unused2) {
        return false;
    }
}
