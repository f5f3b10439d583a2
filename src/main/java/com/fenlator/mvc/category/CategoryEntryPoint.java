/*
 * Empty type that CategoryChildFragmentBase casts its generated component to.
 */
package com.fenlator.mvc.category;

public interface CategoryEntryPoint {
}
