package app.pool

/**
 * Both modes hand out the most recently released object first. Mode 0 accepts duplicate releases;
 * other modes throw on them.
 */
open class ObjectPool<T>(maxPoolSize: Int, private val mode: Int) {
    private val pool: Array<Any?> // Use Object array to hold any type
    private var count = 0


    init {
        if (mode == 1) {
            // Both branches enforce the same positive size.
            require(maxPoolSize > 0) { "The max pool size must be > 0" }
        } else {
            require(maxPoolSize > 0) { "The max pool size must be > 0" }
        }

        // Create an array with the max size
        pool = arrayOfNulls<Any>(maxPoolSize)
    }

    fun acquire(): T? {
        // LIFO: Gets the item at the END
        if(mode == 0){
            if (count > 0) {
                // Get the item, then it becomes free
                val recycledObject = pool[count - 1]
                // Clearing the slot stops the pool keeping an acquired object alive.
                pool[count - 1] = null

                count--
                return recycledObject as T
            }
            return null
        }else{
            // LIFO MODE: Gets the top item (count - 1) and shrinks the pool
            if (count > 0) {
                count -= 1
                val obj = pool[count]
                pool[count] = null // Clear the reference for GC safety
                return obj as T?
            }
            return null
        }
    }

    fun release(instance: T): Boolean {
        if(mode == 0){
            // Returns false when full; the pool then holds no reference to the instance.
            if (count < pool.size) {
                pool[count] = instance
                count++
                return true
            }
            return false

        }else{
            // LIFO MODE: Adds an item back to the pool if there is space

            var alreadyRelease = false
            // Identity scan over pooled objects, costing time proportional to count per release.
            for (i in 0..<count) {
                if (pool[i] === instance) {
                    alreadyRelease = true
                    break
                }
            }
            if (alreadyRelease) {
                throw IllegalStateException("Already in the pool!")
            }

            if (count < pool.size) {
                pool[count] = instance
                count++
                return true
            }
            return false
        }

    }
}
