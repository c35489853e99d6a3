/*
 * Parameter annotation kept at runtime with two optional strings: value defaults to empty and
 * encoding to the literal binary.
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
public @interface ParamEncoding {
    String value() default "";

    String encoding() default "binary";
}
