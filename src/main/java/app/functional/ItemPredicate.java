/*
 * Boolean test over one item, for passing a filter condition.
 */
package app.functional;

public interface ItemPredicate<T> {
    boolean test(T item);
}
