/*
 * Names the four kinds of offline content, each tied to a fixed lowercase string that getValue
 * returns.
 */
package com.fenlator.offline;

public enum OfflineContentType {
    COMIC_BOOK("comic_book"),
    COMIC_CHAPTER("comic_chapter"),
    NOVEL_CHAPTER("novel_chapter"),
    DRAMA_AUDIO("drama_audio");

    private final String value;

    OfflineContentType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
