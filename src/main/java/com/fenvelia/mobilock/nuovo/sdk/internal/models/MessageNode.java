package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

/**
 * Holds message node information for push messages
 */
public final class MessageNode {
    
    /**
     * Unique id for the message received
     */
    private int id;

    /**
     * Holds information regarding to the sender node of the message
     * like senders name and id
     */
    @Nullable
    @SerializedName("sender")
    private SenderNode sender;

    /**
     * Flag which says if the message can be dismissed
     */
    @SerializedName("dismiss")
    private boolean dismiss;

    /**
     * Flag which says if the reminder should keep ringing
     */
    @SerializedName("keep_ringing")
    private boolean keepRinging;

    /**
     * Flag which determines if message would be shown as a dialog
     * to users. Defaults to false if not present
     */
    @SerializedName("show_as_dialog")
    private boolean showAsMessage;

    /**
     * Flag which determines if we want to show a pay now button
     * Defaults to false if not present
     */
    @SerializedName("show_pay_now")
    private boolean showPayNow;

    /**
     * Holds the body content for the message
     */
    @Nullable
    @SerializedName("body")
    private String body;

    /**
     * Holds the time in which server sent the message
     */
    @Nullable
    @SerializedName("sent_at")
    private String sentAt;

    /**
     * Holds the individual scheduler id for the message we just received
     */
    @SerializedName("schedule_id")
    private long scheduleId = -1;

    /**
     * Flag identifying if the analytic for this item is to be avoided or not
     */
    @SerializedName("avoid_analytic")
    private boolean avoidAnalytics;

    /**
     * Tells if analytics are to be avoided for this message
     */
    public final boolean avoidAnalytic() {
        // Every accessor ending in $app_oemsdkRelease returns the same field as its plainly named
        // twin. Changing one field changes both views.
        return this.avoidAnalytics;
    }

    /**
     * Tells if analytics are to be avoided for this message
     */
    public final boolean getAvoidAnalytics() {
        return this.avoidAnalytics;
    }

    /**
     * Gets the message content
     */
    @Nullable
    public final String getBody() {
        return this.body;
    }

    /**
     * Same field as getBody.
     */
    @Nullable
    public final String getBody$app_oemsdkRelease() {
        return this.body;
    }

    /**
     * This is checking whether this reminder can be dismissed or not
     */
    public final boolean getDismiss() {
        // JSON booleans that are missing default to false, so a message without dismiss cannot be
        // dismissed.
        return this.dismiss;
    }

    /**
     * Returns ID for the given message
     */
    public final int getId() {
        // No SerializedName is set, so this is filled from the JSON key id. It is 0 when absent.
        return this.id;
    }

    /**
     * Gets the notification identifier
     */
    public final int getId$app_oemsdkRelease() {
        return this.id;
    }

    /**
     * Checks if device ringing sound to be played on this message
     * or not?
     */
    public final boolean getKeepRinging() {
        return this.keepRinging;
    }

    /**
     * Gets scheduler id for this message
     */
    public final long getScheduleId() {
        // Initialised to -1, so a message without schedule_id reports -1 rather than 0.
        return this.scheduleId;
    }

    /**
     * Returns scheduler ID for this notification
     */
    public final long getSchedulerId() {
        return this.scheduleId;
    }

    /**
     * Gets sender information node associated with this message
     */
    @Nullable
    public final SenderNode getSender() {
        // Null when the JSON has no sender object.
        return this.sender;
    }

    /**
     * Gets sender information node associated with this message
     */
    @Nullable
    public final SenderNode getSender$app_oemsdkRelease() {
        return this.sender;
    }

    /**
     * Returns the time when the given message was sent
     */
    @Nullable
    public final String getSentAt() {
        // Kept as the raw sent_at string. No parsing or format check happens here.
        return this.sentAt;
    }

    /**
     * Returns the time when the given message was sent
     */
    @Nullable
    public final String getSentAt$app_oemsdkRelease() {
        return this.sentAt;
    }

    /**
     * Checks if this should be shown as a dialog
     */
    public final boolean getShowAsMessage() {
        // Backed by the JSON key show_as_dialog, despite the Message name.
        return this.showAsMessage;
    }

    /**
     * Get if this message need to show pay now button or not.
     * @return True if pay now button needs to shown. Else False.
     */
    public final boolean getShowPayNow() {
        return this.showPayNow;
    }

    /**
     * Checks if the given notification is dismissable or not
     */
    public final boolean isDismissable() {
        // Returns the dismiss flag read by getDismiss.
        return this.dismiss;
    }

    /**
     * Checks if device ringing sound to be played on this message
     * or not?
     */
    public final boolean keepRinging() {
        return this.keepRinging;
    }


    /**
     * Sets whether analytics are to be avoided for this item
     */
    public final void setAvoidAnalytics(boolean avoidAnalytics) {
        this.avoidAnalytics = avoidAnalytics;
    }

    /**
     * Sets the message content
     */
    public final void setBody(@Nullable String body) {
        this.body = body;
    }

    /**
     * Sets whether this reminder can be dismissed or not
     */
    public final void setDismiss(boolean dismiss) {
        this.dismiss = dismiss;
    }


    /**
     * Sets ID for the given message
     */
    public final void setId(int id) {
        this.id = id;
    }

    /**
     * Sets whether device ringing sound is to be played on this message
     */
    public final void setKeepRinging(boolean keepRinging) {
        this.keepRinging = keepRinging;
    }


    /**
     * Sets scheduler id for this message
     */
    public final void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * Sets sender information node associated with this message
     */
    public final void setSender(@Nullable SenderNode senderNode) {
        this.sender = senderNode;
    }


    /**
     * Sets the time when the given message was sent
     */
    public final void setSentAt(@Nullable String sendStatusTime) {
        this.sentAt = sendStatusTime;
    }


    /**
     * Sets whether this should be shown as a dialog
     */
    public final void setShowAsMessage(boolean showMsgAsDialog) {
        this.showAsMessage = showMsgAsDialog;
    }

    /**
     * Set if this message need to show pay now button or not.
     * @param show True if pay now button needs to shown. Else False.
     */
    public final void setShowPayNow(boolean show) {
        this.showPayNow = show;
    }

    /**
     * Flag which determines if message would be shown as a dialog
     * to users
     */
    public final boolean showAsMessage() {
        return this.showAsMessage;
    }

    /**
     * Get if this message need to show pay now button or not.
     * @return True if pay now button needs to shown. Else False.
     */
    public final boolean showPayNow() {
        return this.showPayNow;
    }

    /**
     * Holds the sender nodes for the given sender of the message
     */
    public static final class SenderNode {
        @Nullable
        public final String getId() {
            return this.id;
        }

        @Nullable
        public final String getName() {
            return this.name;
        }

        public final void setId(@Nullable String id) {
            this.id = id;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }

        /**
         * The sender id is a String, unlike the message id, which is an int.
         */
        @Nullable
        @SerializedName("id")
        private String id;

        /**
         * May be null when the sender object has no name.
         */
        @Nullable
        @SerializedName("name")
        private String name;
    }
}
