/*
 * Lazily creates one SharedState on the first getInstance() call and returns that object
 * afterwards. Locking the class keeps concurrent first calls from creating two.
 */
package device.fingerprint;

public abstract class SharedRegistry {
    public static SharedState instance;

    public static synchronized SharedState getInstance() {
        SharedState sharedState;
        synchronized (SharedRegistry.class) {
            if (instance == null) {
                instance = new SharedState();
            }
            sharedState = instance;
        }
        return sharedState;
    }
}
