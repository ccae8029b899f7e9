/*
 * Turns web container configs into WebVerificationStep entries and merges them into a copy of the
 * given step list. Configs are first deduplicated by retrieving URI, then kept only when some
 * input carries the same id. Each kept config yields a step whose URLs are built on the base host
 * held by ApiRequestManager. Its order field decides whether the step is appended or inserted near
 * the front, and the caller's stepsList itself is never modified.
 */
package com.bravirex.sdk_components.common.managers.merlin

import android.Manifest
import com.bravirex.sdk_components.common.managers.request_manager.ApiRequestManager
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.InputIdType
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceStep
import com.bravirex.sdk_components.common.models.clean.verification.VerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import com.bravirex.sdk_components.common.models.clean.web_config.Permission
import com.bravirex.sdk_components.common.models.clean.web_config.WebContainerConfig

internal class MerlinManager(
  private val apiRequestManager: ApiRequestManager
) {

  fun buildVerificationSteps(
    stepsList: ArrayList<VerificationStep>,
    inputs: ArrayList<Input>,
    webContainerConfig: ArrayList<WebContainerConfig>
  ): ArrayList<VerificationStep> {
    val updatedSteps = ArrayList(stepsList)

    // distinctBy keeps the first config for each retrievingURI, so a later config with the same
    // URI but another inputID is dropped.
    val uniqueElements = webContainerConfig.distinctBy { it.retrievingURI }

    uniqueElements.forEach { config ->
      val idTypeValues = inputs.any { input ->
        input.inputId == config.inputID
      }
      if (idTypeValues) {
        // Each URI is appended directly after the host with no separator, so it has to bring its
        // own leading slash.
        val retrievingUrl = "https://${apiRequestManager.webVerificationBaseUrl.value}${config.retrievingURI}"
        val iconUrl = "https://${apiRequestManager.webVerificationBaseUrl.value}${config.iconURI}"
        val translationsUrl = "https://${apiRequestManager.webVerificationBaseUrl.value}${config.translationURI}"
        // Only the config with the IDEMIA web config id gets a camera permission; every other step
        // gets none.
        val permissions = if (config.inputID == InputIdType.IDEMIA_WEB_CONFIG_ID.inputId) {
          Permission(
            inputID = config.inputID,
            manifestPermission = Manifest.permission.CAMERA
          )
        } else null
        val step = WebVerificationStep(
          type = config.inputID,
          retrievingUrl = retrievingUrl,
          iconURI = iconUrl,
          translationURI = translationsUrl,
          permission = permissions
        )
        if (config.order == WebContainerConfig.Order.AFTER) {
          updatedSteps.add(step)
        } else {
          // The check reads the original stepsList, not updatedSteps. If stepsList holds a
          // LocationIntelligenceStep it has at least one element, so index 1 is always in range.
          val containsLiveness = stepsList.any { it is LocationIntelligenceStep }
          val index = if (containsLiveness) 1 else 0
          // Non-AFTER steps inserted at the same index stack in reverse: configs A then B with no
          // LocationIntelligenceStep give [B, A, original steps...].
          updatedSteps.add(index, step)
        }
      }
    }

    return updatedSteps
  }
}
