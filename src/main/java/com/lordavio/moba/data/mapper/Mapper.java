/*
 * Base for one-way converters: subclasses supply map for a single item, and the list overload
 * applies it to each element, in order, into a new ArrayList.
 */
package com.lordavio.moba.data.mapper;

import java.util.ArrayList;
import java.util.List;

public abstract class Mapper<I,O> {

    public abstract O map (I item);

    public List<O> map(List<I> list) {
        List<O> result = new ArrayList<>();
        for (I item : list)
            result.add(map(item));
        return result;
    }

}
