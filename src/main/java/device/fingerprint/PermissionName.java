package device.fingerprint;

/**
 * Runtime permissions that a signal needs before it can be read.
 */
public enum PermissionName {
    READ_PHONE_STATE
}
