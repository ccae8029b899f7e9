/*
 * Gives activities a data-bound layout: onCreate inflates the layout id passed to the constructor,
 * stores the generated binding, and makes the activity its lifecycle owner so LiveData in the
 * layout updates. A static helper turns a ViewModelResult into loading, success and error
 * callbacks.
 */
package com.obvaza.app

import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.ui.main.MainActivity

abstract class BaseActivity<VDB : ViewDataBinding>(
    @LayoutRes private val layoutId: Int
) : AppCompatActivity() {

    private val loader by lazy { LoaderDialog(this) }
    /**
     * Set in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VDB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Configurar el binding de DataBinding
        binding = DataBindingUtil.setContentView(this, layoutId)
        // Asociar el LifecycleOwner para que pueda observar LiveData
        binding.lifecycleOwner = this
    }

    companion object {
        fun handleViewModelResult(
            activity: MainActivity,
            result: ViewModelResult<*>,
            onSuccess: (Any?) -> Unit = {},
            onError: (message: String, exception: Exception?) -> Unit = { _, _ -> },
            toggleLoading: (Boolean) -> Unit = {}
        ) {
            // Runs before dispatch and is true for Loading and Cache but false for every other
            // result, so callers can hide a loader from this call alone.
            toggleLoading(result is ViewModelResult.Loading || result is ViewModelResult.Cache<*>)

            when (result) {
                is ViewModelResult.Success<*> -> onSuccess(result.data)
                is ViewModelResult.Error -> onError(result.message, result.ex)
                else -> {}
            }
        }
    }
}
