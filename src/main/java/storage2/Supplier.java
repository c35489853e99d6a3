/*
 * Zero-argument Kotlin function producing a T, with no members beyond Function0.
 */
package storage2;

import kotlin.jvm.functions.Function0;

public interface Supplier<T> extends Function0<T> {
}
