/*
 * Models one request's published state: successful or cached data, an error with message and
 * exception, or loading.
 */
package com.obvaza.app.state

sealed class ViewModelResult<out R> {

    data class Success<out T>(val data: T?) : ViewModelResult<T>()
    data class Error(val message: String, val ex: Exception?) : ViewModelResult<Nothing>()
    data class Cache<out T>(val data: T?) : ViewModelResult<T>()
    object Loading : ViewModelResult<Nothing>()
}
