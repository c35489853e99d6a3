/*
 * Immutable message holding one WirePayload, created through its Builder; toByteArray returns the
 * bytes that i0_2.a gives for it.
 */
package wire.message;

import com.google.firebase.messaging.i0_2;

import se.d_2;

public final class WireMessage {
    /**
     * Built without setPayload, so this instance's payload is null.
     */
    private static final WireMessage DEFAULT = new Builder().build();
    private final WirePayload payload;

    WireMessage(WirePayload payload) {
        this.payload = payload;
    }

    public static Builder builder() {
        return new Builder();
    }

    @d_2(tag = 1)
    public WirePayload getPayload() {
        return this.payload;
    }

    public byte[] toByteArray() {
        return i0_2.a(this);
    }

    public static final class Builder {
        /**
         * Stays null unless setPayload is called, so build() on a fresh builder gives a message
         * with a null payload.
         */
        private WirePayload payload = null;

        Builder() {
        }

        public WireMessage build() {
            return new WireMessage(this.payload);
        }

        /**
         * Returns the same builder so that calls can be chained before build().
         */
        public Builder setPayload(WirePayload payload) {
            this.payload = payload;
            return this;
        }
    }
}
