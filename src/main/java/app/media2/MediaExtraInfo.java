/*
 * Holds a media file's width, height, duration and orientation. toString prints them in a fixed
 * form, always showing videoThumbnail as null and wrapping orientation in quotes.
 */
package app.media2;

import com.fenlator.utils.ToStringHelper;

public final class MediaExtraInfo {
    public long duration;
    public int height;
    public String orientation;
    public int width;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MediaExtraInfo{videoThumbnail='null', width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", orientation='");
        return ToStringHelper.finish(sb, this.orientation, "'}");
    }
}
