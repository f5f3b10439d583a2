/*
 * Empty marker type; FilterFragmentBase casts its generated component to it.
 */
package com.fenlator.mvc.category.filter;

public interface FilterFragmentComponent {
}
