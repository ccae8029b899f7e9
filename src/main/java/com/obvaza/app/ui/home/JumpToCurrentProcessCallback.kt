/*
 * Forwards the loaded current process, which may be null, to the fragment's jumpToCurrentProcess.
 */
package com.obvaza.app.ui.home

import obvaza.domain.api.request.CurrentProcess

internal class JumpToCurrentProcessCallback(
    private val fragment: HomeFragment
) : (CurrentProcess?) -> Unit {
    override fun invoke(data: CurrentProcess?) {
        fragment.jumpToCurrentProcess(data)
    }
}
