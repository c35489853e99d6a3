/*
 * A minimal source of one untyped value, obtained by calling get.
 */
package device.fingerprint;

public interface Supplier {
    Object get();
}
