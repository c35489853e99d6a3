package device.fingerprint;

/**
 * A contract for objects that can describe themselves as a string.
 */
public interface Describable {

    /**
     * Returns a description of this object.
     */
    String describe();
}
