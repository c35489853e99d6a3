/*
 * Wraps a mutable ArrayList of Integer values with methods to add, test membership, remove and
 * find the smallest value. Equality and hashing follow the list contents, so both the order and
 * any duplicates count.
 */
package app.cycle3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IntegerList implements Serializable {

    private final ArrayList<Integer> values;


    public IntegerList() {
        values = new ArrayList<>();
    }

    public IntegerList(List<Integer> values) {
        // Copies the given list, so later changes to the argument don't reach this object; a null
        // argument throws NullPointerException.
        this.values = new ArrayList<>(values);
    }

    public void add(Integer value) {
        this.values.add(value);
    }


    // Sorts the stored values in place and returns the first one, or -1 when empty.
    public int smallest() {
        // Sorting before the empty check leaves values in ascending order after every call, even
        // one that returns -1; a null element makes the sort throw NullPointerException.
        Collections.sort(this.values);
        if (this.values.isEmpty()) {
            return -1;
        } else {
            return this.values.get(0);
        }
    }

    public ArrayList<Integer> getValues() {
        // Returns the live internal list, so changes made through it alter this object, including
        // its equals and hashCode.
        return values;
    }

    public boolean contains(Integer i) {
        return this.values.contains(i);
    }

    public void remove(Integer i) {
        // The argument is an Integer, so this calls remove(Object) and drops the first element
        // equal to i: removing 5 from [5, 3, 5] gives [3, 5]. It does nothing when i is absent.
        this.values.remove(i);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        IntegerList that = (IntegerList) obj;
        return that.values.equals(this.values);
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }
}
