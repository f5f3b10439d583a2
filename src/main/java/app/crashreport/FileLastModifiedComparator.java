/*
 * Orders objects, cast to File, by ascending last-modified time, so a sort puts the oldest file
 * first. File.lastModified returns 0 for a missing file, so such files sort first.
 */
package app.crashreport;

import java.io.File;
import java.util.Comparator;

/**
 * Compares files by their last-modified time.
 */
public final class FileLastModifiedComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        long lastModified = ((File) t1).lastModified();

        long lastModified2 = ((File) t2).lastModified();
        return Long.compare(lastModified, lastModified2);
    }
}
