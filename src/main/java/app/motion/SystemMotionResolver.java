/*
 * Chooses the motion mode from the device's animator duration scale as read by Lottie's Utils.
 */
package app.motion;

import android.content.Context;

import com.airbnb.lottie.utils.Utils;

public class SystemMotionResolver implements MotionResolver {
    @Override
    public MotionType resolve(Context context) {
        if (context != null) {
            final float animatorDurationScale = Utils.getAnimationScale(context);
            // Only a scale of exactly 0 counts as reduced; a scale of 0.5, or a null context,
            // yields STANDARD_MOTION.
            if (animatorDurationScale == 0) {
                return MotionType.REDUCED_MOTION;
            }
        }

        return MotionType.STANDARD_MOTION;
    }
}
