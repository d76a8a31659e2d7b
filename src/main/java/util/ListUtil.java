/*
 * Wraps an array as a fixed-size List backed by it, so set writes through to the array and add or
 * remove throw.
 */
package util;

import java.util.Arrays;
import java.util.List;

public class ListUtil {

    public static <T> List<T> listOf(T[] items) {
        return Arrays.asList(items);
    }
}
