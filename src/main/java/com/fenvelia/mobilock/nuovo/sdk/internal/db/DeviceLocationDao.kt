package com.fenvelia.mobilock.nuovo.sdk.internal.db

import androidx.room.Dao


/**
 * Declared by NUDatabase (deviceLocationDao); no query is made through it.
 */
@Dao
interface DeviceLocationDao
