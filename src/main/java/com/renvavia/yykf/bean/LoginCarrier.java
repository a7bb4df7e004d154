/*
 * Wraps one Bundle so it can travel as a single Parcelable extra. writeToParcel writes only the
 * bundle, and the Parcel constructor reads it back in the same single step, which keeps the two
 * sides in matching order.
 */
package com.renvavia.yykf.bean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable extra handed to the login screen; mbundle carries the auto-login flag and the
 * registered password.
 */
public class LoginCarrier implements Parcelable {

    public Bundle mbundle;

    public LoginCarrier(Bundle bundle) {
        mbundle = bundle;
    }

    /**
     * Reads the bundle with this class's class loader so the bundle's stored values can be rebuilt
     * on the receiving side.
     */
    protected LoginCarrier(Parcel in) {
        mbundle = in.readBundle(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(mbundle);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * The Parcelable contract needs this static CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<LoginCarrier> CREATOR = new Creator<LoginCarrier>() {
        @Override
        public LoginCarrier createFromParcel(Parcel in) {
            return new LoginCarrier(in);
        }

        @Override
        public LoginCarrier[] newArray(int size) {
            return new LoginCarrier[size];
        }
    };
}
