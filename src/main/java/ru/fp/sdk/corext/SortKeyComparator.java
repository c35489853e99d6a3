/*
 * Orders SyncRecord objects by their key() values using Kotlin's compareValues, which sorts null
 * keys before non-null ones.
 */
package ru.fp.sdk.corext;

import java.util.Comparator;

public final class SortKeyComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((SyncRecord) a).key(), ((SyncRecord) b).key());
    }
}
