package com.fenlator.mvc.search.medialist;

/**
 * Declares no members, so media list fragments receive no injected fields.
 */
public interface MediaListComponent {
}
