// Stand-in for kotlin.enums.EnumEntries (obfuscated name): an enum's entries, as a list
package mn0;

import java.util.AbstractList;

import kotlin.enums.EnumEntries;

public interface b_2<E extends Enum<E>> extends EnumEntries<E> {

    /** The entries given, seen as this type. */
    static <E extends Enum<E>> b_2<E> of(EnumEntries<E> entries) {
        return new Of<>(entries);
    }

    final class Of<E extends Enum<E>> extends AbstractList<E> implements b_2<E> {
        private final EnumEntries<E> entries;

        Of(EnumEntries<E> entries) {
            this.entries = entries;
        }

        @Override
        public E get(int index) {
            return entries.get(index);
        }

        @Override
        public int size() {
            return entries.size();
        }
    }
}
