/*
 * Maps an element to an iterable through a static helper, passing along the inclusive flag fixed
 * at construction.
 */
package traversal.iterable;

class InclusiveIterableProvider implements zl0.b_2.c_2 {

    private final boolean inclusive;

    public InclusiveIterableProvider(boolean inclusive) {
        this.inclusive = inclusive;
    }

    @Override
    public Iterable a(Object element) {
        return fl0.c_2.g(inclusive, (zj0.b_2) element);
    }
}
