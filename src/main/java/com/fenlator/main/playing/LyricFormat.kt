package com.fenlator.main.playing

/** The lyric and subtitle formats the player reads; UNKNOWN when neither matches. */
enum class LyricFormat { LRC, SRT, UNKNOWN }
