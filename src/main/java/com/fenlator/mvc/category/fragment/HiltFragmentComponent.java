/*
 * Empty marker type; HiltFragmentBase casts its generated component to it.
 */
package com.fenlator.mvc.category.fragment;

public interface HiltFragmentComponent {
}
