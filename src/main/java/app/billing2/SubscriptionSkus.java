/*
 * Holds fixed lists of subscription product identifier strings: one combined list plus separate
 * monthly, yearly, no-trial and gold lists. The lists are independent of each other. A string can
 * appear in several of them, and the grouped lists also hold strings that the combined list lacks,
 * so a membership check must use the list it actually means. Source retention affects only where
 * the annotation is applied; the list fields stay ordinary constants readable at run time.
 */
package app.billing2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

/**
 * Source retention drops uses of this annotation at compile time, but it does not remove the list
 * fields, which remain reachable through the type name.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SubscriptionSkus {

    /**
     * Fields in an annotation type are implicitly public, static and final. Arrays.asList gives a
     * fixed-size list, so add or remove throws UnsupportedOperationException, while set would
     * change the shared list for every reader. Order follows the literals and duplicates are not
     * checked.
     */
    List<String> allSkus = Arrays.asList(
            "clover.gold.1",
            "clover.premium.sub.1m.1",
            "clover.premium.sub.1m.2",
            "clover.premium.sub.1m.3",
            "clover.premium.sub.1m.4",

            "clover.premium.sub.3m.1",
            "clover.premium.sub.3m.2",
            "clover.premium.sub.3m.3",
            "clover.premium.sub.3m.4",

            "clover.premium.sub.1y.1",
            "clover.premium.sub.1y.2",
            "clover.premium.sub.1y.3",
            "clover.premium.sub.1y.4",

            "clover.premium.sub.1m.trial.1",
            "clover.premium.sub.1m.trial.2",
            "clover.premium.sub.1m.trial.3",
            "clover.premium.sub.1m.trial.4",

            "clover.premium.sub.3m.trial.1",
            "clover.premium.sub.3m.trial.2",
            "clover.premium.sub.3m.trial.3",
            "clover.premium.sub.3m.trial.4",

            "clover.premium.sub.1y.holiday.0",
            "clover.premium.sub.1y.holiday.1",
            "clover.premium.sub.1y.holiday.2",
            "clover.premium.sub.1y.holiday.3",

            "clover.premium.sub.1y.notrial.z1",
            "clover.premium.sub.1y.notrial.0",
            "clover.premium.sub.1y.notrial.1",
            "clover.premium.sub.1y.notrial.2",
            "clover.premium.sub.1y.notrial.3",
            "clover.premium.sub.1y.notrial.4",
            "clover.premium.sub.1y.notrial.3_1",
            "clover.premium.sub.1y.notrial.4_1",

            "clover.premium.sub.1m.4_1",
            "clover.premium.sub.1y.trial3d.d20",
            "clover.premium.sub.1y.trial3d.d30",

            "clover.premium.sub.1m.d7",
            "clover.premium.sub.1m.d11"
    );
    /**
     * Monthly identifiers; the d6, d9 and d13 entries are not in allSkus, so a lookup in allSkus
     * will not find them.
     */
    List<String> monthlySkus = Arrays.asList(
            "clover.premium.sub.1m.1",
            "clover.premium.sub.1m.2",
            "clover.premium.sub.1m.3",
            "clover.premium.sub.1m.4",
            "clover.premium.sub.1m.4_1",
            "clover.premium.sub.1m.d7",
            "clover.premium.sub.1m.d11",
            "clover.premium.sub.1m.d6",
            "clover.premium.sub.1m.d9",
            "clover.premium.sub.1m.d13"
    );

    /**
     * Yearly identifiers, including holiday and 3-day-trial variants; the three trial.dNN entries
     * appear only in this list.
     */
    List<String> yearlySkus = Arrays.asList(
            "clover.premium.sub.1y.1",
            "clover.premium.sub.1y.2",
            "clover.premium.sub.1y.3",
            "clover.premium.sub.1y.4",

            "clover.premium.sub.1y.holiday.0",
            "clover.premium.sub.1y.holiday.1",
            "clover.premium.sub.1y.holiday.2",
            "clover.premium.sub.1y.holiday.3",

            "clover.premium.sub.1y.trial3d.d20",
            "clover.premium.sub.1y.trial3d.d30",

            "clover.premium.sub.1y.trial.d22",
            "clover.premium.sub.1y.trial.d33",
            "clover.premium.sub.1y.trial.d50"
    );

    /**
     * Yearly no-trial identifiers. The four 1y.dNN entries at the end appear only here, and
     * nothing in this list appears in yearlySkus, so covering every yearly identifier needs both
     * lists.
     */
    List<String> noTrialSkus = Arrays.asList(
            "clover.premium.sub.1y.notrial.z1",
            "clover.premium.sub.1y.notrial.0",
            "clover.premium.sub.1y.notrial.1",
            "clover.premium.sub.1y.notrial.2",
            "clover.premium.sub.1y.notrial.3",
            "clover.premium.sub.1y.notrial.4",
            "clover.premium.sub.1y.notrial.3_1",
            "clover.premium.sub.1y.notrial.4_1",

            "clover.premium.sub.1y.d22",
            "clover.premium.sub.1y.d33",
            "clover.premium.sub.1y.d40",
            "clover.premium.sub.1y.d50"

    );

    /**
     * Gold identifiers; neither equals clover.gold.1, the only gold entry in allSkus.
     */
    List<String> goldSkus = Arrays.asList(
            "clover.gold.2.d20",
            "clover.gold.d20"
    );
}
