/*
 * Mutable, serializable wrapper around an ArrayList of integers that allows duplicates and
 * compares by element order.
 */
package cycle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IntegerList implements Serializable {
    private final ArrayList<Integer> values;

    public void add(Integer x) {
        values.add(x);
    }

    // Sorts the stored values in place and returns the smallest, or -1 when empty
    public int getFirst() {
        // Sorting reorders the list seen through getValues and can change equals against an
        // unsorted copy; a stored -1 is returned just as for an empty list.
        Collections.sort(values);
        return values.isEmpty() ? -1 : values.get(0);
    }

    public ArrayList<Integer> getValues() {
        return values;
    }

    public boolean contains(Integer x) {
        return values.contains(x);
    }

    /**
     * The Integer parameter selects List.remove(Object), so this removes the first element equal
     * to x rather than an index: [5,3,5] with remove(5) becomes [3,5]; an absent value changes
     * nothing.
     */
    public void remove(Integer x) {
        values.remove(x);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            IntegerList o = (IntegerList) obj;
            return o.values.equals(this.values);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    public IntegerList(List<Integer> dayNumbers) {
        // Copies the given list, so later changes to the caller's list do not show here; a null
        // argument throws.
        values = new ArrayList<>(dayNumbers);
    }

    public IntegerList() {
        values = new ArrayList<>();
    }
}
