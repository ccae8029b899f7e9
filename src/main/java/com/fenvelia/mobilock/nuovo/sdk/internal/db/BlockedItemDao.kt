package com.fenvelia.mobilock.nuovo.sdk.internal.db

import androidx.room.Dao


/**
 * Declared by NUDatabase (blockedDao); no query is made through it.
 */
@Dao
interface BlockedItemDao
