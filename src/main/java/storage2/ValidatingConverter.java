/*
 * Function from P to R that also reports, through accepts, whether it takes a given P.
 */
package storage2;

import kotlin.jvm.functions.Function1;

public interface ValidatingConverter<P, R> extends Function1<P, R> {
  boolean accepts(P param);
}
