/*
 * Runs the version check with a fixed version string and posts the returned value as a success
 * event on checkVersionResult.
 */
package com.obvaza.app.ui.main

import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.utils.Event

internal suspend fun checkVersion(model: MainViewModel) {
    val result = model.checkVersionResult
    val checkVersionResult = model.checkVersionUseCase.execute("2.0.11-HPROD")
    result.postValue(Event(ViewModelResult.Success(checkVersionResult)))
}
