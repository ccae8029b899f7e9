/*
 * Runs the config-time use case and posts a Unit success event once it returns.
 */
package com.obvaza.app.ui.main

import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.utils.Event

internal suspend fun getConfigTime(model: MainViewModel) {
    val result = model.configTimeResult
    model.configTimeUseCase.execute(Unit)
    result.postValue(Event(ViewModelResult.Success(Unit)))
}
