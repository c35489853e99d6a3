package app.resids.extra;

/**
 * Value is set in a static block, so callers read it at runtime instead of inlining it.
 */
public final class ExtraResourceIds {
    public static final int extraResId;

    static {
        extraResId = 2131363680;
    }
}
