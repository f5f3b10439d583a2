/*
 * Immutable per-comic reading statistics: open count, total milliseconds read and last read time.
 * New values are built with copy. copy keeps or replaces each of the two counters according to a
 * bit mask, and always takes the given timestamp.
 */
package com.fenlator.mvc.comic.player;


public final class ComicReaderStats {

    public final int openCount;
    public final long totalReadMillis;
    public final long lastReadAt;

    public ComicReaderStats() {
        // The no-argument and int constructors both produce an all-zero instance; the int argument
        // is not read.
        this(0);
    }

    // Bit 1 of mask keeps the current openCount, bit 2 keeps the current totalReadMillis.
    public static ComicReaderStats copy(ComicReaderStats stats, int openCount, long totalReadMillis, long lastReadAt, int mask) {
        // Example: with stats holding openCount 3 and totalReadMillis 500, copy(stats, 0, 900,
        // 1000, 1) gives openCount 3, totalReadMillis 900 and lastReadAt 1000. Mask 0 takes all
        // three arguments.
        int newOpenCount = (mask & 1) != 0 ? stats.openCount : openCount;
        long newTotalReadMillis = (mask & 2) != 0 ? stats.totalReadMillis : totalReadMillis;
        return new ComicReaderStats(newTotalReadMillis, lastReadAt, newOpenCount);
    }

    public final int hashCode() {
        int hash = (Integer.hashCode(openCount) * 31 + Long.hashCode(totalReadMillis)) * 31;
        return Long.hashCode(lastReadAt) + hash;
    }

    public ComicReaderStats(int unused) {
        this(0L, 0L, 0);
    }

    /**
     * Arguments come as totalReadMillis, lastReadAt, openCount, not in field order.
     */
    public ComicReaderStats(long totalReadMillis, long lastReadAt, int openCount) {
        this.openCount = openCount;
        this.totalReadMillis = totalReadMillis;
        this.lastReadAt = lastReadAt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ComicReaderStats)) {
            return false;
        }
        ComicReaderStats other = (ComicReaderStats) o;
        int openCount = other.openCount;
        if (this.openCount != openCount) {
            return false;
        }
        if (totalReadMillis != other.totalReadMillis) {
            return false;
        }
        return lastReadAt == other.lastReadAt;
    }

    @Override
    public final String toString() {
        return "ComicReaderStats(openCount=" + openCount + ", totalReadMillis=" + totalReadMillis + ", lastReadAt=" + lastReadAt + ")";
    }
}
