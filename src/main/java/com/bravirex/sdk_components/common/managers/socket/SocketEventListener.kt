/*
 * Turns socket.io events into state on SocketManager. Each listener is bound to one event kind and
 * a target, and call decodes the first event argument's JSON and writes the result into one of the
 * manager's state holders. The join-room path rebuilds the verification steps: it removes steps
 * covered by PRS products, appends steps that prsManager creates, then passes the list through
 * merlinManager and reUsageManager before publishing a RoomJoined. The reusage path stores profile
 * data in the prefetch holder and marks matching prefetched steps completed. For a kind outside 0
 * to 3, target is cast to a no-argument function and invoked.
 */
package com.bravirex.sdk_components.common.managers.socket

import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.process.ProcessEvent
import com.bravirex.sdk_components.analytics.events.process.Stopped
import com.bravirex.sdk_components.common.logger.LoggerFactory
import com.bravirex.sdk_components.common.managers.prs.PrsManager
import com.bravirex.sdk_components.common.mappers.toAppearanceData
import com.bravirex.sdk_components.common.mappers.toInputs
import com.bravirex.sdk_components.common.mappers.toPrsProducts
import com.bravirex.sdk_components.common.mappers.toVerificationFlow
import com.bravirex.sdk_components.common.mappers.toWebContainerConfigs
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.DocumentSubtype
import com.bravirex.sdk_components.common.models.clean.RoomJoined
import com.bravirex.sdk_components.common.models.clean.reusage.ReusageData
import com.bravirex.sdk_components.common.models.clean.sdk_config.SdkConfig
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.common.models.socket.response.countries.CountryResponse
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse
import com.bravirex.sdk_components.common.models.socket.response.join_room.JoinRoomResponse
import com.bravirex.sdk_components.common.models.socket.response.reusage.ReusageDataResponse
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.crash_reporter.reporter.SentryCrashReporter
import io.socket.emitter.Emitter
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.decodeFromJsonElement
import org.json.JSONObject

/**
 * Socket event handler; [kind] selects the event: 0 joinRoom completed, 1 input processed,
 * 2 countries list, 3 reusage profile, anything else runs [target] as a plain callback.
 */
internal class SocketEventListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        when (kind) {
            // Only SerializationException is handled below; any other failure, such as a failed
            // cast or a missing field, is rethrown from call.
            0 -> runCatching {
                val sm = target as SocketManager
                // runCatching is inline, so with no argument this return leaves call itself and no
                // state is written.
                val data = args.firstOrNull() ?: return
                LoggerFactory.log("SocketManager joinRoom.completed ${(data as JSONObject).toString(2)}")

                // If the payload has no "data" object this throws NullPointerException, which
                // onFailure rethrows rather than reports.
                val joinRoomData = data.optJSONObject("data")!!
                // The org.json object is turned back into text and parsed into a JsonElement so
                // that kotlinx decodes it with the settings of sm.json.
                val response: JoinRoomResponse =
                    sm.json.decodeFromJsonElement(sm.json.parseToJsonElement(joinRoomData.toString()))

                val collectedInputs = response.inputs?.toInputs()
                val sdkConfig = response.sdkConfigResponse?.let { SdkConfig(it.privacyPolicyUri) }
                val products = response.products?.toPrsProducts()
                val webContainerConfigs = response.webContainerConfigs.toWebContainerConfigs()
                val vfResponse = response.verificationFlowResponse
                val appearanceData = vfResponse.toAppearanceData(sm.application)
                val verificationFlow = vfResponse.toVerificationFlow(sm.json, appearanceData)

                // Null inputs become an empty list, so the PRS and merlin steps below always
                // receive a list.
                val inputsMutable = collectedInputs.orEmpty().toMutableList()
                // PRS steps are built from the full input list, before the inputs covered by
                // products are removed.
                val prsSteps = sm.prsManager.createVerificationSteps(products, ArrayList(inputsMutable))
                val inputTypesToRemove = PrsManager.collectInputTypes(products)
                val mutatedSteps = verificationFlow.verificationSteps.toMutableList()
                    .apply {
                        // For example, if the products cover input type X, every flow step with
                        // inputId X is dropped here, and the PRS steps are added at the end of the
                        // list.
                        removeAll { step -> step.inputId in inputTypesToRemove }
                        addAll(prsSteps)
                    }
                // Inputs covered by products are removed as well, so merlinManager and RoomJoined
                // see only the inputs that remain.
                inputsMutable.removeAll { input -> input.inputId in inputTypesToRemove }
                // Each list is passed as a fresh ArrayList copy, so the merge works on its own
                // lists rather than on the local ones.
                val mergedSteps =
                    sm.merlinManager.buildVerificationSteps(ArrayList(mutatedSteps), ArrayList(inputsMutable), ArrayList(webContainerConfigs))
                        .toMutableList()
                // Reordering runs last, over the fully merged list.
                val finalSteps = sm.reUsageManager.reorderSteps(ArrayList(mergedSteps))

                // The published RoomJoined is the only output of this path, and it is set only if
                // every step above succeeded.
                sm.roomJoinedState.value = RoomJoined(
                    inputs = inputsMutable,
                    verificationFlow = VerificationFlow.withVerificationSteps(verificationFlow, finalSteps),
                    webContainerConfig = webContainerConfigs,
                    sdkConfig = sdkConfig
                )
            }.onFailure { e ->
                when (e) {
                    is SerializationException -> {
                        // On a decode failure the process is first reported as stopped, then the
                        // error goes to the crash reporter, then the manager's optional callback
                        // runs.
                        dispatchEvent(event = ProcessEvent(processState = Stopped))
                        // If appModule is null this throws inside onFailure, and that exception
                        // escapes call.
                        val crashReporter: SentryCrashReporter =
                            DependencyProvider.appModule!!.crashReporter.value
                        crashReporter.report(thread = Thread.currentThread(), throwable = e)
                        val sm = target as SocketManager
                        // When no callback is set, nothing more happens after the report.
                        sm.jsonParseExceptionBody?.invoke()
                    }
                    else -> throw e
                }
            }

