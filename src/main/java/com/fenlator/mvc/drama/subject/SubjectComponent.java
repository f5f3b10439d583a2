/*
 * Type the generated component is cast to; it declares no methods.
 */
package com.fenlator.mvc.drama.subject;

public interface SubjectComponent {
}
