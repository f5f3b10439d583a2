/*
 * Holds a one-element public int array for other code to read.
 */
package app.ids;

public final class ResourceIds {

    public static final int[] ids = {
            2130970252
    };

}
