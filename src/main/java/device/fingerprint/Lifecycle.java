/*
 * Pair of start and stop callbacks, with no call order enforced here.
 */
package device.fingerprint;

public interface Lifecycle {
    void onStart();

    void onStop();
}
