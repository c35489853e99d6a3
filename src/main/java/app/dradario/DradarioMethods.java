/*
 * Holds a fixed list of method labels as an implicitly public static final field of an annotation
 * type whose uses are kept only in source.
 */
package app.dradario;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

@Retention(RetentionPolicy.SOURCE)
public @interface DradarioMethods {
    /**
     * Arrays.asList gives a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException.
     */
    List<String> DRADARIO_METHODS = Arrays.asList("OC", "Patch", "IUD", "Vaginal ring", "Injection", "Implant");
}
