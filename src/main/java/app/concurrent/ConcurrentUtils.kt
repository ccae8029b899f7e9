/*
 * Provides helpers for lock-free field updates through AtomicReferenceFieldUpdater, functions that
 * throw instead of returning, a string builder with a preset capacity, and writers for Gson
 * JsonObject properties. The update helpers all use one loop. It tries a compare-and-set, retries
 * only while the field still holds the expected value, and returns false once another thread has
 * stored something else there. The typed variants differ only in the owner type their updater is
 * bound to.
 */
package app.concurrent

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.experimental.io.ByteBufferChannel
import kotlinx.coroutines.experimental.io.internal.MutableDelegateContinuation

/**
 * Each throwing helper returns Nothing, so a call can stand wherever an expression of any type is
 * needed, and all three throw a new NullPointerException.
 */
fun fail(): Nothing = throw NullPointerException()

fun rethrow(cause: Throwable): Nothing = throw NullPointerException()

fun rethrowUnit(cause: Unit): Nothing = throw NullPointerException()

fun clearIf(
    updater: AtomicReferenceFieldUpdater<Any, Any?>,
    instance: Any,
    expect: Any?
): Boolean {
    do {
        // compareAndSet compares by identity, matching the === in the loop condition. For example,
        // a field holding A with expect A is updated and the call returns true, while a field
        // holding B ends the loop and returns false.
        if (updater.compareAndSet(instance, expect, null)) return true
    } while (updater.get(instance) === expect)

    return false
}

fun setIfAbsent(
    updater: AtomicReferenceFieldUpdater<Any, Any?>,
    instance: Any,
    new: Any?
): Boolean {
    do {
        // Setting only succeeds from null. A field that already holds any value makes the first
        // attempt fail and the loop exit with false.
        if (updater.compareAndSet(instance, null, new)) return true
    } while (updater.get(instance) == null)

    return false
}

fun replaceIf(
    updater: AtomicReferenceFieldUpdater<Any, Any?>,
    instance: Any,
    expect: Any?,
    new: Any?
): Boolean {
    do {
        if (updater.compareAndSet(instance, expect, new)) return true
    } while (updater.get(instance) === expect)

    return false
}

fun clearChannelIf(
    updater: AtomicReferenceFieldUpdater<ByteBufferChannel, Any?>,
    instance: ByteBufferChannel,
    expect: Any?
): Boolean {
    do {
        if (updater.compareAndSet(instance, expect, null)) return true
    } while (updater.get(instance) === expect)

    return false
}

fun setChannelIfAbsent(
    updater: AtomicReferenceFieldUpdater<ByteBufferChannel, Any?>,
    instance: ByteBufferChannel,
    new: Any?
): Boolean {
    do {
        if (updater.compareAndSet(instance, null, new)) return true
    } while (updater.get(instance) == null)

    return false
}

fun clearContinuationIf(
    updater: AtomicReferenceFieldUpdater<MutableDelegateContinuation, Any?>,
    instance: MutableDelegateContinuation,
    expect: Any?
): Boolean {
    do {
        if (updater.compareAndSet(instance, expect, null)) return true
    } while (updater.get(instance) === expect)

    return false
}

fun setContinuationIfAbsent(
    updater: AtomicReferenceFieldUpdater<MutableDelegateContinuation, Any?>,
    instance: MutableDelegateContinuation,
    new: Any?
): Boolean {
    do {
        if (updater.compareAndSet(instance, null, new)) return true
    } while (updater.get(instance) == null)

    return false
}

// instance is the input adapter's loop object
fun replaceInputLoop(
    updater: AtomicReferenceFieldUpdater<Any, Any?>,
    instance: Any,
    expect: Any?,
    new: Any?
): Boolean {
    do {
        if (updater.compareAndSet(instance, expect, new)) return true
    } while (updater.get(instance) === expect)

    return false
}

// instance is the output adapter's loop object
fun replaceOutputLoop(
    updater: AtomicReferenceFieldUpdater<Any, Any?>,
    instance: Any,
    expect: Any?,
    new: Any?
): Boolean {
    do {
        if (updater.compareAndSet(instance, expect, new)) return true
    } while (updater.get(instance) === expect)

    return false
}

// description is the text the caller uses for the null check of the result
fun concatWithCapacity(capacity: Int, value: String, description: String): String =
    StringBuilder(capacity).append(value).toString()

fun putLongAndObject(
    number: Long, obj: JsonObject, key: String, metrics: JsonObject, metricKey: String,
    metricObj: JsonObject
) {
    // The two writes are independent: number goes into obj under key, and metricObj is attached to
    // metrics under metricKey.
    obj.addProperty(key, number)
    metrics.add(metricKey, metricObj)
}

fun putBoolean(b: Boolean?, property: JsonObject, key: String) {
    // b!! throws NullPointerException for null before anything is written, so no property is added
    // in that case.
    property.addProperty(key, b!!)
}
