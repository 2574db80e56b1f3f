package com.ixvinix.overlay.model.dto;

import a9.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.Logger2;

public class AttachedProfile implements Parcelable {
    /**
     * Profile id of the profile
     */
    public int profileId;

    /**
     * The action to set on the profile attached
     */
    public int action;

    /**
     * The name of the profile
     */
    public String profileName;

    /**
     * Exit action flag; defaults to true when missing from the json data
     */
    public boolean exitAction;

    public AttachedProfile(final int profileId, final int action, final String profileName,
                           final boolean exitAction) {
        this.profileId = profileId;
        this.action = action;
        this.exitAction = exitAction;
        this.profileName = profileName;
    }

    /**
     * Loads the values of the AttachedProfile object from a json string
     *
     * @param json The string containing the json data to be loaded
     */
    public final void loadJson(final String json) {
        JSONObject object;
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            Logger2.INSTANCE.error("AttachedProfile",
                                   "Error creating JSON object from json string: " + json,
                                   e);
            // A parse failure returns early, so every field keeps the value it had before the
            // call.
            return;
        }
        // Missing keys fall back to 0 for the ints and to an empty string for profileName, never
        // null.
        profileId = object.optInt("profileId");
        action = object.optInt("action");
        exitAction = object.optBoolean("exitAction", true);
        profileName = object.optString("profileName");
    }

    /*
     * Methods for Parcelable interface
     */

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
        // This write order is the parcel layout, so any reader must take the fields back in the
        // same order.
        out.writeInt(profileId);
        out.writeInt(action);
        out.writeString(profileName);
        // The boolean is written as an int, 1 for true and 0 for false.
        out.writeInt(exitAction ? 1 : 0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * exitAction starts false here, unlike loadJson, which defaults it to true.
     */
    public AttachedProfile() {}

    /**
     * Creator for the Parcelable interface
     */
    public static final Creator CREATOR = new ParcelableCreator(22);
}
