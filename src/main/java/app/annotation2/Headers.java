/*
 * Method annotation kept at runtime with a required string array value and an
 * allowUnsafeNonAsciiValues flag defaulting to false.
 */
package app.annotation2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Headers {
    String[] value();

    boolean allowUnsafeNonAsciiValues() default false;
}
