package com.obvaza.app.ui.profile

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.content.res.AppCompatResources
import com.obvaza.app.R
import com.obvaza.app.databinding.AlertUpdatePhomeBinding

/**
 * Observador de eventos en un teléfono
 * Este Observador se activa [onTextChanged] cuando se cambia algún contenido dentro del campo de texto respectivo.
 *
 * @property fragment El fragmento [ProfileFragment] contenedor del campo para obtener  el respectivo contexto de la aplicación.
 * @property binding Variable para cambiar los dibujables según la longitud del texto.
 */
class PhoneTextWatcher(private val fragment: ProfileFragment, private val binding: AlertUpdatePhomeBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // In Kotlin a null s becomes the text "null" (length 4), so it takes the error branch.
        val text = s.toString()
        val input = binding.tilPhone
        // Without a context, as when detached, the field is left unchanged.
        fragment.context?.let {
            // Lengths 1–9 with a non-blank character show the error, empty or blank clears
            // everything, and the rest, such as 10 or more characters, gets the check icon.
            when {
                ((text.length< 10) && text.isNotBlank())-> {
                    input.error = fragment.getString(R.string.invalid_phone_message)
                    input.endIconDrawable = null
                }
                text.isBlank()->{
                    input.error = null
                    input.endIconDrawable = null
                }
                else -> {
                    input.error = null
                    input.endIconDrawable = AppCompatResources.getDrawable(it, R.drawable.ic_check_icon)
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }


}
