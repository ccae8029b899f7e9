/*
 * Does nothing when invoked, filling a no-argument callback slot harmlessly.
 */
package com.obvaza.app.ui.home

internal object AttachNoOpAction2 : () -> Unit {
    override fun invoke() {}
}
