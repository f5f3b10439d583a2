/*
 * Tracks audio-focus state in two mutable flags: whether focus is held, and whether playback
 * should restart when focus comes back. The nested AudioFocusDecision is an immutable value of
 * five boolean flags. Its equals, hashCode and toString all use the same five fields, so two
 * decisions with equal flags behave as the same map key or set entry.
 */
package com.fenlator.service;

import app.actions.BooleanHashUtils;

public final class AudioFocusState {
    public boolean hasAudioFocus;
    public boolean resumeOnFocusGain;

    public static final class AudioFocusDecision {

        public final boolean restoreVolume;

        public final boolean pausePlayback;

        public final boolean resumePlayback;

        public final boolean abandonFocus;

        public final boolean duckVolume;

        public AudioFocusDecision() {
            // Mask 31 is binary 11111, which sets all five bits, so this constructor always yields
            // a decision with every flag false.
            this(false, false, false, false, false, 31);
        }

        public final int hashCode() {
            // Folds the flags in declaration order with multiplier 31, starting from
            // restoreVolume. duckVolume is added last, on the next line, without another multiply;
            // equals checks the same five fields, so equal decisions get equal hashes.
            int hash = BooleanHashUtils.addBooleanHash(BooleanHashUtils.addBooleanHash(BooleanHashUtils.addBooleanHash(Boolean.hashCode(this.restoreVolume) * 31, 31, this.pausePlayback), 31, this.resumePlayback), 31, this.abandonFocus);
            return Boolean.hashCode(this.duckVolume) + hash;
        }

        // Each set bit of defaultsMask makes the matching flag fall back to false.
        public AudioFocusDecision(boolean restoreVolume, boolean pausePlayback, boolean resumePlayback, boolean abandonFocus, boolean duckVolume, int defaultsMask) {
            // Worked example: with a mask of 5 (bits 1 and 4), restoreVolume and resumePlayback
            // become false, and the other three keep the values passed in. Bits above 16 have no
            // effect.
            restoreVolume = (defaultsMask & 1) != 0 ? false : restoreVolume;
            pausePlayback = (defaultsMask & 2) != 0 ? false : pausePlayback;
            resumePlayback = (defaultsMask & 4) != 0 ? false : resumePlayback;
            abandonFocus = (defaultsMask & 8) != 0 ? false : abandonFocus;
            duckVolume = (defaultsMask & 16) != 0 ? false : duckVolume;
            this.restoreVolume = restoreVolume;
            this.pausePlayback = pausePlayback;
            this.resumePlayback = resumePlayback;
            this.abandonFocus = abandonFocus;
            this.duckVolume = duckVolume;
        }

        public final boolean equals(Object obj) {
            // The comparison stops at the first flag that differs, in the same field order the
            // hash uses.
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AudioFocusDecision)) {
                return false;
            }
            AudioFocusDecision audioFocusDecision = (AudioFocusDecision) obj;
            if (this.restoreVolume != audioFocusDecision.restoreVolume) {
                return false;
            }
            if (this.pausePlayback != audioFocusDecision.pausePlayback) {
                return false;
            }
            if (this.resumePlayback != audioFocusDecision.resumePlayback) {
                return false;
            }
            if (this.abandonFocus != audioFocusDecision.abandonFocus) {
                return false;
            }
            return this.duckVolume == audioFocusDecision.duckVolume;
        }

        public final String toString() {
            return "AudioFocusDecision(restoreVolume=" + this.restoreVolume + ", pausePlayback=" + this.pausePlayback + ", resumePlayback=" + this.resumePlayback + ", abandonFocus=" + this.abandonFocus + ", duckVolume=" + this.duckVolume + ")";
        }
    }
}
