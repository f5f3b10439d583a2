/*
 * Holds five final int fields mapped by Gson's SerializedName to JSON keys, with equals, hashCode
 * and toString all built from those same five fields.
 */
package app.model2;

import com.fenlator.utils.ToStringHelper;

import inthash.IntHashUtils;

import com.google.gson.annotations.SerializedName;

public final class QualityData {
        @SerializedName("br")
        private final int br;
        @SerializedName("fid")
        private final int fid;
        @SerializedName("size")
        private final int size;
        @SerializedName("vd")
        private final int vd;
        @SerializedName("sr")
        private final int sr;

        /**
         * Delegates to the int constructor, which ignores its argument and sets every field to
         * zero, so all instances built in code compare equal.
         */
        public QualityData() {
            this(0);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof QualityData)) {
                return false;
            }
            // All five fields must match; they are checked in declaration order, and the first
            // difference returns false.
            QualityData other = (QualityData) obj;
            if (br != other.br) {
                return false;
            }
            if (fid != other.fid) {
                return false;
            }
            if (size != other.size) {
                return false;
            }
            if (vd != other.vd) {
                return false;
            }
            return sr == other.sr;
        }

        @Override
        public final int hashCode() {
            // Starts from br times 31, folds in fid, size and vd through IntHashUtils.combine with
            // 31, then adds sr. It reads the same fields as equals.
            int hash = Integer.hashCode(br) * 31;
            int hash1 = IntHashUtils.combine(fid, hash, 31);
            int hash2 = IntHashUtils.combine(size, hash1, 31);
            int hash3 = IntHashUtils.combine(vd, hash2, 31);
            return Integer.hashCode(sr) + hash3;
        }

        @Override
        public final String toString() {
            int br = this.br;
            int fid = this.fid;
            int size = this.size;
            int vd = this.vd;
            int sr = this.sr;
            // The text is assembled in segments, starting with "QualityData(br=" and closed with
            // ")".
            StringBuilder sb = ToStringHelper.appendFields(new StringBuilder("QualityData(br="), br, ", fid=", fid, ", size=");
            ToStringHelper.appendFields(sb, size, ", vd=", vd, ", sr=");
            return ToStringHelper.finish(sb, sr, ")");
        }

    public QualityData(int i) {
        this.br = 0;
        this.fid = 0;
        this.size = 0;
        this.vd = 0;
        this.sr = 0;
    }
    }
