/*
 * Empty marker type; CategoryItemFragmentBase casts its generated component to it.
 */
package com.fenlator.mvc.category.fragment;

public interface CategoryItemFragmentComponent {
}
