/*
 * A media3 Metadata.Entry that holds a float capture frame rate and an int SVC temporal layer
 * count, and can cross process boundaries as an Android Parcelable. writeToParcel writes the float
 * and then the int, and the Parcel constructor reads them back in that same order. CREATOR
 * rebuilds instances through that constructor, so the two methods must change together. Instances
 * are immutable value objects: equals compares both fields, and hashCode combines them with a
 * 17/31 polynomial.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.Metadata;

public final class CaptureRateMetadata implements Metadata.Entry {
    /**
     * Required by Parcelable, which uses this to rebuild entries and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<CaptureRateMetadata> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new CaptureRateMetadata(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new CaptureRateMetadata[size];
        }
    };
    public final float captureFrameRate;
    public final int svcTemporalLayerCount;

    public CaptureRateMetadata(float captureFrameRate, int svcTemporalLayerCount) {
        this.captureFrameRate = captureFrameRate;
        this.svcTemporalLayerCount = svcTemporalLayerCount;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        if (this == obj) {
            return true;
        }
        if (obj == null || CaptureRateMetadata.class != obj.getClass()) {
            return false;
        }
        CaptureRateMetadata captureRateMetadata = (CaptureRateMetadata) obj;
        // The float is compared with ==, so two separate instances whose rates are both NaN are
        // not equal, though an instance always equals itself.
        if (this.captureFrameRate == captureRateMetadata.captureFrameRate && this.svcTemporalLayerCount == captureRateMetadata.svcTemporalLayerCount) {
            equal = true;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Equals (Float hash + 17*31) * 31 + layer count. For example, rate 0.0f with 3 layers
        // gives (0 + 527) * 31 + 3 = 16340.
        return this.svcTemporalLayerCount + ((Float.valueOf(this.captureFrameRate).hashCode() + 527) * 31);
    }

    @Override
    public final String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.svcTemporalLayerCount;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order here must match the reads in the Parcel constructor, or the float and int bits
        // would be swapped on the way back.
        parcel.writeFloat(this.captureFrameRate);
        parcel.writeInt(this.svcTemporalLayerCount);
    }

    /**
     * Reads the fields in the same order that writeToParcel wrote them.
     */
    public CaptureRateMetadata(Parcel parcel) {
        this.captureFrameRate = parcel.readFloat();
        this.svcTemporalLayerCount = parcel.readInt();
    }
}
