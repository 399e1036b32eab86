package com.brirenix.headportrait.util;

import java.util.List;

public class ListUtils {

    public static List<?> subList(List<?> list, int startIndex, int count) {
        // On invalid arguments the input list itself is returned, not a copy.
        List<?> ret = list;
        // count is an exclusive end index: size 5, (1, 3) gives indices 1-2; (1, 9) clamps to 1-4.
        if (startIndex >= 0 && startIndex <= count
                && ret != null && startIndex <= list.size() - 1) {
            if (count > list.size()) {
                ret = list.subList(startIndex, list.size());
            } else {
                ret = list.subList(startIndex, count);
            }
        }
        return ret;
    }

}
