package app.filter;

import feed.FeedV3Section;

public interface Predicate2<R> {
    /**
     * Returns true when the section matches for the given owner.
     */
    boolean test(Object owner, FeedV3Section section);
}
