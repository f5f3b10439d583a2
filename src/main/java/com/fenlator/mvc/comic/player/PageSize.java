/*
 * Mutable int pair for a page's width and height.
 */
package com.fenlator.mvc.comic.player;

public final class PageSize {
    public int pageWidth;
    public int pageHeight;
}
