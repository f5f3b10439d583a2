/*
 * Empty component type for SquareBaseGenericFragment's cast on attach.
 */
package com.fenlator.mvc.discover.playlist.square;

public interface SquareGenericComponent {}
