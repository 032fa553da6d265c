/*
 * Supplies an ObjectFactory whose create returns a fresh ConcurrentSkipListMap, plus static
 * helpers shared through the companion. Two copiers turn a collection into an array even when its
 * iterator yields more or fewer elements than size reported. asListenableFuture adapts a
 * PendingValue into an ObservableFuture by registering a DeferredListener on it.
 */
package coroutines

import androidx.lifecycle.q_2
import async.JobState
import async.PendingValue
import com.onesignal.a4_2
import completion.ClassTag
import completion.DeferredListener
import futures.FutureSource
import futures.FutureWrapper
import listenable.ObservableFuture
import objects.FactorySource
import objects.ObjectFactory
import java.util.concurrent.ConcurrentSkipListMap

class CoroutineUtils() : ObjectFactory {

    constructor(source: FactorySource?) : this()

    override fun create(): Any? = ConcurrentSkipListMap<Any, Any>()

    fun log(tag: String?, msg: String?, level: Int) {
        a4_2.h(tag, msg, level)
    }

    companion object {
        @JvmField
        var instance: CoroutineUtils? = null

        @JvmField
        val NULL_MARKER: q_2 = q_2("NULL")

        @JvmField
        val UNINITIALIZED_MARKER: q_2 = q_2("UNINITIALIZED")

        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

        /**
         * Copies the collection into [array], or into a new array of the same component type
         * when [array] is too small. Grows by about 1.5x when more elements than the reported
         * size arrive.
         */
        @JvmStatic
        fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var i = 0
            // For an empty collection the caller's array is returned, with slot 0 set to null when
            // the array has room.
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val it = collection.iterator()
                if (it.hasNext()) {
                    // The caller's array is reused when it fits; otherwise reflection allocates
                    // one with the same runtime component type, so the result keeps the caller's
                    // element type.
                    var r = if (size <= array.size) array else java.lang.reflect.Array.newInstance(
                        array::class.java.componentType, size
                    ) as Array<Any?>

                    while (true) {
                        // next counts the elements stored so far, including the one written on the
                        // next line.
                        val next = i + 1
                        r[i] = it.next()
                        // The array is full; it is returned as is if the iterator is done,
                        // otherwise it is grown and filling continues.
                        if (next >= r.size) {
                            if (!it.hasNext()) {
                                return r
                            }
                            // Growth is about 1.5x, for example next=4 gives 13 ushr 1 = 6 and
                            // next=10 gives 15.
                            var length = (next * 3 + 1) ushr 1
                            // If the computed length does not exceed next, the capacity is clamped
                            // to 2147483645, and OutOfMemoryError is thrown once next has reached
                            // that cap.
                            if (length <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                length = 2147483645
                            }
                            r = r.copyOf(length)
                        } else if (!it.hasNext()) {
                            // The iterator ended early; here next is below r.size.
                            if (r === array) {
                                // When filling the caller's array, the slot after the last element
                                // is set to null to mark the end.
                                array[next] = null
                                return array
                            }
                            // A newly allocated or grown array is trimmed to the count actually
                            // read, for example 5 reported but 3 delivered gives copyOf(3).
                            return r.copyOf(next)
                        }
                        i = next
                    }
                }
                // The reported size was nonzero but the iterator was empty, so the result is the
                // same as for an empty collection.
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        /**
         * Copies the collection into a new array. Grows by about 1.5x when more elements
         * than the reported size arrive.
         */
        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size != 0) {
                val it = collection.iterator()
                if (it.hasNext()) {
                    var r = arrayOfNulls<Any>(size)
                    var i = 0
                    while (true) {
                        val next = i + 1
                        r[i] = it.next()
                        if (next >= r.size) {
                            if (!it.hasNext()) {
                                return r
                            }
                            var length = (next * 3 + 1) ushr 1
                            if (length <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                length = 2147483645
                            }
                            r = r.copyOf(length)
                        } else if (!it.hasNext()) {
                            // A shortfall here always means a newly allocated array, so it is
                            // trimmed to the elements read.
                            return r.copyOf(next)
                        }
                        i = next
                    }
                }
            }
            // Both a zero size and an empty iterator return the same shared zero-length instance.
            return EMPTY_ARRAY
        }

        /**
         * The default tag is applied only when bit 0 of [defaults] is set; [tag] itself is not used.
         */
        @JvmStatic
        fun PendingValue.asListenableFuture(tag: Any?, defaults: Int): ObservableFuture {
            val completeMode: String? = if ((defaults and 1) != 0) "Deferred.asListenableFuture" else null

            val source = FutureSource<Any?>()
            val future = FutureWrapper<Any?>(source)
            // The source is linked back to its wrapper before the listener is registered.
            source.future = future
            // The tag starts as the ClassTag class and becomes the string only after registration
            // succeeds.
            source.tag = ClassTag::class.java

            try {
                val listener = DeferredListener(source, this)
                (this as JobState).addCompletionHandler(false, true, listener)
                if (completeMode != null) {
                    source.tag = completeMode
                }
            } catch (ex: Exception) {
                // A failure during registration is delivered through the returned future instead
                // of propagating to the caller.
                future.delegate.setException(ex)
            }

            return future
        }
    }
}
