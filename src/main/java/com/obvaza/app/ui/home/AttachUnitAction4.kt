/*
 * Accepts a Unit argument and ignores it, acting as a one-argument no-op callback.
 */
package com.obvaza.app.ui.home

internal object AttachUnitAction4 : (Unit) -> Unit {
    override fun invoke(it: Unit) {}
}
