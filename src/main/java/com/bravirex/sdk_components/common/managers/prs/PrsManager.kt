/*
 * Turns PRS product configs into web verification steps, keeping only products whose input types
 * match an id among the given inputs. Each kept product yields one step whose icon, translation
 * and page URLs join the manager's PRS base host, the product's build URI and per-step paths.
 */
package com.bravirex.sdk_components.common.managers.prs

import com.bravirex.sdk_components.common.managers.request_manager.ApiRequestManager
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.prs.PrsProduct
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep

internal class PrsManager(
  private val apiRequestManager: ApiRequestManager
) {

  fun createVerificationSteps(
    prsProducts: List<PrsProduct>?,
    inputs: ArrayList<Input>
  ): ArrayList<WebVerificationStep> {
    val steps = ArrayList<WebVerificationStep>()
    val inputsIds = inputs.map { it.inputId }
    // Products with no input types are dropped; the rest stay only if some input id appears among
    // them. A null product list gives an empty result.
    val prsProductsFiltered = prsProducts
      ?.filter { prsProduct -> prsProduct.prsConfig.buildConfig.settings.inputTypes.isNotEmpty() }
      ?.filter { filteredPrsProduct ->
        inputsIds.any { inputId ->
          filteredPrsProduct.prsConfig.buildConfig.settings.inputTypes.contains(inputId)
        }
      }

    prsProductsFiltered?.forEach { prsProduct ->
      val inputId = prsProduct.prsConfig.stepBuildUri
      val prsIconUri = prsProduct.prsConfig.buildConfig.step.iconUri
      val iconUrl =
        "https://${apiRequestManager.prsBaseUrl.value}/${inputId}${prsIconUri}"
      val translationsUri = prsProduct.prsConfig.buildConfig.step.translationsUri
      val translationUrl =
        "https://${apiRequestManager.prsBaseUrl.value}/${inputId}${translationsUri}"
      val params =
        prsProduct.prsConfig.buildConfig.step.params.orEmpty()
      val retrievingUrl =
        "https://${apiRequestManager.prsBaseUrl.value}/${inputId}index.html$params"
      steps.add(
        WebVerificationStep(
          type = retrievingUrl,
          retrievingUrl = retrievingUrl,
          iconURI = iconUrl,
          translationURI = translationUrl
        )
      )
    }
    return steps
  }

  companion object {

    /**
     * Duplicates are kept in product order, and a null list gives an empty list.
     */
    fun collectInputTypes(prsProducts: List<PrsProduct>?): List<String> {
      return prsProducts?.fold(mutableListOf<String>()) { pv, prsProduct ->
        pv.apply {
          addAll(prsProduct.prsConfig.buildConfig.settings.inputTypes)
        }
      }?.toList().orEmpty()
    }
  }
}
