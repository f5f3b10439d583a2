/*
 * Empty component type that SquareBaseFragment casts its component to on attach.
 */
package com.fenlator.mvc.discover.playlist.square;

public interface SquareComponent {}
