/*
 * Requests a license from the server in a one-time background job and applies it through
 * PolicyManager. enqueue puts the provider name into the job's input data and submits a request
 * that has no constraints. doWork reads that name back and runs the getELMKey call synchronously.
 * A successful response goes to PolicyManager.applyLicense. A non-success HTTP status posts
 * LicenseFailure on the bus, and a thrown exception posts CheckInFailedEvent with the exception.
 * All of these failure paths return Result.failure(), so WorkManager does not rerun the job.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.models.NuovoEnterpriseLicenseRequest
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AbortException
import events.CheckInFailedEvent
import events.LicenseFailure
import java.io.IOException

class ELMGetLicenseKey(context: Context, params: WorkerParameters) : AbstractWorker(context, params) {

    companion object {
        /**
         * enqueue writes the name under this key and doWork reads it back; if the two keys differ,
         * doWork gets null.
         */
        const val PROVIDER_NAME_KEY = "provider_name"

        fun enqueue(providerName: String?) {
            Log2.i("ELM::: Queuing Request")
            // A null providerName is stored as null and reaches NuovoEnterpriseLicenseRequest
            // unchanged.
            val data = Data.Builder().putString(PROVIDER_NAME_KEY, providerName).build()
            // With no constraints, the job can start while offline; a failed connection is then
            // handled by the catch blocks in doWork.
            val constraints = Constraints.Builder().build()
            val builder = OneTimeWorkRequest.Builder(ELMGetLicenseKey::class.java)
                    .setInputData(data)
                    .addTag("ELMGetLicenseKey")
                    .setConstraints(constraints)
                    .build()
            WorkManager.getInstance(Nuovo.INSTANCE.context())
                    .enqueue(builder)
        }
    }

    override fun doWork(): Result {
        try {
            val providerName = inputData.getString(PROVIDER_NAME_KEY)
            Log2.i("ELM::: Making the Request")
            val call = (Nuovo.instance() as NuovoInternal).api().getELMKey(NuovoEnterpriseLicenseRequest(providerName))
            // This blocks until the response arrives, so the license is applied before doWork
            // returns.
            val execute = call!!.execute()
            if (execute.isSuccessful) {
                PolicyManager.applyLicense(execute.body())
                return Result.success()
            } else {
                Log2.i("ELMGetLicenseKey Failed %d", execute.code())
                val resp = Nuovo.instance() as NuovoInternal
                val bus = resp.bus()
                // There is no return here, so control falls through to Result.failure() at the
                // end.
                bus.post(LicenseFailure())
            }
        } catch (e: IOException) {
            Log2.i("ELMGetLicenseKey Worker Failed with IOException %s", e)
            val instance = Nuovo.instance() as NuovoInternal
            val bus = instance.bus()
            bus.post(CheckInFailedEvent(e))
        } catch (e: AbortException) {
            Log2.i("ELMGetLicenseKey Worker Failed with NoNetworkException %s", e)
            val instance = Nuovo.instance() as NuovoInternal
            val bus = instance.bus()
            bus.post(CheckInFailedEvent(e))
        } catch (e: Exception) {
            Log2.i("ELMGetLicenseKey Worker Failed with exception %s", e)
            val instance = Nuovo.instance() as NuovoInternal
            val bus = instance.bus()
            bus.post(CheckInFailedEvent(e))
        }

        // Failure is final for this request, so another attempt needs a new enqueue call.
        return Result.failure()
    }

}
