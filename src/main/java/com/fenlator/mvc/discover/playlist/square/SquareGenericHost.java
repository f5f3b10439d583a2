package com.fenlator.mvc.discover.playlist.square;

/** The page SquareBaseGenericFragment injects (the playlist square's list pages). */
public interface SquareGenericHost {}
