/*
 * Holds one value where null means empty: getOrThrow throws NoSuchElementException on empty, and
 * getOrNull returns the value unchanged.
 */
package app.common;

import java.util.NoSuchElementException;
import java.util.Objects;

public class NullableBox<T> {
    private final T value;

    public NullableBox(T value) {
        this.value = value;
    }

    public T getOrThrow() {
        if (value != null) {
            return value;
        }
        throw new NoSuchElementException("No such optional value");
    }

    public T getOrNull() {
        return value;
    }

    public boolean isEmpty() {
        return value == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because exact classes are compared, a subclass instance never equals a plain
        // NullableBox, and two empty boxes are equal.
        if (o == null || getClass() != o.getClass()) return false;
        NullableBox<?> that = (NullableBox<?>) o;
        return Objects.equals(that.value, this.value);
    }

    @Override
    public int hashCode() {
        // An empty box hashes to 0.
        return Objects.hashCode(value);
    }
}
