package com.fenvelia.mobilock.nuovo.sdk.internal.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenvelia.mobilock.nuovo.sdk.internal.models.AppConfig
import io.reactivex.rxjava3.core.Maybe

/**
 * The app config row (server base URL).
 */
@Dao
abstract class AppConfigDao {
    @Query("SELECT * FROM config LIMIT 1")
    abstract fun config(): AppConfig?

    /** The stored config; empty when none was saved yet. */
    fun getConfig(): Maybe<AppConfig> = Maybe.fromCallable { config() }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertConfig(config: AppConfig)

    fun insert(config: AppConfig?) {
        config?.let { insertConfig(it) }
    }

    @Query("DELETE FROM config")
    abstract fun deleteAll()
}
