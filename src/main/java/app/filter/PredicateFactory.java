package app.filter;

import com.bumptech.glide.load.DataSource;

public interface PredicateFactory<R> {
    /**
     * Builds a predicate for one data source. An implementation may ignore it, as the
     * always-false factory does.
     */
    Predicate2 create(DataSource app);
}
