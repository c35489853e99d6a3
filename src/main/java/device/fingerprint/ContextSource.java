package device.fingerprint;

import android.content.Context;

import java.util.HashSet;

/**
 * Source of a context and a set of names.
 */
public interface ContextSource {

    Context getContext();

    /**
     * The set is raw, so its element type is not fixed here.
     */
    HashSet getNames();
}
