package com.obvaza.app.ui.home

/**
 * Shared stateless handler for places that require a slider click callback.
 */
internal object SliderNoOpCallback : (String) -> Unit {
    override fun invoke(url: String) {
        // Slider item clicks are ignored.
    }
}
