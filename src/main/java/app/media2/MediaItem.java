/*
 * A parcelable media entry carrying tag data, file details, playback state and display flags.
 * writeToParcel writes 35 values, and createFromParcel reads them back in the same order, so a new
 * field must go at the same position in both. The match field is not parceled. equals and hashCode
 * both use id, title and artist, which keeps them consistent for hashed collections. resolveTitle
 * chooses the display name from several optional sources.
 */
package app.media2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class MediaItem implements Parcelable {
    public static final Parcelable.Creator<MediaItem> CREATOR = new Parcelable.Creator<MediaItem>() {

        @Override
        public final MediaItem createFromParcel(Parcel s) {
            // Uses the no-argument constructor, so the default position of -1 is replaced by the
            // parceled value.
            MediaItem item = new MediaItem();
            item.id = s.readLong();
            item.title = s.readString();
            item.artist = s.readString();
            item.album = s.readString();
            item.customTitle = s.readString();
            item.fileName = s.readString();
            item.overrideName = s.readString();
            item.sourceUrl = s.readString();
            item.alias = s.readString();
            item.dateAdded = s.readLong();
            // Each boolean is one byte; any nonzero value reads as true.
            item.locked = s.readByte() != 0;
            item.useFileName = s.readByte() != 0;
            item.width = s.readInt();
            item.height = s.readInt();
            item.mimeType = s.readString();
            item.bitrate = s.readInt();
            item.starred = s.readByte() != 0;
            item.useCustomTitle = s.readByte() != 0;
            item.playCount = s.readInt();
            item.rating = s.readInt();
            item.trackNumber = s.readInt();
            item.discNumber = s.readInt();
            item.year = s.readInt();
            item.durationMs = s.readInt();
            item.volume = s.readFloat();
            item.lastPlayed = s.readLong();
            item.hidden = s.readByte() != 0;
            item.folderPath = s.readString();
            item.uri = s.readString();
            item.position = s.readLong();
            item.size = s.readLong();
            item.checksum = s.readString();
            item.archived = s.readByte() != 0;
            item.pinned = s.readByte() != 0;
            item.fileNameAlias = s.readByte() != 0;
            return item;
        }

        @Override
        public final MediaItem[] newArray(int s) {
            return new MediaItem[s];
        }
    };
    public String album;
    public String alias;
    public boolean archived;
    public String artist;
    public int bitrate;
    public String checksum;
    public String customTitle;
    public long dateAdded;
    public int discNumber;
    public int durationMs;
    public String fileName;
    public boolean fileNameAlias;
    public String folderPath;
    public boolean hidden;
    public int height;
    public long id;
    public boolean locked;
    /**
     * Set only as a side effect of equals and not parceled, so it is lost across a parcel round
     * trip.
     */
    public MediaItem match;
    public String mimeType;
    public String overrideName;
    public boolean pinned;
    public int playCount;
    public long position;
    public int rating;
    public String sourceUrl;
    public boolean starred;
    public long size;
    public int trackNumber;
    public String title;
    public boolean useCustomTitle;
    public boolean useFileName;
    public String uri;
    public float volume;
    public int width;
    public int year;
    public long lastPlayed;

    /**
     * position defaults to -1.
     */
    public MediaItem() {
        this.position = -1;
    }

    /**
     * Leaves position at 0, unlike the no-argument constructor.
     */
    public MediaItem(int i) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Items count as equal when the title, the artist and the id all agree. TextUtils.equals treats two
     * null titles as equal. The call also overwrites this.match on the receiver.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaItem)) {
            return false;
        }
        MediaItem item = (MediaItem) o;
        boolean matched = false;
        // Example: two items with id 7, artist null and title "A" match; with ids 7 and 8 they do
        // not, and match is set to null.
        if (TextUtils.equals(this.title, item.title) && TextUtils.equals(this.artist, item.artist) && this.id == item.id) {
            matched = true;
        }
        // Remember the item this one was last matched against
        this.match = matched ? item : null;
        return matched;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit id into 32 bits by xoring its two halves, then mixes in title and
        // artist with the factor 31. Null strings count as 0, in line with equals treating two
        // nulls as equal.
        int result = (int) (this.id ^ (this.id >>> 32));
        result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
        result = 31 * result + (this.artist != null ? this.artist.hashCode() : 0);
        return result;
    }

    /**
     * The flag alone is not enough; fileName must also be non-empty.
     */
    public final boolean hasFileNameAlias() {
        return this.fileNameAlias && !TextUtils.isEmpty(this.fileName);
    }

    /**
     * Same rule as hasFileNameAlias but with useFileName: the flag needs a non-empty fileName.
     */
    public final boolean hasUsableFileName() {
        return this.useFileName && !TextUtils.isEmpty(this.fileName);
    }

    /**
     * Each later step overrides the earlier ones. overrideName wins over a hidden item's album,
     * which wins over alias, then the custom title, then the file name, then title. Example: title
     * "Song", useFileName with fileName "a.mp3" and alias "Mine" gives "Mine", and adding
     * overrideName "X" gives "X". The result is null when title is null and no other source
     * applies.
     */
    public final String resolveTitle() {
        String title = this.title;
        if (hasUsableFileName()) {
            title = this.fileName;
        }
        // A custom title counts only when useCustomTitle is set and the text is non-empty.
        if (this.useCustomTitle) {
            String custom = this.customTitle;
            if (!TextUtils.isEmpty(custom)) {
                title = custom;
            }
        }
        String displayTitle = title;
        if (!TextUtils.isEmpty(this.alias)) {
            displayTitle = this.alias;
        }
        // A hidden item shows its album when one is set, hiding alias and title.
        if (this.hidden && !TextUtils.isEmpty(this.album)) {
            displayTitle = this.album;
        }
        String override = this.overrideName;
        if (!TextUtils.isEmpty(override)) {
            return override;
        }
        return displayTitle;
    }

    @Override
    public final void writeToParcel(Parcel s, int i) {
        // Order and types must match createFromParcel exactly; match is left out.
        s.writeLong(this.id);
        s.writeString(this.title);
        s.writeString(this.artist);
        s.writeString(this.album);
        s.writeString(this.customTitle);
        s.writeString(this.fileName);
        s.writeString(this.overrideName);
        s.writeString(this.sourceUrl);
        s.writeString(this.alias);
        s.writeLong(this.dateAdded);
        s.writeByte(this.locked ? (byte) 1 : (byte) 0);
        s.writeByte(this.useFileName ? (byte) 1 : (byte) 0);
        s.writeInt(this.width);
        s.writeInt(this.height);
        s.writeString(this.mimeType);
        s.writeInt(this.bitrate);
        s.writeByte(this.starred ? (byte) 1 : (byte) 0);
        s.writeByte(this.useCustomTitle ? (byte) 1 : (byte) 0);
        s.writeInt(this.playCount);
        s.writeInt(this.rating);
        s.writeInt(this.trackNumber);
        s.writeInt(this.discNumber);
        s.writeInt(this.year);
        s.writeInt(this.durationMs);
        s.writeFloat(this.volume);
        s.writeLong(this.lastPlayed);
        s.writeByte(this.hidden ? (byte) 1 : (byte) 0);
        s.writeString(this.folderPath);
        s.writeString(this.uri);
        s.writeLong(this.position);
        s.writeLong(this.size);
        s.writeString(this.checksum);
        s.writeByte(this.archived ? (byte) 1 : (byte) 0);
        s.writeByte(this.pinned ? (byte) 1 : (byte) 0);
        s.writeByte(this.fileNameAlias ? (byte) 1 : (byte) 0);
    }
}
