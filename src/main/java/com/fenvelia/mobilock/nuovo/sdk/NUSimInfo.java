package com.fenvelia.mobilock.nuovo.sdk;

import androidx.annotation.Nullable;

/**
 * Mutable holder for one SIM slot. Every string may be null, for example when the phone number is
 * unavailable. Setters change the instance in place, so every holder of a shared instance sees the
 * change.
 */
public final class NUSimInfo {
    public NUSimInfo(int slot_index, @Nullable String imsi, @Nullable String iccid, @Nullable String phoneNumber, @Nullable String carrier) {
        this.slot_index = slot_index;
        this.imsi = imsi;
        this.iccid = iccid;
        this.phoneNumber = phoneNumber;
        this.carrier = carrier;
    }

    /**
     * Stored exactly as given: no range check is made, so negative or out-of-range slot numbers
     * pass through unchanged.
     */
    private int slot_index;
    @Nullable
    private String imsi;
    @Nullable
    private String iccid;
    @Nullable
    private String phoneNumber;
    @Nullable
    private String carrier;

    /**
     *
     * @return carrier name/operator name
     */
    public final @Nullable String getCarrier() {
        return carrier;
    }

    /**
     *
     * @return ICCID on the sim card
     */
    public final @Nullable String getIccid() {
        return iccid;
    }

    /**
     *
     * @return IMSI code associated with this sim card
     */
    public final @Nullable String getImsi() {
        return imsi;
    }

    /**
     *
     * @return phone number associated with the sim card if available
     */
    public final @Nullable String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     *
     * @return slot index in the sim card stack inside the phone
     */
    public final int getSlot_index() {
        return slot_index;
    }

    /**
     * Sets the carrier information for the sim card
     */
    public final void setCarrier(@Nullable String carrier) {
        this.carrier = carrier;
    }

    /**
     * Sets the ICCID for the sim card
     */
    public final void setIccid(@Nullable String iccid) {
        this.iccid = iccid;
    }

    /**
     * Sets the IMSI number for the sim card
     */
    public final void setImsi(@Nullable String imsi) {
        this.imsi = imsi;
    }

    /**
     * Sets the phone number for the sim card
     */
    public final void setPhoneNumber(@Nullable String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Sets the slot position for the sim card
     */
    public final void setSlot_index(int number) {
        this.slot_index = number;
    }
}
