/*
 * Runs the maintenance use case and posts whatever it returns as a success event on
 * maintenanceResult.
 */
package com.obvaza.app.ui.main

import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.utils.Event

internal suspend fun getMaintenance(model: MainViewModel) {
    val result = model.maintenanceResult
    val checkVersionResult = model.maintenanceUseCase.execute(Unit)
    result.postValue(Event(ViewModelResult.Success(checkVersionResult)))
}
