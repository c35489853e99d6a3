/*
 * Abstract state whose enabled flag is fixed at construction and exposed through getEnabled.
 */
package app.otp;

public abstract class FlaggedState extends StateBase {

    public final boolean enabled;

    public FlaggedState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return this.enabled;
    }
}
