/*
 * Declares a lookup by key that also receives a Function0 able to produce a V.
 */
package storage2;

import kotlin.jvm.functions.Function0;

public interface MemoizingCache<K, V> {
  V getOrCompute(K key, Function0<? extends V> creator);
}
