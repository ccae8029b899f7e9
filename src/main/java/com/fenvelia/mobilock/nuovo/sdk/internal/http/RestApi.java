package com.fenvelia.mobilock.nuovo.sdk.internal.http;

import com.fenvelia.mobilock.nuovo.sdk.internal.models.CheckInRequest;
import com.fenvelia.mobilock.nuovo.sdk.internal.models.CheckInResponse;
import com.fenvelia.mobilock.nuovo.sdk.internal.models.ConfirmCheckInRequest;
import com.fenvelia.mobilock.nuovo.sdk.internal.models.ConfirmCheckInResponse;
import com.fenvelia.mobilock.nuovo.sdk.internal.models.DeviceInfoRequest;
import com.fenvelia.mobilock.nuovo.sdk.internal.models.DeviceProperties;
import com.fenvelia.mobilock.nuovo.sdk.internal.models.DownloadingAcknowledgementMainModel;
import com.fenvelia.mobilock.nuovo.sdk.internal.models.GcmPullResponse;
import com.fenvelia.mobilock.nuovo.sdk.internal.models.LocationRequest;
import com.fenvelia.mobilock.nuovo.sdk.internal.models.NuovoEnterpriseActivationRequest;
import com.fenvelia.mobilock.nuovo.sdk.internal.models.NuovoEnterpriseLicenseRequest;
import com.fenvelia.mobilock.nuovo.sdk.internal.models.NuovoEnterpriseLicenseResponse;
import com.fenvelia.mobilock.nuovo.sdk.internal.models.NuovoLockStateRequest;
import com.fenvelia.mobilock.nuovo.sdk.internal.models.NuovoPingRequest;
import com.fenvelia.mobilock.nuovo.sdk.internal.models.SyncSettings;
import com.fenvelia.mobilock.nuovo.sdk.internal.models.WipeActionConfirmResponse;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Observable;

import androidx.annotation.Nullable;

/**
 * Defines a rest api contract to the set of services defined on the
 * Nuovo server to do all part of Nuovo device sync tasks
 */
public interface RestApi {

    /**
     * Nuovo API to register a user on the Nuovo Smart lock device policy
     * server
     */
    @POST("/api/v2/users/sign_in")
    @Nullable
    Call<CheckInResponse> checkIn(final @Nullable @Body CheckInRequest checkInRequest);

    /**
     * Confirm Action on the server to check if any action is pending
     * for the given device
     */
    @GET("/api/v1/devices/{device_id}/confirm_action.json")
    @Nullable
    Call<WipeActionConfirmResponse> confirmAction(final @Nullable @Path("device_id") String deviceId);

    /**
     * Posts the device info to confirm a check-in for one device. The id is substituted into the
     * path, and Retrofit rejects a null path value when it builds the request. The response
     * carries the device id, which is empty when absent, and an optional terms URL. Every path in
     * this contract starts with a slash, so it resolves from the host root and drops any path
     * segment of the base URL. Methods returning Call do nothing until the caller runs execute or
     * enqueue. getPendingPush instead returns an Rx Observable, which sends the request only on
     * subscription. The two syncSettings overloads hit different versions: a GET without a body
     * goes to v1, and a POST with the lock state goes to v2. uploadLogsFile fills device_id from
     * an int, while the other device paths take a String.
     */
    @POST("/api/v1/devices/{device_id}/confirm_checkin.json")
    @Nullable
    Call<ConfirmCheckInResponse> confirmCheckIn(final @Nullable @Path("device_id") String deviceId,
                                                final @Nullable @Body ConfirmCheckInRequest con);

    /**
     * Gets device properties from the Nuovo cloud server
     */
    @GET("/api/v1/devices/device_properties.json")
    @Nullable
    Call<DeviceProperties> getDeviceProperties();

    /**
     * Gets the enterprise license key from the sever
     */
    @POST("/api/v1/enterprise/sdk_licence_key.json")
    @Nullable
    Call<NuovoEnterpriseLicenseResponse> getELMKey(final @Nullable @Body NuovoEnterpriseLicenseRequest request);


    /**
     * Gets pending push updates from server.
     */
    @NotNull
    @GET("/api/v1/system_messages/pending.json")
    Observable<List<GcmPullResponse>> getPendingPush();

    /**
     * Pings the server from the device
     */
    @PUT("/api/v1/devices/ping.json")
    @Nullable
    Call<ResponseBody> nuovoPing(final @Nullable @Body NuovoPingRequest nuovoPingRequest);

    /**
     * Sends the download acknowledgement status of applications
     */
    @POST("/api/v1/devices/log_app_status")
    @Nullable
    Call<ResponseBody> sendDownloadAckStatus(final @Nullable @Body DownloadingAcknowledgementMainModel downloadingAcknowledgementModel);

    /**
     * Send push acknowledgement for the given job
     */
    @PUT("/api/v1/system_messages/{job_id}")
    @Nullable
    Call<SyncSettings> sendPushAcknowledge(final @Path("job_id") long jobId,
                                           final @Nullable @Body Map<String, Long> deliveryDateTime);

    /**
     * Syncs the sdk activation status of the device on the Nuovo server
     */
    @POST("/api/v2/devices/{device_id}/sdk_activation.json")
    @Nullable
    Call<ResponseBody> syncELMActivationStatus(final @Nullable @Path("device_id") String deviceId,
                                               final @Nullable @Body NuovoEnterpriseActivationRequest nuovoELMActivationRequest);

    /**
     * Syncs the current lock screen settings from server
     */
    @GET("/api/v1/devices/home_page_settings.json")
    @Nullable
    Call<ResponseBody> syncLockScreenSettings();

    /**
     * Syncs the current device state settings
     */
    @GET("/api/v1/devices/settings.json")
    @Nullable
    Call<SyncSettings> syncSettings();

    /**
     * Syncs the device settings, sending the current lock state to the server
     */
    @POST("/api/v2/devices/settings.json")
    @Nullable
    Call<SyncSettings> syncSettings(final @Nullable @Body NuovoLockStateRequest nuovoLockStateModel);

    /**
     * Update Device information NUOVO server
     */
    @PUT("/api/v1/devices/update.json")
    @Nullable
    Call<ResponseBody> updateDeviceInfo(final @Nullable @Body DeviceInfoRequest deviceInfoRequest);

    /**
     * Updates the location information on the Nuovo cloud server
     */
    @POST("/api/v1/locations.json")
    @Nullable
    Call<ResponseBody> updateLocation(final @Nullable @Body LocationRequest deviceInfoRequest);

    /**
     * Syncs the lock state of the device with the server
     */
    @PUT("/api/v1/devices/{device_id}/device_state.json")
    @Nullable
    Call<ResponseBody> updateLockState(final @Nullable @Path("device_id") String deviceId,
                                       final @Nullable @Body NuovoLockStateRequest nuovoLockStateModel);

    /**
     * Uploads the logs file to the Nuovo cloud server
     */
    @Multipart
    @POST("/api/v1/devices/{device_id}/logs.json")
    @Nullable
    Call<ResponseBody> uploadLogsFile(final @Path("device_id") int code,
                                      final @Nullable @Part MultipartBody.Part logsFilePart);

}
