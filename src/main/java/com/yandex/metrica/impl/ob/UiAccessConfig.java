/*
 * Holds four on/off flags and four optional sub-configs for UI parsing and sending, and carries
 * them between components as a Parcelable. Instances come from explicit values, from a
 * UiAccessSource, or from a Parcel via CREATOR; the Parcel constructor must read fields in exactly
 * the order writeToParcel writes them. Equality and hashing cover all eight fields and treat two
 * null sub-configs as equal.
 */
package com.yandex.metrica.impl.ob;

import android.os.Parcel;
import android.os.Parcelable;

public class UiAccessConfig implements Parcelable {
    /**
     * CREATOR is the static field the Android Parcel machinery looks up to rebuild instances; it
     * only delegates to the Parcel constructor or to plain array allocation.
     */
    public static final Parcelable.Creator<UiAccessConfig> CREATOR = new Parcelable.Creator<UiAccessConfig>() {
        @Override
        public UiAccessConfig[] newArray(int size) {
            return new UiAccessConfig[size];
        }

        @Override
        public UiAccessConfig createFromParcel(Parcel parcel) {
            return new UiAccessConfig(parcel);
        }
    };
    /**
     * Each flag pairs with a sub-config of the same feature, and any sub-config may be null.
     */
    public final boolean uiCollectingForBridgeEnabled;
    public final UiSendingConfig uiCollectingForBridgeConfig;
    public final boolean uiEventSendingEnabled;
    public final UiSendingConfig uiEventSendingConfig;
    public final boolean uiParsingEnabled;
    public final UiParsingConfig uiParsingConfig;
    public final boolean uiRawEventSendingEnabled;
    public final UiSendingConfig uiRawEventSendingConfig;

    /**
     * Flags come first (parsing, event sending, bridge collecting, raw event sending), then the
     * configs in that same order; this differs from the field declaration order, so positional
     * arguments must follow this signature.
     */
    public UiAccessConfig(boolean uiParsingEnabled, boolean uiEventSendingEnabled, boolean uiCollectingForBridgeEnabled, boolean uiRawEventSendingEnabled, UiParsingConfig uiParsingConfig, UiSendingConfig uiEventSendingConfig, UiSendingConfig uiCollectingForBridgeConfig, UiSendingConfig uiRawEventSendingConfig) {
        this.uiParsingEnabled = uiParsingEnabled;
        this.uiEventSendingEnabled = uiEventSendingEnabled;
        this.uiCollectingForBridgeEnabled = uiCollectingForBridgeEnabled;
        this.uiRawEventSendingEnabled = uiRawEventSendingEnabled;
        this.uiParsingConfig = uiParsingConfig;
        this.uiEventSendingConfig = uiEventSendingConfig;
        this.uiCollectingForBridgeConfig = uiCollectingForBridgeConfig;
        this.uiRawEventSendingConfig = uiRawEventSendingConfig;
    }

