/*
 * Holds the prefetched verification data in one shared object: the flow, initial inputs, web
 * container configs, SDK config, reuse data, countries and flow id. Fields are @Volatile, so reads
 * without a lock see the latest write. Writes go through setters or blocks synchronized on the
 * holder itself, the same lock PrefetchDataSaveStateHandler takes when it restores prefetchedData.
 * clear() returns the holder to its empty state with a default Config.
 */
package com.bravirex.sdk_components.common.managers.prefetch

import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import com.bravirex.sdk_components.common.models.clean.prefetch.PrefetchedData
import com.bravirex.sdk_components.common.models.clean.reusage.ReusageData
import com.bravirex.sdk_components.common.models.clean.sdk_config.SdkConfig
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.common.models.clean.web_config.WebContainerConfig

internal class PrefetchDataHolder {

  /**
   * Reading this before setVerificationFlow has stored a flow throws NullPointerException;
   * prefetchedDataId has the same rule for prefetchedData.
   */
  val appearanceData: AppearanceData get() = verificationFlow!!.appearanceData
  /**
   * Falls back to a default Config until prefetchedData is set; a Config set here (the launch
   * metadata's) is that fallback.
   */
  var config: Config
    get() = prefetchedData?.config ?: _config
    set(value) {
      // A value written while prefetchedData is held stays hidden behind prefetchedData.config,
      // and clear() later replaces it with a fresh default.
      _config = value
    }
  val prefetchedDataId: String get() = prefetchedData!!.verificationId

  @Volatile
  var verificationFlow: VerificationFlow? = null
    private set

  @Volatile
  var initialInputs: List<Input>? = null
    private set

  @Volatile
  var webContainerConfig: List<WebContainerConfig>? = null
    private set

  @Volatile
  var sdkConfig: SdkConfig? = null
    private set

  /**
   * prefetchedData, flowId and countries have public setters that take no lock, so a caller that
   * needs the holder's lock must take it itself, as syncState does.
   */
  @Volatile
  var prefetchedData: PrefetchedData? = null

  @Volatile
  var flowId: String? = null

  @Volatile
  var reusageData: ReusageData? = null
    private set

  @Volatile
  var countries: List<Country>? = null

  @Volatile
  private var _config: Config = Config()
    private set

  fun setInitialInputs(initialInputs: List<Input>) {
    synchronized(this) {
      this.initialInputs = initialInputs
    }
  }

  fun setReusageData(reusageData: ReusageData) {
    synchronized(this) {
      this.reusageData = reusageData
    }
  }

  fun setSdkConfig(sdkConfig: SdkConfig) {
    synchronized(this) {
      this.sdkConfig = sdkConfig
    }
  }

  fun setVerificationFlow(verificationFlow: VerificationFlow) {
    synchronized(this) {
      this.verificationFlow = verificationFlow
    }
  }

  fun setWebContainerConfig(webContainerConfig: List<WebContainerConfig>) {
    synchronized(this) {
      this.webContainerConfig = webContainerConfig
    }
  }

  fun clear() {
    // Holding the same lock as the setters keeps a concurrent setter from landing halfway through
    // the reset.
    synchronized(this) {
      verificationFlow = null
      initialInputs = null
      webContainerConfig = null
      prefetchedData = null
      sdkConfig = null
      flowId = null
      reusageData = null
      _config = Config()
    }
  }

  /**
   * Takes flowId from the held flow (or, before the flow arrives, from the prefetched data), so
   * the crash reporter's flowId tag follows the flow the screen opened by screenName belongs to.
   */
  fun syncByFlowId(screenName: String) {
    synchronized(this) {
      // With neither a flow nor prefetched data held, flowId becomes null.
      flowId = verificationFlow?.id ?: prefetchedData?.flowId
    }
  }
}
