/*
 * Copies collections into arrays without trusting the reported size. Both functions allocate from
 * size and fill the array from the iterator. They grow it by about half when the iterator yields
 * more elements, or trim it when it yields fewer. The first returns a new array, or the shared
 * empty array; the second reuses the caller's array when it is large enough.
 */
package collections

/**
 * Shared zero-length result; being empty, it cannot be altered by callers.
 */
internal val emptyArray = arrayOf<Any?>()

/**
 * Copies the collection into a new array; grows the array when the iterator
 * yields more elements than the reported size and trims it when it yields fewer.
 */
public fun <T : Any> Collection<T?>.toArray(): Array<Any?> {
    // If size is zero or the iterator is already exhausted, the shared empty array is returned.
    size.let { count ->
        if (count != 0) this.iterator().let { iterator ->
            if (iterator.hasNext()) {
                var r = arrayOfNulls<Any>(count)
                var i = 0
                while (true) {
                    val i1 = i + 1
                    (iterator.next()).let {
                        r[i] = it
                        if (i1 >= r.size) {
                            if (!iterator.hasNext()) {
                                return r
                            }
                            else {
                                (i1 * 3 + 1).ushr(1).let {
                                    var j = it
                                    if (it <= i1) {
                                        if (i1 >= 2147483645) throw OutOfMemoryError()
                                        else {
                                            j = 2147483645
                                        }
                                    }
                                    r = r.copyOf(j)
                                }
                            }
                        }
                        else if (!iterator.hasNext()) {
                            // Fewer elements than size were yielded, so the result is trimmed to
                            // the i1 elements actually stored.
                            return r.copyOf(i1)
                        }
                        i = i1
                    }
                }
            }
        }
    }
    return emptyArray
}

/**
 * Copies the collection into [os] when it fits (marking the end with null),
 * otherwise into a new array of the same component type.
 */
public fun Collection<*>.toArray(os: Array<Any?>): Array<Any?> {
    val size = this.size
    if (size == 0) {
        // An empty collection marks os as empty by nulling its first slot, if it has one.
        if (os.size > 0) os[0] = null
    }
    else {
        iterator().let { iterator ->
            if (iterator.hasNext()) {
                var r: Array<Any?>
                if (size <= os.size) {
                    r = os
                }
                else {
                    // Created reflectively with the component type of os, so the caller's array
                    // type is kept.
                    r = java.lang.reflect.Array.newInstance(os.javaClass.getComponentType(), size) as kotlin.Array<Any?>
                }
                var i = 0
                while (true) {
                    val i1 = i + 1
                    (iterator.next()).let {
                        r[i] = it
                        if (i1 >= r.size) {
                            if (!iterator.hasNext()) {
                                return r
                            }
                            else {
                                (i1 * 3 + 1).ushr(1).let {
                                    var j = it
                                    if (it <= i1) {
                                        if (i1 >= 2147483645) throw OutOfMemoryError()
                                        else {
                                            j = 2147483645
                                        }
                                    }
                                    r = r.copyOf(j)
                                }
                            }
                        }
                        else if (!iterator.hasNext()) {
                            // When os was used and has room left, a null after the last element
                            // marks the end. If the elements fill os exactly, it is returned above
                            // with no marker.
                            if (r === os) {
                                os.set(i1, null)
                                return os
                            }
                            else {
                                return r.copyOf(i1)
                            }
                        }
                        i = i1
                    }
                }
            }
            else if (os.size > 0) {
                os[0] = null
            }
        }
    }
    return os
}
