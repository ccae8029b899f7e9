/*
 * Stores one set of server-assigned device properties as a Room entity. Static helpers read, save
 * and clear it through the lockScheduleDao of the SDK database. The same constants name both the
 * database columns and the Gson JSON keys, so a parsed server response maps straight onto a row.
 * Reads come in two forms: load returns a deferred RxJava Single, while loadOnSameThread queries
 * on the calling thread and is what DeviceMetrics.collectExternal uses.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.models

import androidx.annotation.Nullable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.DevicePropertiesWorker
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

@Entity(
    tableName = "device_properties"
)
class DeviceProperties {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ID)
    var id: Long = 0

    @SerializedName(DEVICE_ID)
    @ColumnInfo(name = DEVICE_ID)
    @JvmField
    var deviceId: Int = 0

    @SerializedName(UUID)
    @ColumnInfo(name = UUID)
    @JvmField
    var uuid: String? = null


    /**
     * Raw JSON object text. collectExternal parses it into a map and skips it when it is null or
     * empty.
     */
    @SerializedName(META_DATA)
    @ColumnInfo(name = META_DATA)
    @JvmField
    var metaData: String? = null

    @SerializedName(CUSTOM_FIELDS)
    @ColumnInfo(name = CUSTOM_FIELDS)
    @JvmField
    var customFields: String? = null

    fun getCustomFields(): String? = customFields

    fun getDeviceId(): Int = deviceId

    fun getMetaData(): String? = metaData

    fun getUUID(): String? = uuid

    companion object {

        const val ID = "id"
        const val DEVICE_ID = "device_id"
        const val UUID = "uuid"
        const val META_DATA = "meta_data"
        const val CUSTOM_FIELDS = "custom_fields"

        /**
         * Deletes through lockScheduleDao().deleteAll(). Any exception, including one from a null
         * database, is logged as a warning and not rethrown.
         */
        fun clear() {
            try {
                (Nuovo.instance() as NuovoInternal).database()!!
                    .lockScheduleDao()
                    .deleteAll()
            } catch (ex: Exception) {
                Log2.warn("Exception while deleting the DeviceProperties")
            }
        }


        /**
         * The query runs only when the Single is subscribed, on the subscriber's scheduler. The
         * nullable row is wrapped in NuovoOptional because a Single cannot emit null.
         */
        @Synchronized
        @Nullable
        fun load(): Single<NuovoOptional<DeviceProperties>> =
            Single.fromCallable(Callable {
                (Nuovo.instance() as NuovoInternal).database()!!
                    .lockScheduleDao()
                    .getDeviceProperties()
                    .let { properties -> NuovoOptional(properties) }
            })

        /**
         * Returns null both when no row exists and when the query throws, so callers cannot tell
         * the two cases apart.
         */
        @Synchronized
        @Nullable
        fun loadOnSameThread(): DeviceProperties? {
            try {
                return (Nuovo.instance() as NuovoInternal).database()!!
                    .lockScheduleDao()
                    .getDeviceProperties()

            } catch (ex: Exception) {
                Log2.warn("Exception while loadOnSameThread the DeviceProperties")
            }

            return null
        }

        /**
         * Runs a fire-and-forget check on the IO scheduler. An empty optional schedules
         * DevicePropertiesWorker's job, a present row does nothing, and errors are dropped.
         */
        fun pullPropertiesIfNotAvailable() {
            load().subscribeOn(Schedulers.io())
                .subscribe(object : SingleObserver<NuovoOptional<DeviceProperties>> {
                    override fun onSuccess(t: NuovoOptional<DeviceProperties>) {
                        t.get()?.let {

                        } ?: DevicePropertiesWorker.scheduleDevicePropertiesJob()
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {

                    }
                })
        }

        /**
         * Reads the current row first so the insert uses its id; with no stored row, id stays as
         * passed in. Failures are logged, not thrown.
         */
        @Synchronized
        internal fun save(properties: DeviceProperties) {
            try {
                (Nuovo.instance() as NuovoInternal).database()!!
                    .lockScheduleDao()
                    .getDeviceProperties()?.let {
                        properties.id = it.id
                    }

                (Nuovo.instance() as NuovoInternal).database()!!
                    .lockScheduleDao()
                    .insert(properties)
            } catch (ex: Exception) {
                Log2.warn("Exception while storing the DeviceProperties")
            }
        }
    }
}
