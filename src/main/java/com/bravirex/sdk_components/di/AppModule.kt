/*
 * Declares the single getter through which app-level code obtains the network manager.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.common.managers.network.NetManager

internal interface AppModule {
    fun getNetManager(): NetManager
}
