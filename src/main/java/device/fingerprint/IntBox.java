/*
 * Immutable holder for a single int value.
 */
package device.fingerprint;

public final class IntBox {
    public final int value;

    public IntBox(int i) {
        this.value = i;
    }
}
