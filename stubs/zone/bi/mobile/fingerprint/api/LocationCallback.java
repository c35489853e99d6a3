// Stand-in for the device-fingerprint library's LocationCallback (not served by the registry)
package zone.bi.mobile.fingerprint.api;

/**
 * Receiver of a location result; the project's code only passes it along.
 */
public interface LocationCallback {
}
