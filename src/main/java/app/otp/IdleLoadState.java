/*
 * LoadState subtype without fields, shared through the static INSTANCE singleton.
 */
package app.otp;

public final class IdleLoadState extends LoadState {
    public static final IdleLoadState INSTANCE = new IdleLoadState();
}
