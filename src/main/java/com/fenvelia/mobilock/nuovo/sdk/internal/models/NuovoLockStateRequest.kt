/*
 * Gson request body that serializes the lock-state model under the key "device".
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.models

import com.google.gson.annotations.SerializedName

class NuovoLockStateRequest(
    @SerializedName("device")
    private val device: NuovoLockStateModel
)
