/*
 * Copies a collection into an array while coping with a size that changes during iteration.
 * Copying starts from the reported size, grows the array if more elements come, and trims it if
 * fewer do. toArrayInto fills the caller's array when it is large enough and marks the end with a
 * null.
 */
package app.util

import java.util.Arrays

/**
 * One shared zero-length array is returned for every empty input.
 */
private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        return EMPTY_ARRAY
    }
    val iterator = collection.iterator()
    // A non-zero size whose iterator is already empty still gives the empty array.
    if (!iterator.hasNext()) {
        return EMPTY_ARRAY
    }
    var result = arrayOfNulls<Any>(size)
    var index = 0

    while (true) {
        val next: Int = index + 1
        result[index] = iterator.next()
        if (next >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }

            // grow by about half, capped just below the maximum array size
            var newSize = (next * 3 + 1) ushr 1
            // The unsigned shift keeps newSize right even when next * 3 + 1 passes the Int range.
            // Only from about next = 1,431,655,765, where the sum wraps past 32 bits, does newSize
            // drop to or below next and get capped.
            if (newSize <= next) {
                newSize = 2147483645
                if (next >= 2147483645) {
                    throw OutOfMemoryError()
                }
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // With fewer elements than reported, for example size 5 but 3 elements, the result is
            // trimmed to a 3-slot copy.
            return Arrays.copyOf(result, next)
        }

        index = next
    }
}

@Suppress("UNCHECKED_CAST")
fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        if (array.size > 0) {
            // An empty collection nulls the first slot, so the caller can tell no elements were
            // written.
            array[0] = null
        }

        return array
    } else {
        val iterator: Iterator<*> = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.size > 0) {
                array[0] = null
            }

            return array
        } else {
            // An array that is too small is swapped for a new one with the same component type,
            // sized to the reported size.
            var result: Array<Any?> = if (size <= array.size) array
            else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>

            var index = 0
            while (true) {
                val next: Int = index + 1
                result[index] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }

                    // grow by about half, capped just below the maximum array size
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        newSize = 2147483645
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    if (result === array) {
                        // The null right after the last element marks the end. Later slots keep
                        // what they held before. next is within bounds here because this branch
                        // runs only while next < result.size.
                        array[next] = null
                        return array
                    }
                    return Arrays.copyOf(result, next)
                }

                index = next
            }
        }
    }
}
