package com.obvaza.app.ui.creditrequest

import com.google.android.material.slider.Slider
import com.obvaza.app.formatCount

class SliderChangeListener(private val fragment: CreditRequestFragment) :
    Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // fromUser is ignored, so programmatic value changes also update the input and the stored
        // amount.
        onSliderChanged(slider, value)
    }

    private fun onSliderChanged(slider: Slider, value: Float) {
        // Truncates toward zero, e.g. 1499.7 becomes 1499.
        val number =  (value.toInt())
        val newValue =  (number.formatCount())

        fragment.viewModel.run {
            amountInput.value = newValue
        }
        fragment.viewModel.preferences.amountCredit = number
    }
}
