/*
 * Encrypts a log file into a zip using a key from KeyStoreHelper and uploads it as a multipart
 * "log_file" part, as a WorkManager job. Every exit returns Result.success(), so WorkManager never
 * retries, whether the path, key or file is missing, encryption fails or the upload fails. After
 * an upload attempt both the source file and the encrypted copy are deleted. The early exits leave
 * the source file in place.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.workers

import android.content.Context
import androidx.annotation.NonNull
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.models.DeviceProperties
import crypto.FileEncryptor
import crypto.KeyStoreHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class UploadLogFiles(context: Context, workerParams: WorkerParameters) : AbstractWorker(context, workerParams) {

    /**
     * Holds the input path first, then the path of the encrypted zip.
     */
    private var filePath = ""

    override fun doWork(): Result {
        val input = inputData
        val path = input.getString(KEY_FILE_PATH)
        if (path == null) {
            return Result.success()
        }
        filePath = path

        // encrypt
        val store  =  KeyStoreHelper.getInstance()
        store?: return Result.success()

        var key = store.getSecretKey()
        key?: return Result.success()

        var fileP = File(filePath)
        if(!fileP.exists()) return Result.success()

        var fileP1: File
        try {
            // If encryption throws, the job ends here and neither file is deleted.
            fileP1 = FileEncryptor.encryptToZip(fileP, key, Nuovo.instance().context())
            filePath = fileP1.absolutePath
        } catch (e: Throwable) {
            Log2.error(e, "exp")
            return Result.success()
        }
        //encryption end

        val reqFile: RequestBody = fileP1.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("log_file", fileP1.name, reqFile)
        try {
            // Falls back to device id 0 when no device properties load. The response is not
            // inspected, and upload exceptions are swallowed.
            val response = (Nuovo.instance() as NuovoInternal).api().uploadLogsFile(DeviceProperties.loadOnSameThread()?.getDeviceId() ?: 0, body)
            if(response != null) {
                response.execute()
            }
        }catch (e : Exception){
        }
        //delete both files
        fileP.delete()
        // Deletion runs whatever the upload outcome was.
        fileP1.delete()

        return Result.success()

    }

    companion object {

        const val LOG_UPLOAD_WORK_TAG = "com.fenvelia.mobilock.worker.onetime.LogFileUploadWork"
        const val KEY_FILE_PATH = "file_path"

        @NonNull
        fun buildUploadRequest(@NonNull inputData: Data): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(UploadLogFiles::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(inputData)
                .build()
        }
    }

}
