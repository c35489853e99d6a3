/*
 * Matches chars against a set of ASCII codes stored as bits in a BitSet indexed by char value. The
 * Builder sets bits, and build() hands the same BitSet to the matcher without copying, so further
 * adds on that builder also change the built matcher. toBuilder clones the set, so edits there
 * stay separate.
 */
package text;

import java.util.BitSet;

/**
 * Сопоставляет символ с набором допустимых ASCII-символов.
 */
public class AsciiCharMatcher implements CharPredicate {
    private final BitSet bits;
    private AsciiCharMatcher(Builder builder) {
        bits = builder.bits;
    }

    public static Builder builder() {
        return new Builder(new BitSet());
    }

    @Override
    public boolean matches(char c) {
        // Only codes 0–127 can ever be set, so any char above 127 returns false.
        return bits.get(c);
    }

    public Builder toBuilder(){
        return new Builder((BitSet)bits.clone());
    }

    public static class Builder {
        private final BitSet bits;
        private Builder(BitSet bits) {
            this.bits = bits;
        }
        public AsciiCharMatcher build() {
            return new AsciiCharMatcher(this);
        }
        public Builder add(char c) {
            // Throws before setting anything, so a rejected char leaves the set unchanged.
            if (c > 127) {
                throw new IllegalArgumentException("Can only match ASCII characters");
            }
            bits.set(c);
            return this;
        }
        public Builder addRange(char start, char end) {
            // An int counter is used, and start greater than end adds nothing. Example:
            // addRange('0','9') sets bits 48 to 57. A range crossing 127 sets bits up to 127 and
            // then throws, leaving those bits set in the builder.
            for (int code = start; code <= end; code++) {
                add((char)code);
            }
            return this;
        }
    }
}
