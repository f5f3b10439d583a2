/*
 * Immutable per-novel reading statistics: open count, total reading time in milliseconds, and last
 * read time. Equality is by value over all three fields.
 */
package com.fenlator.mvc.novel.player;


public final class NovelReaderStats {
    public final int openCount;
    public final long totalReadMillis;
    public final long lastReadAt;

    public NovelReaderStats() {
        this(0);
    }

    /**
     * Every field starts at zero, whatever mask holds.
     */
    public NovelReaderStats(int mask) {
        this(0L, 0L, 0);
    }

    /**
     * The parameter order differs from the field order: the total and the timestamp come first and
     * the open count comes last.
     */
    public NovelReaderStats(long totalReadMillis, long lastReadAt, int openCount) {
        this.openCount = openCount;
        this.totalReadMillis = totalReadMillis;
        this.lastReadAt = lastReadAt;
    }

    /**
     * Bit 1 of mask keeps the source's open count and bit 2 keeps its total; lastReadAt always
     * comes from the argument. Example: mask 3 with lastReadAt 900 keeps the count and total from
     * stats and takes 900 as lastReadAt.
     */
    public static NovelReaderStats copy(NovelReaderStats stats, int openCount, long totalReadMillis, long lastReadAt, int mask) {
        if ((mask & 1) != 0) {
            openCount = stats.openCount;
        }

        if ((mask & 2) != 0) {
            totalReadMillis = stats.totalReadMillis;
        }

        return new NovelReaderStats(totalReadMillis, lastReadAt, openCount);
    }

    public int hashCode() {
        int result = Integer.hashCode(this.openCount);
        result = (result * 31 + Long.hashCode(this.totalReadMillis)) * 31;
        result = Long.hashCode(this.lastReadAt) + result;
        return result;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NovelReaderStats)) return false;
        NovelReaderStats stats = (NovelReaderStats) obj;
        if (this.openCount != stats.openCount) return false;
        if (this.totalReadMillis != stats.totalReadMillis) return false;
        if (this.lastReadAt != stats.lastReadAt) return false;
        return true;
    }

    public String toString() {
        return "NovelReaderStats(openCount=" + this.openCount +
                ", totalReadMillis=" + this.totalReadMillis +
                ", lastReadAt=" + this.lastReadAt + ")";
    }
}
