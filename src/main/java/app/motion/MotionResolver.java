/*
 * Contract for deciding, from an Android Context, whether animations run normally or reduced.
 */
package app.motion;

import android.content.Context;

public interface MotionResolver {
    MotionType resolve(Context context);
}
