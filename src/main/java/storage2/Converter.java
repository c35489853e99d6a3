/*
 * One-argument Kotlin function from P to R that adds no members of its own.
 */
package storage2;

import kotlin.jvm.functions.Function1;

public interface Converter<P, R> extends Function1<P, R> {
}
