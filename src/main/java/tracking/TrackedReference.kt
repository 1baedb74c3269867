/*
 * Registers an object in a static per-process map under a counter id and writes only that id to a
 * Parcel. A copy rebuilt from a Parcel has the same id and so finds the same map entry.
 */
package tracking

import android.os.Parcel
import android.os.Parcelable

/**
 * Keeps an object in a process-wide table under an id, so that only the id needs to travel in a
 * Parcel. [release] drops the object from the table.
 */
class TrackedReference private constructor(val id: Int) : Parcelable {

    /**
     * Ids start at 1 and grow by one per registered object: the first reference gets 1, the second
     * 2.
     */
    constructor(value: Any) : this(nextId++) {
        objects[id] = value
    }

    fun get(): Any? = objects[id]

    /**
     * Every copy with this id shares the entry, so releasing through one copy empties get() for
     * all of them.
     */
    fun release() {
        objects.remove(id)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
    }

    override fun describeContents() = 0

    companion object {
        private val objects = mutableMapOf<Int, Any>()
        private var nextId = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<TrackedReference> {
            // Rebuilds through the private constructor, so nothing new is registered. In another
            // process the table has no entry for the id, and get() returns null.
            override fun createFromParcel(src: Parcel) = TrackedReference(src.readInt())

            override fun newArray(size: Int) = arrayOfNulls<TrackedReference>(size)
        }
    }
}
