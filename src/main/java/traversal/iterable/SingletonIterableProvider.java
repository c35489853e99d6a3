/*
 * Stateless adapter that casts each element and returns the helper's iterable; INSTANCE offers a
 * shared copy.
 */
package traversal.iterable;

import zj0.i1_2;

class SingletonIterableProvider implements zl0.b_2.c_2 {

    public static final SingletonIterableProvider INSTANCE = new SingletonIterableProvider();

    public SingletonIterableProvider() {
    }

    @Override
    public Iterable a(Object element) {
        return fl0.c_2.d((i1_2) element);
    }
}
