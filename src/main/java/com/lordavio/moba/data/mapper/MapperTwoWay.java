/*
 * Base for converters that work in both directions. Subclasses supply map and reverseMap for
 * single items, and the list overloads apply them element by element, keeping order, into new
 * ArrayLists.
 */
package com.lordavio.moba.data.mapper;

import java.util.ArrayList;
import java.util.List;

public abstract class MapperTwoWay<K,V> {

    public abstract V map (K item);
    public abstract K reverseMap (V item);

    public List<V> map(List<K> list) {
        List<V> result = new ArrayList<>();
        for (K item : list)
            result.add(map(item));
        return result;
    }

    public List<K> reverseMap(List<V> list) {
        List<K> result = new ArrayList<>();
        for (V item : list)
            result.add(reverseMap(item));
        return result;
    }

}
