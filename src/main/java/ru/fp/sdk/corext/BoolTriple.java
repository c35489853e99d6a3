/*
 * Immutable value holding three boolean flags; equals and hashCode compare and combine all three
 * fields, so two triples with the same flags are interchangeable as map keys.
 */
package ru.fp.sdk.corext;

import java.util.UUID;

public final class BoolTriple {
    public final boolean first;
    public final boolean second;
    public final boolean third;

    public BoolTriple(boolean first, boolean second, boolean third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoolTriple)) {
            return false;
        }
        BoolTriple boolTriple = (BoolTriple) obj;
        return this.first == boolTriple.first && this.second == boolTriple.second && this.third == boolTriple.third;
    }

    @Override
    public final int hashCode() {
        // Folds the flags as base-31 digits: first=true, second=false, third=true gives 1*31=31,
        // then (31+0)*31=961, then 961+1=962.
        int result = (this.first ? 1 : 0) * 31;
        result = (result + (this.second ? 1 : 0)) * 31;
        return result + (this.third ? 1 : 0);
    }

    @Override
    public final String toString() {
        String str = UUID.randomUUID().toString();
        return str;
    }
}
