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

import annotations.Nullable2;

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
    @Nullable2
    Call<CheckInResponse> checkIn(final @Nullable2 @Body CheckInRequest checkInRequest);

    /**
     * Confirm Action on the server to check if any action is pending
     * for the given device
     */
    @GET("/api/v1/devices/{device_id}/confirm_action.json")
    @Nullable2
    Call<WipeActionConfirmResponse> confirmAction(final @Nullable2 @Path("device_id") String deviceId);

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
    @Nullable2
    Call<ConfirmCheckInResponse> confirmCheckIn(final @Nullable2 @Path("device_id") String deviceId,
                                                final @Nullable2 @Body ConfirmCheckInRequest con);

    /**
     * Gets device properties from the Nuovo cloud server
     */
    @GET("/api/v1/devices/device_properties.json")
    @Nullable2
    Call<DeviceProperties> getDeviceProperties();

    /**
     * Gets the enterprise license key from the sever
     */
    @POST("/api/v1/enterprise/sdk_licence_key.json")
    @Nullable2
    Call<NuovoEnterpriseLicenseResponse> getELMKey(final @Nullable2 @Body NuovoEnterpriseLicenseRequest request);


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
    @Nullable2
    Call<ResponseBody> nuovoPing(final @Nullable2 @Body NuovoPingRequest nuovoPingRequest);

    /**
     * Sends the download acknowledgement status of applications
     */
    @POST("/api/v1/devices/log_app_status")
    @Nullable2
    Call<ResponseBody> sendDownloadAckStatus(final @Nullable2 @Body DownloadingAcknowledgementMainModel downloadingAcknowledgementModel);

    /**
     * Send push acknowledgement for the given job
     */
    @PUT("/api/v1/system_messages/{job_id}")
    @Nullable2
    Call<SyncSettings> sendPushAcknowledge(final @Path("job_id") long jobId,
                                           final @Nullable2 @Body Map<String, Long> deliveryDateTime);

    /**
     * Syncs the sdk activation status of the device on the Nuovo server
     */
    @POST("/api/v2/devices/{device_id}/sdk_activation.json")
    @Nullable2
    Call<ResponseBody> syncELMActivationStatus(final @Nullable2 @Path("device_id") String deviceId,
                                               final @Nullable2 @Body NuovoEnterpriseActivationRequest nuovoELMActivationRequest);

    /**
     * Syncs the current lock screen settings from server
     */
    @GET("/api/v1/devices/home_page_settings.json")
    @Nullable2
    Call<ResponseBody> syncLockScreenSettings();

    /**
     * Syncs the current device state settings
     */
    @GET("/api/v1/devices/settings.json")
    @Nullable2
    Call<SyncSettings> syncSettings();

    /**
     * Syncs the device settings, sending the current lock state to the server
     */
    @POST("/api/v2/devices/settings.json")
    @Nullable2
    Call<SyncSettings> syncSettings(final @Nullable2 @Body NuovoLockStateRequest nuovoLockStateModel);

    /**
     * Update Device information NUOVO server
     */
    @PUT("/api/v1/devices/update.json")
    @Nullable2
    Call<ResponseBody> updateDeviceInfo(final @Nullable2 @Body DeviceInfoRequest deviceInfoRequest);

    /**
     * Updates the location information on the Nuovo cloud server
     */
    @POST("/api/v1/locations.json")
    @Nullable2
    Call<ResponseBody> updateLocation(final @Nullable2 @Body LocationRequest deviceInfoRequest);

    /**
     * Syncs the lock state of the device with the server
     */
    @PUT("/api/v1/devices/{device_id}/device_state.json")
    @Nullable2
    Call<ResponseBody> updateLockState(final @Nullable2 @Path("device_id") String deviceId,
                                       final @Nullable2 @Body NuovoLockStateRequest nuovoLockStateModel);

    /**
     * Uploads the logs file to the Nuovo cloud server
     */
    @Multipart
    @POST("/api/v1/devices/{device_id}/logs.json")
    @Nullable2
    Call<ResponseBody> uploadLogsFile(final @Path("device_id") int code,
                                      final @Nullable2 @Part MultipartBody.Part logsFilePart);

}
