/*
 * Carries one property update as a key, a string value and a type code, with Gson names and
 * @Expose marks. PropertyType lists the codes that propertyType is compared against.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.Expose;

public final class PropertyUpdateModel {
    @SerializedName("property_key")
    @Expose
    @Nullable public String keyName;

    @SerializedName("property_value")
    @Expose
    @Nullable public String value;

    @SerializedName("property_type")
    @Expose
    public int propertyType = -1;


    @Nullable
    public final String getKey(){
        return keyName;
    }

    public final int getPropertyType(){
        return propertyType;
    }

    @Nullable
    public final String getValue() {
        return value;
    }

    public interface PropertyType {
        int LONG = 2;
        int INT = 1;
        int BOOLEAN = 3;
        int STRING = 4;
        /**
         * Companion repeats the interface constants with the same values and is reached through
         * COMPANION, so change both sets together.
         */
        public static final class Companion {
            public static final int LONG = 2;

            public static final int INT = 1;

            public static final int BOOLEAN = 3;

            public static final int STRING = 4;

            static final Companion $$INSTANCE = new Companion();

            private Companion() {
            }
        }

        @NotNull
        public static final Companion COMPANION = Companion.$$INSTANCE;
    }
}
