/*
 * Builds a fixed-size list from exactly seven items by wrapping them in an Object array through
 * Arrays.asList.
 */
package com.gartavio.womancalendar.data.profile;

import java.util.Arrays;
import java.util.List;

public final class ObjectListFactory {
    @SuppressWarnings("unchecked")
    public static <T> List<T> listOf(
            T item1, T item2, T item3, T item4, T item5, T item6, T item7
    ) {
        return (List<T>) Arrays.asList(
                new Object[]{item1, item2, item3, item4, item5, item6, item7}
        );
    }
}
