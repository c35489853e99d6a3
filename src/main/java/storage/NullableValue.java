package storage;

import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Represents value which can be <code>null</code>.
 *
 * @param <T> type of value to store
 */
public class NullableValue<T> {

    /**
     * May be null. isEmpty reports that case.
     */
    private final T value;

    public NullableValue(T value) {
        this.value = value;
    }

    /**
     * @return value which is not <code>null</code> or throws exception
     * @throws NoSuchElementException if value is <code>null</code>
     */
    public T getOrThrow() {
        // Callers get either a non-null value or a NoSuchElementException, never null.
        if (value == null) {
            throw new NoSuchElementException("No such optional value");
        }
        return value;
    }

    /**
     * @return value which maybe <code>null</code>
     */
    public T getOrNull() {
        return value;
    }

    public boolean isEmpty() {
        return value == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final NullableValue<?> that = (NullableValue<?>) o;
        // Two empty values compare equal.
        return Objects.equals(that.value, value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
