package ru.fp.sdk.corext;

/**
 * A record of the SDK's sync; SortKeyComparator orders records by key().
 */
public interface SyncRecord {
    Comparable key();
}
