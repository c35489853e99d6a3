/*
 * Parameter annotation retained at runtime whose single encoded element is a boolean that stays
 * false unless specified.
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
public @interface PartEncoded {
    boolean encoded() default false;
}
