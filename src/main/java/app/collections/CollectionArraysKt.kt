package app.collections

/**
 * Shared zero-length instance returned for every empty result, so callers must not expect a fresh
 * array.
 */
private val EMPTY = arrayOfNulls<Any>(0)

/**
 * Returns an array containing all elements of the original collection.
 *
 * The returned array preserves the element iteration order of the original collection.
 */
fun toObjectArray(collection: Collection<*>): Array<Any?> {
    if (collection.size == 0)
        return EMPTY
    val iterator = collection.iterator()
    // The collection's size may be stale if it shrank, so emptiness is checked again through the
    // iterator.
    if (!iterator.hasNext())
        return EMPTY
    var result = arrayOfNulls<Any?>(collection.size)
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) {
                return result
            } else {
                // the collection grew while iterating: enlarge by half, capped just below Int.MAX_VALUE
                var newSize = index * 3 + 1 ushr 1
                // For example, index 10 gives (31 ushr 1) = 15. If index * 3 overflows, newSize
                // drops to index or below and is capped instead.
                if (newSize <= index) {
                    if (index >= 2147483645)
                        throw OutOfMemoryError()
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            }
        } else if (!iterator.hasNext()) {
            // The collection shrank during iteration, so trim to the elements actually read.
            return result.copyOf(index)
        }
    }
}

/**
 * Copies all elements of the collection into [array], or into a new array of the same
 * component type when [array] is too small.
 */
fun toArrayInto(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null)
        throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) {
            // A null at index 0 marks the end of an empty content.
            array[0] = null
            return array
        }
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // the collection grew while iterating: enlarge by half, capped just below Int.MAX_VALUE
            var newSize = index * 3 + 1 ushr 1
            if (newSize <= index) {
                if (index >= 2147483645)
                    throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // add sentinel
            if (result === array) {
                // The null after the last element marks the end when the array is longer than the
                // content.
                array[index] = null
                return array
            }
            return result.copyOf(index)
        }
    }
}
