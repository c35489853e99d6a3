/*
 * The two motion modes a MotionResolver can report: normal or reduced animation.
 */
package app.motion;

public enum MotionType {
    STANDARD_MOTION,
    REDUCED_MOTION
}
