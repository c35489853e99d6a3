/*
 * Yes-or-no test on one value, returning a boolean with no checked exceptions.
 */
package functions;

public interface Predicate<T> {
    boolean test(T t);
}