    /**
     * True only when every sub-config is non-null; the flags are ignored, so a disabled feature
     * with a null config still makes this false.
     */
    public boolean hasAllConfigs() {
        return (this.uiParsingConfig == null || this.uiEventSendingConfig == null || this.uiCollectingForBridgeConfig == null || this.uiRawEventSendingConfig == null) ? false : true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a UiAccessConfig; the
     * flags are compared first as a cheap exit, then each config with a null-safe check.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UiAccessConfig.class != obj.getClass()) {
            return false;
        }
        UiAccessConfig uiAccessConfig = (UiAccessConfig) obj;
        if (this.uiParsingEnabled != uiAccessConfig.uiParsingEnabled || this.uiEventSendingEnabled != uiAccessConfig.uiEventSendingEnabled || this.uiCollectingForBridgeEnabled != uiAccessConfig.uiCollectingForBridgeEnabled || this.uiRawEventSendingEnabled != uiAccessConfig.uiRawEventSendingEnabled) {
            return false;
        }
        UiParsingConfig parsingConfig = this.uiParsingConfig;
        // Null on this side matches only null on the other; otherwise the config's own equals
        // decides.
        if (parsingConfig == null ? uiAccessConfig.uiParsingConfig != null : !parsingConfig.equals(uiAccessConfig.uiParsingConfig)) {
            return false;
        }
        UiSendingConfig eventSendingConfig = this.uiEventSendingConfig;
        if (eventSendingConfig == null ? uiAccessConfig.uiEventSendingConfig != null : !eventSendingConfig.equals(uiAccessConfig.uiEventSendingConfig)) {
            return false;
        }
        UiSendingConfig collectingForBridgeConfig = this.uiCollectingForBridgeConfig;
        if (collectingForBridgeConfig == null ? uiAccessConfig.uiCollectingForBridgeConfig != null : !collectingForBridgeConfig.equals(uiAccessConfig.uiCollectingForBridgeConfig)) {
            return false;
        }
        UiSendingConfig rawEventSendingConfig = this.uiRawEventSendingConfig;
        UiSendingConfig otherRawEventSendingConfig = uiAccessConfig.uiRawEventSendingConfig;
        return rawEventSendingConfig != null ? rawEventSendingConfig.equals(otherRawEventSendingConfig) : otherRawEventSendingConfig == null;
    }

    /**
     * A 31-multiplier fold over all eight fields in the order equals checks them, with false and
     * null adding 0, so equal objects hash alike. Example: only uiParsingEnabled true and all
     * configs null gives 31^7 = 27512614111, which wraps in int arithmetic to 1742810335.
     */
    public int hashCode() {
        int flagsHash = (((((((this.uiParsingEnabled ? 1 : 0) * 31) + (this.uiEventSendingEnabled ? 1 : 0)) * 31) + (this.uiCollectingForBridgeEnabled ? 1 : 0)) * 31) + (this.uiRawEventSendingEnabled ? 1 : 0)) * 31;
        UiParsingConfig parsingConfig = this.uiParsingConfig;
        int parsingHash = (flagsHash + (parsingConfig != null ? parsingConfig.hashCode() : 0)) * 31;
        UiSendingConfig eventSendingConfig = this.uiEventSendingConfig;
        int eventSendingHash = (parsingHash + (eventSendingConfig != null ? eventSendingConfig.hashCode() : 0)) * 31;
        UiSendingConfig collectingForBridgeConfig = this.uiCollectingForBridgeConfig;
        int collectingForBridgeHash = (eventSendingHash + (collectingForBridgeConfig != null ? collectingForBridgeConfig.hashCode() : 0)) * 31;
        UiSendingConfig rawEventSendingConfig = this.uiRawEventSendingConfig;
        return collectingForBridgeHash + (rawEventSendingConfig != null ? rawEventSendingConfig.hashCode() : 0);
    }

    /**
     * Nested configs print through their own toString, and a null config prints as null.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("UiAccessConfig{uiParsingEnabled=");
        builder.append(this.uiParsingEnabled);
        builder.append(", uiEventSendingEnabled=");
        builder.append(this.uiEventSendingEnabled);
        builder.append(", uiCollectingForBridgeEnabled=");
        builder.append(this.uiCollectingForBridgeEnabled);
        builder.append(", uiRawEventSendingEnabled=");
        builder.append(this.uiRawEventSendingEnabled);
        builder.append(", uiParsingConfig=");
        builder.append(this.uiParsingConfig);
        builder.append(", uiEventSendingConfig=");
        builder.append(this.uiEventSendingConfig);
        builder.append(", uiCollectingForBridgeConfig=");
        builder.append(this.uiCollectingForBridgeConfig);
        builder.append(", uiRawEventSendingConfig=");
        builder.append(this.uiRawEventSendingConfig);
        builder.append('}');
        return builder.toString();
    }

    /**
     * Writes four flag bytes (1 for true, 0 for false), then the four configs; the Parcel
     * constructor reads them back in this sequence, so reordering either side shifts every later
     * field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(this.uiParsingEnabled ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.uiEventSendingEnabled ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.uiCollectingForBridgeEnabled ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.uiRawEventSendingEnabled ? (byte) 1 : (byte) 0);
        // writeParcelable accepts null, and readParcelable returns it as null, so missing configs
        // survive the round trip.
        parcel.writeParcelable(this.uiParsingConfig, flags);
        parcel.writeParcelable(this.uiEventSendingConfig, flags);
        parcel.writeParcelable(this.uiCollectingForBridgeConfig, flags);
        parcel.writeParcelable(this.uiRawEventSendingConfig, flags);
    }

    /**
     * Any nonzero byte reads as true; each config is loaded with its own class's loader so its
     * type can be found.
     */
    protected UiAccessConfig(Parcel parcel) {
        this.uiParsingEnabled = parcel.readByte() != 0;
        this.uiEventSendingEnabled = parcel.readByte() != 0;
        this.uiCollectingForBridgeEnabled = parcel.readByte() != 0;
        this.uiRawEventSendingEnabled = parcel.readByte() != 0;
        this.uiParsingConfig = (UiParsingConfig) parcel.readParcelable(UiParsingConfig.class.getClassLoader());
        this.uiEventSendingConfig = (UiSendingConfig) parcel.readParcelable(UiSendingConfig.class.getClassLoader());
        this.uiCollectingForBridgeConfig = (UiSendingConfig) parcel.readParcelable(UiSendingConfig.class.getClassLoader());
        this.uiRawEventSendingConfig = (UiSendingConfig) parcel.readParcelable(UiSendingConfig.class.getClassLoader());
    }

    /**
     * Takes the four flags from the source's settings() object and the four configs from its
     * accessors, then delegates to the main constructor.
     */
    public UiAccessConfig(UiAccessSource uiAccessSource) {
        this(uiAccessSource.settings().uiParsingEnabled, uiAccessSource.settings().uiEventSendingEnabled, uiAccessSource.settings().uiCollectingForBridgeEnabled, uiAccessSource.settings().uiRawEventSendingEnabled, uiAccessSource.parsingConfig(), uiAccessSource.eventSendingConfig(), uiAccessSource.collectingForBridgeConfig(), uiAccessSource.rawEventSendingConfig());
    }
}
