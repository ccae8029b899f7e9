/*
 * Keeps a PrefetchDataHolder and a SavedStateHandle in step, key by key, so the holder's data can
 * be restored after the process is recreated. For each of seven keys, a key missing from the
 * handle is seeded from the holder, and a key already present is copied back into the holder. The
 * first call therefore needs prefetchedData, verificationFlow, initialInputs and
 * webContainerConfig set in the holder, because those are read with !!.
 */
package com.bravirex.sdk_components.common.managers.prefetch

import androidx.lifecycle.SavedStateHandle
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.prefetch.PrefetchedData
import com.bravirex.sdk_components.common.models.clean.reusage.ReusageData
import com.bravirex.sdk_components.common.models.clean.sdk_config.SdkConfig
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.common.models.clean.web_config.WebContainerConfig

private const val ARG_DATA_PREFETCH = "ARG_DATA_PREFETCH"
private const val ARG_VERIFICATION_FLOW = "ARG_VERIFICATION_FLOW"
private const val ARG_INPUTS = "ARG_INPUTS"
private const val ARG_WEB_CONTAINER_CONFIG = "ARG_WEB_CONTAINER_CONFIG"
private const val ARG_COUNTRIES = "ARG_COUNTRIES"
private const val ARG_SDK_CONFIG = "ARG_SDK_CONFIG"
private const val ARG_RE_USAGE_DATA = "ARG_RE_USAGE_DATA"

internal object PrefetchDataSaveStateHandler {

  @JvmStatic
  fun syncState(prefetchDataHolder: PrefetchDataHolder, savedStateHandle: SavedStateHandle) {
    // contains reports only whether the key is present, so seeding runs once per key and handle.
    // Later calls never write newer holder values back into the handle.
    if (!savedStateHandle.contains(ARG_DATA_PREFETCH)) {
      savedStateHandle[ARG_DATA_PREFETCH] = prefetchDataHolder.prefetchedData!!
    } else {
      // prefetchedData has an unlocked public setter, so this write takes the holder's own lock to
      // match its synchronized setters.
      savedStateHandle.get<PrefetchedData>(ARG_DATA_PREFETCH)?.let { savedPrefetchedData ->
        synchronized(prefetchDataHolder) { prefetchDataHolder.prefetchedData = savedPrefetchedData }
      }
    }

    if (!savedStateHandle.contains(ARG_VERIFICATION_FLOW)) {
      savedStateHandle[ARG_VERIFICATION_FLOW] = prefetchDataHolder.verificationFlow!!
    } else {
      savedStateHandle.get<VerificationFlow>(ARG_VERIFICATION_FLOW)
        ?.let { savedVerificationFlow ->
          if (prefetchDataHolder.verificationFlow == null) {
            prefetchDataHolder.setVerificationFlow(savedVerificationFlow)
          }
        }
    }

    if (!savedStateHandle.contains(ARG_INPUTS)) {
      savedStateHandle[ARG_INPUTS] = prefetchDataHolder.initialInputs!!
    } else {
      savedStateHandle.get<List<Input>>(ARG_INPUTS)?.let { savedInitialInputs ->
        prefetchDataHolder.setInitialInputs(savedInitialInputs)
      }
    }

    if (!savedStateHandle.contains(ARG_WEB_CONTAINER_CONFIG)) {
      savedStateHandle[ARG_WEB_CONTAINER_CONFIG] = prefetchDataHolder.webContainerConfig!!
    } else {
      savedStateHandle.get<List<WebContainerConfig>>(ARG_WEB_CONTAINER_CONFIG)
        ?.let { savedWebContainerConfig ->
          prefetchDataHolder.setWebContainerConfig(savedWebContainerConfig)
        }
    }

    if (!savedStateHandle.contains(ARG_COUNTRIES)) {
      // countries, sdkConfig and reusageData may be saved as null; the key still counts as present
      // on later calls.
      savedStateHandle[ARG_COUNTRIES] = prefetchDataHolder.countries
    } else {
      // This is assigned without ?.let, so a saved null clears the holder's countries. For the
      // other keys, a saved null leaves the holder's value in place.
      prefetchDataHolder.countries = savedStateHandle.get<List<Country>>(ARG_COUNTRIES)
    }

    if (!savedStateHandle.contains(ARG_SDK_CONFIG)) {
      savedStateHandle[ARG_SDK_CONFIG] = prefetchDataHolder.sdkConfig
    } else {
      savedStateHandle.get<SdkConfig>(ARG_SDK_CONFIG)?.let { savedSdkConfig ->
        prefetchDataHolder.setSdkConfig(savedSdkConfig)
      }
    }

    if (!savedStateHandle.contains(ARG_RE_USAGE_DATA)) {
      savedStateHandle[ARG_RE_USAGE_DATA] = prefetchDataHolder.reusageData
    } else {
      savedStateHandle.get<ReusageData>(ARG_RE_USAGE_DATA)?.let { savedReUsageData ->
        prefetchDataHolder.setReusageData(savedReUsageData)
      }
    }
  }
}
