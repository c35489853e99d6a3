/*
 * Pairs a Theme with a flag that is true when that theme appears in
 * Theme.Companion.getDarkThemes(). The flag is computed once, at construction.
 */
package app.dradario;

public class DradarioItem {

    private final Theme method;
    private final boolean available;

    public DradarioItem(Theme entry) {
        method = entry;
        available = Theme.Companion.getDarkThemes().contains(entry);
    }

    public boolean isAvailable() {
        return available;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DradarioItem)) return false;
        DradarioItem that = (DradarioItem) o;
        // method is compared by reference, so two items are equal only when they hold the same
        // Theme instance and the same flag.
        return method == that.method && available == that.available;
    }
}
