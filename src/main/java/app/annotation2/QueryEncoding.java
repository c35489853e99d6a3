/*
 * Parameter annotation readable at runtime with a single allowUnsafeNonAsciiValues flag that is
 * false unless explicitly set.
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
public @interface QueryEncoding {
    boolean allowUnsafeNonAsciiValues() default false;
}
