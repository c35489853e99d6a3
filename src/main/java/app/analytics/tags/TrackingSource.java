/*
 * Exposes SOURCES, 19 label strings, as a constant on a source-retention annotation; the
 * annotation is dropped at compile time, but the constant is not.
 */
package app.analytics.tags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

@Retention(RetentionPolicy.SOURCE)
public @interface TrackingSource {
    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws; matching against it is
     * case-sensitive.
     */
    List<String> SOURCES = Arrays.asList(
            "Onboarding",
            "Trial",
            "TryTrial",
            "Renew Premium",
            "Anniversary",
            "Canceled Trial",
            "Restricted",
            "restricted banner",
            "Restricted SelfCare",
            "Tab Analytics",
            "Tab SelfCare",
            "Holiday",
            "Sales Banner",
            "Personal Holiday",
            "Personal Sale Banner",
            "Anniversary Banner",
            "Renew Premium Banner",
            "Canceled Trial Banner",
            "Promo Code"
    );
}
