package com.fenlator.mvc.comic.player

/** The reader's settings: the player names them ComicPlayerSettings, the class is ComicReaderSettings. */
typealias ComicPlayerSettings = ComicReaderSettings
