/*
 * Handles a tap on one language row: it sends a Selected analytics event for that language, stores
 * its id as the adapter's selection, and asks the adapter to rebind the old and the new row.
 */
package com.bravirex.sdk_components.feature.start_verification

import android.view.View
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.userAction.Selected
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.models.clean.Language

internal class LanguageClickListener(
    private val language: Language,
    private val adapter: LanguageAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        dispatchEvent(
            UserActionEvent(Selected(language.id), currentScreen = "languageSelect", uiElement = "languageSelector"))
        val previousSelectedPosition = adapter.languages.indexOfFirst { it.id == adapter.selectedLanguageId }
        adapter.selectedLanguageId = language.id
        // indexOfFirst returns -1 when no listed language has the old id, as on the first pick, so
        // then only this row is refreshed.
        if (previousSelectedPosition >= 0) {
            adapter.notifyItemChanged(previousSelectedPosition)
        }
        adapter.notifyItemChanged(position)
    }

}
