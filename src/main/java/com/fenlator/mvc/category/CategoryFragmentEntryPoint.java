/*
 * Empty type that CategoryFragmentBase casts its generated component to.
 */
package com.fenlator.mvc.category;

public interface CategoryFragmentEntryPoint {
}
