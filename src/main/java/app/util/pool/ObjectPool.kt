/*
 * Keeps a fixed-capacity stack of instances that are released into it and acquired back last-in,
 * first-out. init sizes the array once, and count marks how many leading slots are filled. a and
 * addItemChecked reject an instance already present, while addItem skips that check. All three
 * drop the item when full, but only a reports it, by returning false.
 */
package app.util.pool

import androidx.core.util.Pools
import app.base2.BindingFragment

open class ObjectPool(
    maxPoolSize: Int,
    private val poolMode: Int
) : Pools.Pool<Any> {
    /**
     * count is both the number of pooled items and the next free index, and slots at or above it
     * are null.
     */
    private var count = 0
    private lateinit var elements: Array<Any?>

    override fun release(instance: Any): Boolean {
        var isInPool = false
        var index = 0
        while (index < count) {
            // The === check compares identity, so an equal but distinct object is still accepted.
            if (elements[index] === instance) {
                isInPool = true
                break
            }
            ++index
        }
        if (isInPool) {
            throw IllegalStateException("Already in the pool!")
        } else return if (count < elements.size) {
            elements[count] = instance
            count++
            true
        } else false
    }

    fun addItem(item: BindingFragment<*>?) {
        if (count < elements.size) {
            elements[count] = item
            count++
        }
    }

    fun addItemChecked(item: Any?) {
        var index = 0
        while (index < count) {
            if (elements[index] === item) throw IllegalStateException("Already in the pool!")
            ++index
        }

        if (count < elements.size) {
            elements[count] = item
            count++
        }
    }

    /**
     * Returns null when empty. For example, with count 3, slot 2 is returned and nulled, and count
     * becomes 2.
     */
    override fun acquire(): Any? {
        return when (poolMode) {
            // This mode fails on an empty slot before touching the pool state.
            1 -> if (count > 0) {
                val lastIndex = count - 1
                val instance = elements[lastIndex] as Any
                elements[lastIndex] = null
                count--
                instance
            } else {
                null
            }
            else -> if (count > 0) {
                val lastIndex = count - 1
                val instance = elements[lastIndex]
                elements[lastIndex] = null
                count = lastIndex
                instance
            } else {
                null
            }
        }
    }

    /**
     * Every poolMode requires maxPoolSize > 0 and throws IllegalArgumentException otherwise.
     */
    init {
        when (poolMode) {
            2 -> {
                run {
                    if (maxPoolSize > 0) {
                        elements = arrayOfNulls(maxPoolSize)
                    } else {
                        throw IllegalArgumentException("The max pool size must be > 0")
                    }
                }
            }
            else -> {
                if (maxPoolSize > 0) {
                    elements = arrayOfNulls(maxPoolSize)
                } else {
                    throw IllegalArgumentException("The max pool size must be > 0") as Throwable
                }
            }
        }
    }

    /**
     * The no-argument form gives 256 slots and mode 0, which uses the else branch of f.
     */
    constructor() : this(256, 0)
}
