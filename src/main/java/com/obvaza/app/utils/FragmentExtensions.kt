package com.obvaza.app.utils

import com.obvaza.app.R
import android.util.Patterns
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.textfield.TextInputLayout
import com.obvaza.app.BaseFragment

/**
 * Validates the text input for a required field and updates the error message accordingly.
 *
 * @param text The input text.
 * @param field The TextInputLayout field.
 * @param isValid Specifies whether the input passed validation.
 */
fun BaseFragment<*>.validateRequiredField(text: String, field: TextInputLayout, isValid: Boolean) {
    val initializedContext = context ?: return
    when {
        !isValid -> {
            field.error = getString(R.string.error_invalid_field)
            field.endIconDrawable = null
        }

        text.isEmpty() -> {
            field.error = getString(R.string.required_field)
            field.endIconDrawable = null
        }

        else -> {
            field.error = null
            field.endIconDrawable =
                AppCompatResources.getDrawable(initializedContext, R.drawable.ic_check_field)
        }
    }
}

/**
 * Validates an input that must be exactly 18 characters long.
 *
 * @param text The input text.
 * @param field The TextInputLayout field.
 */
fun BaseFragment<*>.validateNik(text: String, field: TextInputLayout) {
    val initializedContext = context ?: return
    when {
        text.isEmpty() -> {
            field.error = getString(R.string.required_field)
            field.endIconDrawable = null
        }

        text.length != 18 -> {
            field.error = getString(R.string.wrong_format)
            field.endIconDrawable = null
        }

        else -> {
            field.error = null
            field.endIconDrawable =
                AppCompatResources.getDrawable(initializedContext, R.drawable.ic_check_field)
        }
    }
}

/**
 * Validates an email input, displaying error messages.
 *
 * @param text The email text.
 * @param field The TextInputLayout for email.
 */
fun BaseFragment<*>.validateEmail(text: String, field: TextInputLayout) {
    val initializedContext = context ?: return

    when {
        text.isEmpty() -> {
            field.error = getString(R.string.required_field)
            field.endIconDrawable = null
        }

        !Patterns.EMAIL_ADDRESS.matcher(text).matches() -> {
            field.error = getString(R.string.wrong_format)
            field.endIconDrawable = null
        }

        else -> {
            field.error = null
            field.endIconDrawable = AppCompatResources.getDrawable(
                initializedContext,
                R.drawable.ic_check_field
            )
        }
    }
}

fun BaseFragment<*>.validateRequiredWithErrorEnabled(text: String, field: TextInputLayout) {
    val initializedContext = context ?: return
    when {
        text.isEmpty() -> {
            field.isErrorEnabled = true
            field.error = getString(R.string.required_field)
            field.endIconDrawable = null
        }

        else -> {
            field.error = null
            field.isErrorEnabled = false
            field.endIconDrawable =
                AppCompatResources.getDrawable(initializedContext, R.drawable.ic_check_field)
        }
    }
}
