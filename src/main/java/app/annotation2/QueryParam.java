/*
 * Parameter annotation kept at runtime; value must be given, and allowUnsafeNonAsciiValues
 * defaults to false when omitted.
 */
package app.annotation2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface QueryParam {
    String value();

    boolean allowUnsafeNonAsciiValues() default false;
}
