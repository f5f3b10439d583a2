/*
 * A parcelable group of media items with id, name, path, description, count, sort order and
 * selected and hidden flags. writeToParcel and createFromParcel must handle the same fields in the
 * same order and types. Booleans travel as single bytes, and items travel as a typed list rebuilt
 * through MediaItem.CREATOR.
 */
package app.media2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class MediaGroup implements Parcelable {
    public static final Parcelable.Creator<MediaGroup> CREATOR = new Parcelable.Creator<MediaGroup>() {

        @Override
        public final MediaGroup createFromParcel(Parcel s) {
            // Built with the no-argument constructor; every default it sets is then overwritten
            // from the parcel.
            MediaGroup group = new MediaGroup();
            group.id = s.readLong();
            group.name = s.readString();
            group.path = s.readString();
            group.description = s.readString();
            group.count = s.readInt();
            // Any nonzero byte reads as true.
            group.selected = s.readByte() != 0;
            group.items = s.createTypedArrayList(MediaItem.CREATOR);
            group.sortOrder = s.readInt();
            group.hidden = s.readByte() != 0;
            return group;
        }

        @Override
        public final MediaGroup[] newArray(int s) {
            return new MediaGroup[s];
        }
    };
    public int count;
    public String description;
    public long id;
    public ArrayList<MediaItem> items;
    public boolean selected;
    public String path;
    public String name;
    public int sortOrder;
    public boolean hidden;

    /**
     * Defaults are id -1, an empty item list and sortOrder 1.
     */
    public MediaGroup() {
        this.id = -1;
        this.items = new ArrayList<>();
        this.sortOrder = 1;
    }

    /**
     * Leaves items null, id 0 and sortOrder 0; getItems copes with the null list.
     */
    public MediaGroup(int i) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Returns the live list, or a fresh empty one when items is null; anything added to that fresh
     * list is not kept.
     */
    public final ArrayList<MediaItem> getItems() {
        ArrayList<MediaItem> items = this.items;
        return items == null ? new ArrayList<>() : items;
    }

    /**
     * A null or empty name shows as "unknown".
     */
    public final String getDisplayName() {
        return TextUtils.isEmpty(this.name) ? "unknown" : this.name;
    }

    @Override
    public final void writeToParcel(Parcel s, int i) {
        s.writeLong(this.id);
        s.writeString(this.name);
        s.writeString(this.path);
        s.writeString(this.description);
        s.writeInt(this.count);
        s.writeByte(this.selected ? (byte) 1 : (byte) 0);
        // Must stay in the same position as createTypedArrayList in createFromParcel.
        s.writeTypedList(this.items);
        s.writeInt(this.sortOrder);
        s.writeByte(this.hidden ? (byte) 1 : (byte) 0);
    }
}
