package com.fenlator.mvc.comic.player

import listeners.PositionListener

/** Retry tap on a page that failed to load, with the page's adapter position (see PositionListener). */
typealias PageRetryCallback = PositionListener
