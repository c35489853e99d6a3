/*
 * Annotation type holding the tracker feature names as an implicitly public static final list.
 */
package app.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

/**
 * Names of the tracker features.
 */
@Retention(value = RetentionPolicy.SOURCE)
public @interface TrackerFeatures {
    /**
     * Arrays.asList returns a fixed-size list, so add and remove throw.
     */
    List<String> features = Arrays.asList(
            "pregnancy",
            "babycare",
            "pills_reminder",
            "watertracker",
            "watertrackerpro"
    );
}
