/*
 * Keeps one app's overlay settings as a serializable, cloneable record that can also be placed in
 * the sidebar. loadFromJson resets the three lists, reads the required identity keys and the
 * extraData object, hands the option flags to loadOptions, and fills attachedProfiles through
 * loadAttachedProfiles. toJson writes only the option keys that loadOptions reads, so its output
 * feeds loadOptions rather than loadFromJson.
 */
package app.overlay.model;

import android.graphics.drawable.Drawable;

import com.ixvinix.overlay.model.dto.AttachedProfile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.Logger2;
import app.sidebar.SidebarItem;

public final class OverlayAppSettings implements Cloneable,
		Serializable, SidebarItem {

	public boolean showMinimize;
	public boolean hideOnClick;
	public boolean minimizeOnClick;
	public boolean startMinimized;
	public boolean inSidebar;
    public boolean showOnLockScreen;
	public boolean showOnlyOnLockScreen;

	public int id;

	public int type;
	/**
	 * Starts at -1, but loadFromJson overwrites it through optInt, which yields 0 when the key is
	 * absent.
	 */
	public int eventType = -1;
	public int sidebarPosition;

	public String title;
	public String appPackage;
	public String activityClass;
    public String eventExtraDataIconPackage;
    public String eventExtraDataSecondary;
    public String eventExtraDataMain;

    /**
     * Keyed by each AttachedProfile's profileId. loadFromJson never clears it, so entries from
     * earlier loads stay unless a later entry has the same id.
     */
    public HashMap<Integer, AttachedProfile> attachedProfiles = new HashMap<>();

	public ArrayList<Integer> profileList;
	public ArrayList<Integer> extraList;
	public boolean isOn;
	public boolean runtimeMinimizer;
	public boolean longPressMinimizer;
	public boolean closeAllProfiles;
    public boolean customApp;
    public int floatingAppPosition;

	@Override
	public final void setSidebarPosition(int position) {
		sidebarPosition = position;
	}

    @Override
    public final int getSidebarPosition() {
        return sidebarPosition;
    }

    @Override
    public final void detach() {
	    // Only clears the sidebar flag; sidebarPosition keeps its value.
	    inSidebar = false;
    }

    /**
     * Transient, so Java serialization skips it and it is null after deserialization.
     */
    public transient Drawable icon;

	@Override
	public final Object clone() {
        try {
            // Object.clone makes a shallow copy, so the original and the copy share the lists, the
            // map and the icon.
            return super.clone();
        } catch (Throwable e) {
            // The class implements Cloneable, so CloneNotSupportedException is not expected here;
            // sneakyThrow rethrows anything caught without a checked declaration.
            throw sneakyThrow(e);
        }
    }

	public final void loadFromJson(JSONObject json) {
		profileList = new ArrayList<>();
		extraList = new ArrayList<>();
        // Fresh lists drop whatever an earlier load left in them.
        backupList = new ArrayList<>();

        // The get calls throw JSONException on a missing key, and that ends the block. For
        // example, without inSidebar the code never reads activityClass, eventType, the options or
        // extraData, while id through appPackage are already set.
        try {
            id = json.getInt("id");
            type = json.getInt("type");
            title = json.getString("title");
            isOn = json.getBoolean("isOn");
            appPackage = json.optString("appPackage");
            inSidebar = json.getBoolean("inSidebar");
            activityClass = json.optString("activityClass");
            eventType = json.optInt("eventType");
            // Options are read before extraData, so they survive a missing extraData object.
            loadOptions(json);
            JSONObject extraData = json.getJSONObject("extraData");
            eventExtraDataMain = extraData.optString("eventExtraDataMain");
            eventExtraDataSecondary = extraData.optString("eventExtraDataSecondary");
            eventExtraDataIconPackage = extraData.optString("eventExtraDataIconPackage");
            JSONArray attachedProfileArr = json.optJSONArray("attachedProfiles");
            if (attachedProfileArr != null && attachedProfileArr.length() > 0) {
                loadAttachedProfiles(attachedProfileArr);
            }
        } catch (JSONException e) {
            Logger2.INSTANCE.error("f", "Error creating JSONObject from string", e);
        }
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("hideOnClick", hideOnClick);
            json.put("showMinimize", showMinimize);
            json.put("runtimeMinimizer", runtimeMinimizer);
            json.put("minimizeOnClick", minimizeOnClick);
            json.put("startMinimized", startMinimized);
            json.put("showOnLockScreen", showOnLockScreen);
            json.put("showOnlyOnLockScreen", showOnlyOnLockScreen);
            json.put("longPressMinimizer", longPressMinimizer);
            json.put("closeAllProfiles", closeAllProfiles);
            json.put("floatingAppPosition", floatingAppPosition);
            json.put("customApp", customApp);
        } catch (JSONException e) {
            Logger2.INSTANCE.error("f", "Cannot create json", e);
        }
        return json;
    }

    public final void loadAttachedProfiles(JSONArray extraList) {
        Logger2 logger = Logger2.INSTANCE;
        // Repeats the caller's check, so a direct call with null or an empty array does nothing.
        if (extraList != null && extraList.length() > 0) {
            try {
                for (int i = 0; i < extraList.length(); i++) {
                    // An element that is not a JSON object throws here. The exception ends the
                    // loop, so elements after it are not parsed, while earlier ones stay in the
                    // map.
                    logger.info("f", "Parsing Attached Profile: " + new JSONObject(extraList.get(i).toString()));
                    AttachedProfile attachedProfiles = new AttachedProfile();
                    attachedProfiles.loadJson(extraList.get(i).toString());
                    this.attachedProfiles.put(attachedProfiles.profileId, attachedProfiles);
                }
            } catch (JSONException e) {
                logger.error("f", "Cannot create AttachedProfile from json, skipping...", e);
            }
        }
    }

    public ArrayList<Integer> backupList;

    	/**
    	 * optBoolean yields false and optInt yields 0 for any missing key, so a partial object
    	 * resets the absent options.
    	 */
    	public final void loadOptions(JSONObject json) {
		showMinimize = json.optBoolean("showMinimize");
		runtimeMinimizer = json.optBoolean("runtimeMinimizer");
		hideOnClick = json.optBoolean("hideOnClick");
		minimizeOnClick = json.optBoolean("minimizeOnClick");
		startMinimized = json.optBoolean("startMinimized");
		showOnLockScreen = json.optBoolean("showOnLockScreen");
		showOnlyOnLockScreen = json.optBoolean("showOnlyOnLockScreen");
		longPressMinimizer = json.optBoolean("longPressMinimizer");
        closeAllProfiles = json.optBoolean("closeAllProfiles");
        floatingAppPosition = json.optInt("floatingAppPosition");
        customApp = json.optBoolean("customApp");
	}

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure turns the cast into a no-op, so the original throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw before the call.
        throw (T) thrown;
    }
}
