package app.filter;

import app.engine.AppStorageInfo;

public interface PredicateFactory<R> {
    /**
     * Builds a predicate for one app's storage info. An implementation may ignore it, as the
     * always-false factory does.
     */
    Predicate2 create(AppStorageInfo app);
}
