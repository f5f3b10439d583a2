/*
 * Empty interface with no methods; it declares no behaviour of its own.
 */
package com.fenlator.mvc.mine.home;

public interface HomeMarkerInterface {
}
