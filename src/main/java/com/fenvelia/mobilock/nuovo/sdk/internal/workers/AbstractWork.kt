/*
 * Base class for WorkManager workers that gives subclasses a `performWork` contract, overridable
 * enable and pre/post hooks, logging through `Log2`, the SDK-wide context, and two ways to run a
 * Retrofit `Call` synchronously on the worker thread.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import retrofit2.Call
import retrofit2.Response
import retrofit2.adapter.rxjava.HttpException
import java.io.IOException

abstract class AbstractWork(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    open fun isEnabled(): Boolean = true
    abstract fun performWork(): Result

    open fun onPreWork() {
        // Default no-op
    }

    open fun onPostWork() {
        // Default no-op
    }

    // 1. Information Only
    fun logInfo(message: String, vararg args: Any?) {
        Log2.i(message, *args)
    }

    // 2. Information + Stack trace
    fun logError(t: Throwable, message: String) {
        Log2.e(t, message)
    }

    fun getContext(): Context {
        // Returns the context held by `Nuovo.INSTANCE`, not the one passed to the constructor.
        return Nuovo.INSTANCE.context()
    }

    @Throws(IOException::class)
    fun <T> executeCall(call: Call<T>): Response<T> {
        return call.execute()
    }

    fun logDebug(message: String, vararg args: Any?) {
        Log2.d(message, *args)
    }

    @Throws(IOException::class, HttpException::class) // Throws IOException or HttpException
    fun <T> executeBody(call: Call<T>): T {
        val response = call.execute()
        // `isSuccessful` means a status of 200–299, so a 404, for example, is thrown as an
        // `HttpException` that still carries the response. `executeCall` instead returns such
        // responses without throwing.
        if (!response.isSuccessful) {
            // This allows your 'catch (e: HttpException)' to work downstream
            throw HttpException(response)
        }

        // A 2xx response whose body is null makes `!!` throw `NullPointerException` rather than
        // `HttpException`.
        return response.body()!!
    }
}
