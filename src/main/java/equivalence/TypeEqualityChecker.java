/*
 * Implements ql0.e_2.a_2 by storing a flag and two zj0.a_2 values at construction. Each call to a
 * passes them, together with both g1_2 arguments, to d_2.d.
 */
package equivalence;

import equivalence.d_2;
import pl0.g1_2;

class TypeEqualityChecker implements ql0.e_2.a_2 {

    private final boolean relaxed;
    private final zj0.a_2 firstClass;
    private final zj0.a_2 secondClass;

    public TypeEqualityChecker(boolean relaxed, zj0.a_2 firstClass, zj0.a_2 secondClass) {
        this.relaxed = relaxed;
        this.firstClass = firstClass;
        this.secondClass = secondClass;
    }

    @Override
    public boolean a(g1_2 a, g1_2 b) {
        return d_2.d(relaxed, firstClass, secondClass, a, b);
    }
}
