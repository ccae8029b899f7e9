package obvaza

import java.lang.reflect.Proxy

/**
 * An implementation of the interface [T] that answers only the methods named in [answers] (by
 * their JVM name, e.g. "getUsername"); any other call fails the test.
 */
inline fun <reified T> fake(answers: Map<String, (Array<out Any?>) -> Any?>): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        val answer = answers[method.name] ?: throw AssertionError("unexpected call ${method.name}")
        answer(args ?: emptyArray())
    } as T
