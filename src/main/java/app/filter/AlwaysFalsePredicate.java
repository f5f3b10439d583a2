package app.filter;

import feed.FeedV3Section;

import app.engine.AppStorageInfo;

/**
 * Rejects every section for any owner. It holds no state, so the one FALSE instance serves every
 * type argument.
 */
public final class AlwaysFalsePredicate<R> implements Predicate2<R> {
    public static final AlwaysFalsePredicate<?> FALSE = new AlwaysFalsePredicate<>();
    public static final AlwaysFalseFactory FACTORY = new AlwaysFalseFactory<>();

    public static final class AlwaysFalseFactory<R> implements PredicateFactory<R> {
        @Override
        public final Predicate2 create(AppStorageInfo unused) {
            // Ignores the storage info and always hands back the shared FALSE instance, never a
            // new predicate.
            return FALSE;
        }
    }

    @Override
    public final boolean test(Object unused, FeedV3Section unused2) {
        return false;
    }
}
