/*
 * Runs an AsyncTask-style sequence in a lifecycle coroutine. onPreExecute and onPostExecute run on
 * the scope's main-thread dispatcher, doInBackground runs on the IO dispatcher, and the untyped
 * result is passed between them.
 */
package com.obvaza.app.utils

import androidx.lifecycle.LifecycleCoroutineScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

inline fun LifecycleCoroutineScope.executeAsyncTask(
    crossinline onPreExecute: () -> Unit,
    crossinline doInBackground: () -> Any?,
    crossinline onPostExecute: (Any?) -> Unit
) {
    launch {
        onPreExecute()
        val result = withContext(Dispatchers.IO) {
            doInBackground()
        }
        onPostExecute(result)
    }
}
