/*
 * Immutable value holding customer-service feature flags and limits. Both constructors produce the
 * same defaults: every flag false, text limit 2000, audio limit 60 seconds, video limit 30 seconds
 * and rich-content version 0. Any two instances therefore compare equal and share one hash.
 * `equals`, `hashCode` and `toString` cover all eleven fields, while getters expose only some of
 * them.
 */
package com.fenlator.customer.service.v3;

import app.actions.BooleanHashUtils;
import inthash.IntHashUtils;

public final class CustomerServiceCapabilities {

    private final boolean canCreateConversation;
    private final boolean canTransferAgent;
    private final boolean canUseOrderCard;
    private final boolean canUploadImage;
    private final boolean canUploadAudio;
    private final boolean canUploadVideo;
    /**
     * Fixed at 2000 by the constructor. With no setter, no instance can hold another limit.
     */
    private final int maxTextLength;
    private final int maxAudioSeconds;
    private final int maxVideoSeconds;
    private final boolean canRecallMessage;
    private final int richContentVersion;

    public CustomerServiceCapabilities() {
        // Passes 0 to the int constructor, which yields the same defaults for any argument.
        this(0);
    }

    public final boolean getCanRecallMessage() {
        return this.canRecallMessage;
    }

    public final boolean getCanUploadAudio() {
        return this.canUploadAudio;
    }

    public final boolean getCanUploadImage() {
        return this.canUploadImage;
    }

    public final boolean getCanUploadVideo() {
        return this.canUploadVideo;
    }

    public final boolean getCanUseOrderCard() {
        return this.canUseOrderCard;
    }

    public final int getMaxAudioSeconds() {
        return this.maxAudioSeconds;
    }

    public final int getMaxVideoSeconds() {
        return this.maxVideoSeconds;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check short-circuits the eleven-field comparison when an instance is
        // compared with itself.
        if (this == obj) {
            return true;
        }
        // Null or any other type fails this `instanceof` test and yields false rather than
        // throwing.
        if (!(obj instanceof CustomerServiceCapabilities)) {
            return false;
        }
        CustomerServiceCapabilities customerServiceCapabilities = (CustomerServiceCapabilities) obj;
        // Compares exactly the fields that `hashCode` mixes, so equal instances always hash alike.
        // With the fixed defaults, every pair of instances passes.
        return this.canCreateConversation == customerServiceCapabilities.canCreateConversation && this.canTransferAgent == customerServiceCapabilities.canTransferAgent && this.canUseOrderCard == customerServiceCapabilities.canUseOrderCard && this.canUploadImage == customerServiceCapabilities.canUploadImage && this.canUploadAudio == customerServiceCapabilities.canUploadAudio && this.canUploadVideo == customerServiceCapabilities.canUploadVideo && this.maxTextLength == customerServiceCapabilities.maxTextLength && this.maxAudioSeconds == customerServiceCapabilities.maxAudioSeconds && this.maxVideoSeconds == customerServiceCapabilities.maxVideoSeconds && this.canRecallMessage == customerServiceCapabilities.canRecallMessage && this.richContentVersion == customerServiceCapabilities.richContentVersion;
    }

    @Override
    public final int hashCode() {
        // Begins with `canCreateConversation`'s hash times 31. It then folds each later field into
        // the running value in declaration order through the combine helpers, passing 31 as the
        // multiplier. `richContentVersion`'s hash is added last, outside the fold.
        return Integer.hashCode(this.richContentVersion) + BooleanHashUtils.combine(IntHashUtils.combine(this.maxVideoSeconds, IntHashUtils.combine(this.maxAudioSeconds, IntHashUtils.combine(this.maxTextLength, BooleanHashUtils.combine(BooleanHashUtils.combine(BooleanHashUtils.combine(BooleanHashUtils.combine(BooleanHashUtils.combine(Boolean.hashCode(this.canCreateConversation) * 31, 31, this.canTransferAgent), 31, this.canUseOrderCard), 31, this.canUploadImage), 31, this.canUploadAudio), 31, this.canUploadVideo), 31), 31), 31), 31, this.canRecallMessage);
    }

    @Override
    public final String toString() {
        // Prints fields in declaration order; ToStringHelper.appendFields and finish append the int-valued parts together
        // with their labels.
        StringBuilder sb2 = new StringBuilder("CustomerServiceCapabilities(canCreateConversation=");
        sb2.append(this.canCreateConversation);
        sb2.append(", canTransferAgent=");
        sb2.append(this.canTransferAgent);
        sb2.append(", canUseOrderCard=");
        sb2.append(this.canUseOrderCard);
        sb2.append(", canUploadImage=");
        sb2.append(this.canUploadImage);
        sb2.append(", canUploadAudio=");
        sb2.append(this.canUploadAudio);
        sb2.append(", canUploadVideo=");
        sb2.append(this.canUploadVideo);
        sb2.append(", maxTextLength=");
        com.fenlator.utils.ToStringHelper.appendFields(sb2, this.maxTextLength, ", maxAudioSeconds=", this.maxAudioSeconds, ", maxVideoSeconds=");
        sb2.append(this.maxVideoSeconds);
        sb2.append(", canRecallMessage=");
        sb2.append(this.canRecallMessage);
        sb2.append(", richContentVersion=");
        return com.fenlator.utils.ToStringHelper.finish(sb2, this.richContentVersion, ")");
    }

    // The argument is ignored; every instance carries the default capabilities.
    public CustomerServiceCapabilities(int ignored) {
        this.canCreateConversation = false;
        this.canTransferAgent = false;
        this.canUseOrderCard = false;
        this.canUploadImage = false;
        this.canUploadAudio = false;
        this.canUploadVideo = false;
        // Default limits for every instance: 2000 for text, 60 seconds for audio and 30 seconds
        // for video.
        this.maxTextLength = 2000;
        this.maxAudioSeconds = 60;
        this.maxVideoSeconds = 30;
        this.canRecallMessage = false;
        // Version 0 together with all-false flags is the only state an instance can reach.
        this.richContentVersion = 0;
    }
}
