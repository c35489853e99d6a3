/*
 * Marker type parameterised by key and value types that declares no members.
 */
package storage2;

public interface CacheSpec<K, V> {
}
