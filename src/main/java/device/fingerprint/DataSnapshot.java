package device.fingerprint;

import java.io.Serializable;

/**
 * Marker interface for serializable values.
 */
public interface DataSnapshot extends Serializable {}