            1 -> {
                val sm = target as SocketManager
                val data = args.firstOrNull() ?: return
                LoggerFactory.log("SocketManager verification.input.processed}  ${(data as JSONObject).toString(2)}")
                // The whole payload, not its "data" field, is decoded as a nullable response. This
                // path has no runCatching, so a decode error propagates out of call.
                sm.inputState.value = sm.json.decodeFromString<InputProcessedResponse?>(data.toString())
            }

            2 -> {
                val sm = target as SocketManager
                val jsonObject = args.firstOrNull() ?: return
                LoggerFactory.log("SocketManager countries.list ${(jsonObject as JSONObject).toString(2)}")
                // Throws JSONException if "data" is missing or is not an array.
                val countriesJson = jsonObject.getJSONArray("data")
                // The dialing code is stored as priority, eKyc is the inverse of unsupported, and
                // null document subtypes stay null.
                val countries: List<Country> =
                    sm.json.decodeFromJsonElement<List<CountryResponse>>(
                        sm.json.parseToJsonElement(countriesJson.toString())
                    ).map { json ->
                        Country(
                            code = json.code,
                            name = json.name,
                            priority = json.dialingCode,
                            eKyc = !json.unsupported,
                            subtypes = json.documentSubtypes?.map { subtype ->
                                DocumentSubtype(id = subtype.id, title = subtype.title)
                            }
                        )
                    }
                sm.countriesState.value = countries
            }

            3 -> {
                val sm = target as SocketManager
                val data = args.firstOrNull() ?: return
                val previousReusageData = sm.prefetchDataHolder.reusageData
                // Once a found profile is stored, later reusage events are ignored entirely.
                if (previousReusageData != null && previousReusageData.found) return
                LoggerFactory.log("SocketManager verification.reusage.profile}  ${(data as JSONObject).toString(2)}")
                val reusageDataResponse = sm.json.decodeFromJsonElement<ReusageDataResponse>(
                    sm.json.parseToJsonElement(data.toString())
                )
                val reUsageManager = sm.reUsageManager
                // A missing found flag counts as false, and missing inputs become an empty list.
                val found = reusageDataResponse.found ?: false
                val inputs = reusageDataResponse.inputs?.toInputs().orEmpty()
                val reusageData = ReusageData(
                    found = found,
                    inputs = inputs,
                    phoneNumber = reusageDataResponse.phoneNumber,
                    profileId = reusageDataResponse.profileId
                )
                // Without a prefetched verification flow, the decoded data is not stored anywhere.
                val verificationFlow = reUsageManager.prefetchDataHolder.verificationFlow
                if (verificationFlow != null) {
                    val prefetchDataHolder = reUsageManager.prefetchDataHolder
                    // The holder's own monitor guards its reusage data
                    synchronized(prefetchDataHolder) {
                        prefetchDataHolder.setReusageData(reusageData)
                    }
                    // Each step's completed flag is overwritten, not only set, so a step that no
                    // reused input matches is reset to false.
                    if (reusageData.found) {
                        val verificationFlowSteps = verificationFlow.verificationSteps
                        // A step is marked completed only when a reused input matches it. A match
                        // needs the same inputId, and for document steps also an equal, non-null
                        // group. For example, a document step in group "a" and a reused input with
                        // the same id but group null do not match, so the step is not completed.
                        verificationFlowSteps.forEach { inputStep ->
                            inputStep.completed =
                                reusageData.inputs.any { usageInput ->
                                    usageInput.inputId == inputStep.inputId &&
                                            (inputStep !is DocumentVerificationStep ||
                                                    usageInput.group == inputStep.group &&
                                                    usageInput.group != null)
                                }
                        }
                        // The same mutated step list is wrapped into a new flow and stored back
                        // into the holder.
                        reUsageManager.prefetchDataHolder.setVerificationFlow(
                            VerificationFlow.withVerificationSteps(verificationFlow, verificationFlowSteps)
                        )
                    }
                }
            }

            else -> (target as () -> Unit).invoke()
        }

    }
}
