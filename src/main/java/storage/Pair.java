/*
 * Holds two public final values and compares pairs element by element, with either element allowed
 * to be null.
 */
package storage;

import java.util.Objects;

public class Pair<F, S> {

    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair<A, B> of(A a, B b) {
        return new Pair<>(a, b);
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also accepts Pair subclasses and returns false for null without a separate
        // check.
        if (!(o instanceof Pair)) {
            return false;
        }

        Pair p = (Pair) o;
        return Objects.equals(p.first, first) && Objects.equals(p.second, second);
    }

    @Override
    public int hashCode() {
        // XOR of the element hashes, with null counting as 0. Swapped pairs such as (a, b) and (b,
        // a) share a hash, and a pair of equal elements hashes to 0.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
