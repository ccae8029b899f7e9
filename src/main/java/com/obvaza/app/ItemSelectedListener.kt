package com.obvaza.app

import android.view.View
import android.widget.AdapterView

class ItemSelectedListener : AdapterView.OnItemSelectedListener {

    /**
     * Selections have no effect.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // No se hace nada cuando no hay un elemento seleccionado.
    }
}
