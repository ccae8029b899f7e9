/*
 * Emits the active-session use case's Boolean into the calling LiveData builder.
 */
package com.obvaza.app.ui.main

import androidx.lifecycle.LiveDataScope

suspend fun LiveDataScope<Boolean>.checkActiveSession(model: MainViewModel) {
    emit(model.checkActiveSessionUseCase.execute(Unit))
}
