/*
 * Parameter annotation retained at runtime; value is required with no default, and encoded is
 * optional, defaulting to false.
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
public @interface PathParam {
    String value();

    boolean encoded() default false;
}
