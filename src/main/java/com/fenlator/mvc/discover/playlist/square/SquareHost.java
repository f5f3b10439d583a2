package com.fenlator.mvc.discover.playlist.square;

/** The page SquareBaseFragment injects: the playlist square (PlaylistSquareFragment). */
public interface SquareHost {}
