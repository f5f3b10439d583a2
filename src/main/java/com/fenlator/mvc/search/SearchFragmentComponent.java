/*
 * Empty component type that the search fragment's Hilt component is cast to.
 */
package com.fenlator.mvc.search;

public interface SearchFragmentComponent {
}
