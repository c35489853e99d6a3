/*
 * Zero-argument function for a T that also reports readiness through isReady.
 */
package storage2;

import kotlin.jvm.functions.Function0;

public interface ValueSupplier<T> extends Function0<T> {
  boolean isReady();
}
