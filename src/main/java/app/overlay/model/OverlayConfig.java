/*
 * Describes one placed overlay: its portrait and landscape size and position, its colors and text
 * styling, and options for particular kinds such as browser, volume, navigation, system,
 * drag-area, stock and speedometer overlays. The int constructor seeds defaults by widget type.
 * loadFromJson restores stored fields from a JSONObject and then calls loadSettings, which reads
 * many of the same keys again, so loadSettings' defaults decide overlapping keys that are missing.
 * resolveMovePolicy combines the global preference, the stored policy and the edit flags into one
 * move policy value.
 */
package app.overlay.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONObject;

import core.AppContext;
import app.overlay.support.OverlayNames;
import app.overlay.support.Prefs;
import app.sidebar.SidebarItem;
import app.util.AppUtils;

public final class OverlayConfig implements Serializable, SidebarItem {

	/**
	 * Stays -1 until loadFromJson supplies an id.
	 */
	public int id = -1;
	public int widgetId;
	public int profileId;
	public int type;
	public int width;
	public int height;
	public int widthLand;
	public int heightLand;
	public int zOrder;
	public float locationX;
	public float locationY;
	public float locationXLand;
	public float locationYLand;
	/**
	 * Read as an ARGB color int, this value has a zero alpha byte. The int constructor replaces it
	 * for most types, and loadFromJson replaces it with 0 when the key is missing.
	 */
	public int backgroundColor = 0x96969a;
	/**
	 * Type 29 sets this to 0 in the int constructor; loadFromJson reads 0 when the key is missing.
	 */
	public int visibility = 100;
	public boolean clickable;
	public String clickAction = null;

	/** Notification settings */
	public String textValue;
	public boolean showNotifications;
	public boolean clearNotifications;
	public int textStrokeColor;
	public int textStrokeWidth;

	public int extraFlag;

	public int format;
	public int textSize = 16;
	public int textColor = Color.BLACK;

	public int notificationTextColor;
	public int notificationBgColor;

	public boolean disableEdit;
	public boolean allowMove;
	public boolean allowResize = true;

	public boolean isShowLabel;
	public boolean isShowIcon;
	public int iconSize;
	public int orientation;
	public boolean isFullHeight;

	public boolean hideOnScreenshot;
	public boolean ignoreControls;

	/** Browser settings */
	public boolean browserNavBar;
	public String browserUrl;
	public boolean showBrowserUrl;
	public int autoRefreshTime;
	public boolean browserStartDesk;
	public boolean browserTabs;
	public boolean browserLocation;

	public int innerType;
	public int cornerRadius;
	public int strokeColor;
	public int strokeWidth;
	public boolean isFloatingApp;
	public boolean isAlwaysResize;

	/** Volume Overlay */
	public boolean volumeShowRing;
	public boolean volumeShowMedia;
	public boolean volumeShowAlarm;

	/** Navigation Overlay */
	public boolean navigationShowBack;
	public boolean navigationShowRing;
	public boolean navigationShowRecents;

	/** System Overlay */
	public boolean systemShowLock;
	public boolean systemShowNotifications;
	public boolean systemShowQuick;
	public boolean systemShowPower;

	public int iconSpace = 15;
	/**
	 * Transient, so Java serialization does not keep it; loadFromJson rebuilds it from a Base64
	 * string.
	 */
	public transient Drawable icon;
	public boolean isDigitalFont;
	public String label;
	public int iconColor = Color.WHITE;

	public int secondaryTextSize = 16;
	public int secondaryTextColor = Color.BLACK;
	public boolean isMetricUnits;

	/** Fullscreen Overlays */
	public boolean isFullFullscreen = false;
	public boolean isHeadsUpDisplay = false;
	public boolean minimizeOnAction = true;

	/** Move Policy & Drag Area */
	public int movePolicy = 3;
	public boolean dragAreaOverride = false;
	public String dragAreaPosition;
	public int dragAreaColor = 0xff212121;
	public int dragAreaButtonColor = Color.WHITE;
	public int dragAreaAlpha = 100;
	public int dragAreaSize = 25;
	public boolean dragAreaShowMinimize = true;
	public boolean dragAreaShowClose = true;
	public boolean dragAreaShowFullscreen = true;

	public boolean saveSession;
	/** Stocks overlay */
	public int stockRefresh = 3;
	public String stockSymbol;

	public String imagePath;
	public boolean matchPalette;
	public boolean speedometerDirection;

	public int sidebarPosition;
	public boolean keepPosition;
	public String overlayAnimation;
	public boolean isCollapsed;
	public boolean isLocked;
	public boolean isPinned;
	/** Notifications posted by the overlay's app and not yet seen; counted at run time, never stored. */
	public transient int notificationCount;

	/**
	 * Sets only the drag-area position and the notification colors. type stays 0, and every other
	 * field keeps its declared value.
	 */
	public OverlayConfig() {
		OverlaysApp app = OverlaysApp.instance;
		dragAreaPosition = AppContext.get().getString(R.string.prefs_key_sidebar_position_top);
		notificationBgColor = Color.RED;
		notificationTextColor = Color.WHITE;
	}

	/**
	 * Seeds defaults for a new overlay of the given type: common values first, then the switch
	 * adjusts colors, sizes and per-kind options. For example, type 22 ends with background
	 * 0xff2e2e2e, white text at size 18, clickable true, and movePolicy 4 or 0 depending on
	 * OverlayNames.isSupported.
	 */
	public OverlayConfig(final int widgetType) {
		OverlaysApp app = OverlaysApp.instance;
		dragAreaPosition = AppContext.get().getString(R.string.prefs_key_sidebar_position_top);
		notificationBgColor = Color.RED;
		notificationTextColor = Color.WHITE;
		type = widgetType;

		clickable = true;
		clickAction = null;

		isShowIcon = true;
		format = 1;

		isFullHeight = false;
		orientation = 0;

		allowResize = true;
		isAlwaysResize = false;
        // Types that OverlayNames supports start with policy 4 and all others with 0; type 20
        // overrides this with 2 below.
        if (OverlayNames.isSupported(type)) {
            movePolicy = 4;
        } else {
            movePolicy = 0;
        }

		// Types with no case of their own fall to the default branch and keep the values set
		// above.
		switch (widgetType) {
		case 0:
			backgroundColor = Color.TRANSPARENT;
			isAlwaysResize = false;
			break;
		case 1:
		case 37:
		case 38:
			textColor = Color.WHITE;
			backgroundColor = 0xa3000000;
			break;
		case 2:
			isShowLabel = true;
			textSize = 12;
			textColor = 0xff03a9f4;
			backgroundColor = 0xa3000000;
			break;
		case 3:
			textSize = 24;
			textColor = Color.WHITE;
			backgroundColor = 0xa3000000;
			break;
		case 6:
			backgroundColor = 0xa3000000;
			isAlwaysResize = true;
			break;
		case 7:
		case 8:
		case 9:
			isShowLabel = true;
			iconSize = 48;
			break;
		case 14:
			backgroundColor = 0xa3000000;
			break;
		case 28:
			backgroundColor = 0xff2e2e2e;
			textColor = 0xffffc107;
			textSize = 72;
			secondaryTextSize = 16;
			secondaryTextColor = Color.WHITE;
			// The unit choice follows AppUtils.isSpecialCountry for the device's default locale.
			isMetricUnits = AppUtils.isSpecialCountry(Locale.getDefault());
			speedometerDirection = false;
			break;
		case 31:
		case 34:
			backgroundColor = 0xff2e2e2e;
			textColor = Color.WHITE;
			textSize = 16;
			secondaryTextSize = 16;
			secondaryTextColor = Color.WHITE;
			break;
		case 20:
			movePolicy = 2;
			clickable = false;
			backgroundColor = 0xa3000000;
			break;
		case 17:
		case 18:
		case 21:
		case 22:
		case 24:
		case 25:
		case 26:
		case 27:
		case 35:
		case 36:
		case 39:
			backgroundColor = 0xff2e2e2e;
			textColor = Color.WHITE;
			// The grouped types share the dark background and white text. These branches add
			// per-type extras, and the other group members get nothing more.
			if (widgetType == 22) {
				textSize = 18;
			} else if (widgetType == 24) {
				isAlwaysResize = false;
				volumeShowAlarm = true;
				volumeShowRing = true;
				volumeShowMedia = true;
			} else if (widgetType == 25) {
				iconSpace = 15;
				iconSize = 24;
				iconColor = Color.WHITE;
				isAlwaysResize = false;
				navigationShowBack = true;
				navigationShowRing = true;
				navigationShowRecents = true;
			} else if (widgetType == 26) {
				iconSpace = 15;
				iconSize = 32;
				iconColor = Color.WHITE;
				isAlwaysResize = false;
				systemShowLock = true;
				systemShowNotifications = true;
				systemShowQuick = true;
				systemShowPower = true;
			} else if (widgetType == 27) {
				iconSize = 32;
				iconColor = Color.WHITE;
				hideOnScreenshot = true;
			} else if (widgetType == 36) {
				iconSpace = 15;
				iconColor = Color.WHITE;
				isAlwaysResize = false;
			}
			break;
		case 19:
		case 33:
			backgroundColor = 0xff2e2e2e;
			textColor = Color.WHITE;
			textSize = 32;
			break;
		case 23:
			textColor = Color.WHITE;
			backgroundColor = 0xa3000000;
			textSize = 20;
            break;
		case 30:
		case 32:
			backgroundColor = 0xff2e2e2e;
			textColor = Color.WHITE;
			break;
		case 113:
			ignoreControls = true;
			backgroundColor = 0xff2e2e2e;
			textColor = Color.WHITE;
			break;
		// Browser-like types. Type 109 extends the base homepage with a path, 108 and 111 replace
		// it, and 105 ignores it and uses its own URL. Only type 11 sets showBrowserUrl, and all
		// five start with tabs on and an auto-refresh time of 0.
		case 11:
		case 105:
		case 108:
		case 109:
		case 111:
			isAlwaysResize = false;
			backgroundColor = Color.WHITE;
			browserTabs = true;
			autoRefreshTime = 0;
			showBrowserUrl = widgetType == 11;
			String homepage = "https://google.com";
			if (widgetType == 109) {
				homepage += "/maps";
			} else if (widgetType == 108) {
				homepage = "https://translate.google.com";
			} else if (widgetType == 111) {
				homepage = "https://music.youtube.com";
			}

			if (widgetType == 105) {
				browserUrl = "https://m.youtube.com";
			} else {
				browserUrl = homepage;
			}
			break;
		// Type 29 starts transparent, not clickable and with visibility 0.
		case 29:
			backgroundColor = Color.TRANSPARENT;
			clickable = false;
			visibility = 0;
			break;
		default:
			break;
		}
	}

	/**
	 * Restores the overlay from a stored object, mostly with optInt, optBoolean and optString,
	 * which return 0, false or empty text for missing keys unless a default is passed. The
	 * drag-area, stock and browserNavBar reads pass the same defaults as the field declarations.
	 * loadSettings then runs over the same object.
	 */
	public final void loadFromJson(Context context, JSONObject json) {
		id = json.optInt("id");
		profileId = json.optInt("profileId");
		type = json.optInt("type");
		widgetId = json.optInt("widgetId");
		width = json.optInt("width");
		height = json.optInt("height");
		widthLand = json.optInt("widthLand");
		heightLand = json.optInt("heightLand");
		// Float.parseFloat throws NumberFormatException when a location key is absent or not
		// numeric, and nothing in this method catches it, so all four location keys must be
		// present.
		locationX = Float.parseFloat(json.optString("locationX"));
		locationY = Float.parseFloat(json.optString("locationY"));
		locationXLand = Float.parseFloat(json.optString("locationXLand"));
		locationYLand = Float.parseFloat(json.optString("locationYLand"));
		zOrder = json.optInt("zOrder");
		browserUrl = json.optString("browserUrl");
		showBrowserUrl = json.optBoolean("showBrowserUrl");
		autoRefreshTime = json.optInt("autoRefreshTime");
		browserStartDesk = json.optBoolean("browserStartDesk");
		browserTabs = json.optBoolean("browserTabs");
		browserLocation = json.optBoolean("browserLocation");
		overlayAnimation = json.optString("overlayAnimation");
		sidebarPosition = json.optInt("sidebarPosition");
		keepPosition = json.optBoolean("keepPosition");
		innerType = json.optInt("innerType");
		// Reads the key corberRadius, the same key loadSettings reads; a writer must use that key
		// for the radius to load.
		cornerRadius = json.optInt("corberRadius");
		strokeColor = json.optInt("strokeColor");
		strokeWidth = json.optInt("strokeWidth");
		isFloatingApp = json.optBoolean("isFloatingApp");
		isAlwaysResize = json.optBoolean("isAlwaysResize");
		textValue = json.optString("textValue");
		textStrokeColor = json.optInt("textStrokeColor");
		textStrokeWidth = json.optInt("textStrokeWidth");
		volumeShowRing = json.optBoolean("volumeShowRing");
		volumeShowMedia = json.optBoolean("volumeShowMedia");
		volumeShowAlarm = json.optBoolean("volumeShowAlarm");
		navigationShowRing = json.optBoolean("navigationShowRing");
		navigationShowBack = json.optBoolean("navigationShowBack");
		navigationShowRecents = json.optBoolean("navigationShowRecents");
		systemShowLock = json.optBoolean("systemShowLock");
		systemShowNotifications = json.optBoolean("systemShowNotifications");
		systemShowQuick = json.optBoolean("systemShowQuick");
		systemShowPower = json.optBoolean("systemShowPower");
		iconSpace = json.optInt("iconSpace");
		iconColor = json.optInt("iconColor");
		hideOnScreenshot = json.optBoolean("hideOnScreenshot");
		ignoreControls = json.optBoolean("ignoreControls");
		isMetricUnits = json.optBoolean("isMetricUnits");
		secondaryTextSize = json.optInt("secondaryTextSize");
		secondaryTextColor = json.optInt("secondaryTextColor");
		isFullFullscreen = json.optBoolean("isFullFullscreen");
		isHeadsUpDisplay = json.optBoolean("isHeadsUpDisplay");
		minimizeOnAction = json.optBoolean("minimizeOnAction");
		// A missing key yields 0 here, but loadSettings reads it again with default 3, so an
		// absent key ends as 3.
		movePolicy = json.optInt("movePolicy");
		dragAreaOverride = json.optBoolean("dragAreaOverride", false);
		OverlaysApp app = OverlaysApp.instance;
		dragAreaPosition = json.optString("dragAreaPosition", AppContext.get()
				.getString(R.string.prefs_key_sidebar_position_top));
		dragAreaColor = json.optInt("dragAreaColor", 0xff212121);
		dragAreaButtonColor = json.optInt("dragAreaButtonColor", Color.WHITE);
		dragAreaAlpha = json.optInt("dragAreaAlpha", 100);
		dragAreaSize = json.optInt("dragAreaSize", 25);
		dragAreaShowMinimize = json.optBoolean("dragAreaShowMinimize", true);
		dragAreaShowClose = json.optBoolean("dragAreaShowClose", true);
		dragAreaShowFullscreen = json.optBoolean("dragAreaShowFullscreen", true);
		saveSession = json.optBoolean("saveSession", false);
		stockRefresh = json.optInt("stockRefresh", 3);
		stockSymbol = json.optString("stockSymbol");
		browserNavBar = json.optBoolean("browserNavBar", false);
		imagePath = json.optString("imagePath");
		matchPalette = json.optBoolean("matchPalette", false);
		speedometerDirection = json.optBoolean("speedometerDirection", false);
		isDigitalFont = json.optBoolean("isDigitalFont", false);
		backgroundColor = json.optInt("backgroundColor");
		visibility = json.optInt("visibility");
		clickable = json.optBoolean("clickable");
		clickAction = json.optString("clickAction");
		format = json.optInt("format");
		textSize = json.optInt("textSize");
		textColor = json.optInt("textColor");
		isShowIcon = json.optBoolean("isShowIcon");
		isShowLabel = json.optBoolean("isShowLabel");
		iconSize = json.optInt("iconSize");
		orientation = json.optInt("orientation");
		isFullHeight = json.optBoolean("isFullHeight");
		// These two fields are read from isShowNotification and isClearNotification here.
		// loadSettings then overwrites both from showNotifications and clearNotifications, with
		// false for missing keys, so these two reads never survive.
		showNotifications = json.optBoolean("isShowNotification");
		clearNotifications = json.optBoolean("isClearNotification");
		// Must run after the reads above, because its values win for every key both methods read.
		// For example, a missing isFullFullscreen or showBrowserUrl ends true. Only this method
		// sets id, type, size, location and the text and icon formatting.
		loadSettings(json);

		String imageBytes = json.optString("icon");
		// The icon is decoded only when a non-empty icon string is stored; otherwise the current
		// icon is kept.
		if (imageBytes != null && !imageBytes.equals("")) {
			// Base64.decode throws IllegalArgumentException for malformed input, and nothing
			// catches it here.
			byte[] decodedString = Base64.decode(imageBytes, Base64.DEFAULT);
			Bitmap bitmap;
			BitmapDrawable bitmapDrawable = null;
			if (decodedString != null) {
				// decodeByteArray returns null when the bytes are not a decodable image, and that
				// null bitmap is passed to the drawable.
				bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
				bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
			}
			icon = bitmapDrawable;
		}
	}

	@Override
	public final void detach() {
		// Sets profileId to -5000, replacing the current profile id; sidebarPosition is left
		// unchanged.
		profileId = -5000;
	}

	@Override
	public final void setSidebarPosition(int position) {
		sidebarPosition = position;
	}

	@Override
	public final int getSidebarPosition() {
		return sidebarPosition;
	}

	/**
	 * Picks the move policy in three tiers: the global preference unless it is 3, then this
	 * overlay's movePolicy unless it is 3, then the flags. For example, with both at 3,
	 * disableEdit false, allowMove true and a type OverlayNames does not support, the result is 0.
	 * With allowMove false it is 1.
	 */
	public final int resolveMovePolicy() {
		if (Prefs.getAllowMovePolicy() != 3) {
			return Prefs.getAllowMovePolicy();
		} else if (movePolicy != 3) {
			return movePolicy;
		}

		// disableEdit is checked first, so it yields 2 even when allowMove is set.
		if (disableEdit) {
			return 2;
		} else if (allowMove && OverlayNames.isSupported(type)) {
			return 4;
		} else if (allowMove && !OverlayNames.isSupported(type)) {
			return 0;
		} else {
			return 1;
		}
	}

	/**
	 * Reads the settings part of a stored object and leaves id, type, size, location and the text
	 * and icon formatting untouched, so a settings-only object changes none of those. Several
	 * defaults differ from loadFromJson's: when the key is missing, showBrowserUrl,
	 * isFullFullscreen and minimizeOnAction are true and movePolicy is 3.
	 */
	public final void loadSettings(JSONObject json) {
		showNotifications = json.optBoolean("showNotifications");
		clearNotifications = json.optBoolean("clearNotifications");
		// Missing colors read as 0, replacing the red and white set by the constructors.
		notificationTextColor = json.optInt("notificationTextColor");
		notificationBgColor = json.optInt("notificationBgColor");
		disableEdit = json.optBoolean("disableEdit");
		allowMove = json.optBoolean("allowMove");
		allowResize = json.optBoolean("allowResize", true); // def true
		zOrder = json.optInt("zOrder");
		browserUrl = json.optString("browserUrl");
		showBrowserUrl = json.optBoolean("showBrowserUrl", true); // def true
		autoRefreshTime = json.optInt("autoRefreshTime");

		browserStartDesk = json.optBoolean("browserStartDesk");
		browserTabs = json.optBoolean("browserTabs");
		browserLocation = json.optBoolean("browserLocation");

		overlayAnimation = json.optString("overlayAnimation");
		sidebarPosition = json.optInt("sidebarPosition");
		keepPosition = json.optBoolean("keepPosition");

		innerType = json.optInt("innerType");
		cornerRadius = json.optInt("corberRadius");
		strokeColor = json.optInt("strokeColor");
		strokeWidth = json.optInt("strokeWidth");
		isFloatingApp = json.optBoolean("isFloatingApp");
		isAlwaysResize = json.optBoolean("isAlwaysResize");

		textValue =  json.optString("textValue");

		textStrokeColor = json.optInt("textStrokeColor");
		textStrokeWidth = json.optInt("textStrokeWidth");

		volumeShowRing = json.optBoolean("volumeShowRing");
		volumeShowMedia = json.optBoolean("volumeShowMedia");
		volumeShowAlarm = json.optBoolean("volumeShowAlarm");

		navigationShowRing = json.optBoolean("navigationShowRing");
		navigationShowBack = json.optBoolean("navigationShowBack");
		navigationShowRecents = json.optBoolean("navigationShowRecents");

		systemShowLock = json.optBoolean("systemShowLock");
		systemShowNotifications = json.optBoolean("systemShowNotifications");
		systemShowQuick = json.optBoolean("systemShowQuick");
		systemShowPower = json.optBoolean("systemShowPower");

		iconSpace = json.optInt("iconSpace");
		iconColor = json.optInt("iconColor");
		hideOnScreenshot = json.optBoolean("hideOnScreenshot");
		ignoreControls = json.optBoolean("ignoreControls");

		isMetricUnits = json.optBoolean("isMetricUnits");
		secondaryTextSize = json.optInt("secondaryTextSize");
        secondaryTextColor = json.optInt("secondaryTextColor");
		isFullFullscreen = json.optBoolean("isFullFullscreen", true);
		isHeadsUpDisplay = json.optBoolean("isHeadsUpDisplay", false);
		minimizeOnAction = json.optBoolean("minimizeOnAction", true);
		// Default 3 makes resolveMovePolicy fall back to disableEdit and allowMove for overlays
		// stored without a policy.
		movePolicy = json.optInt("movePolicy", 3);
		dragAreaOverride = json.optBoolean("dragAreaOverride", false);
		OverlaysApp app = OverlaysApp.instance;
		dragAreaPosition = json.optString("dragAreaPosition", AppContext.get()
				.getString(R.string.prefs_key_sidebar_position_top));
		dragAreaColor = json.optInt("dragAreaColor", 0xff212121);
		dragAreaButtonColor = json.optInt("dragAreaButtonColor", Color.WHITE);
		dragAreaAlpha = json.optInt("dragAreaAlpha", 100);
		dragAreaSize = json.optInt("dragAreaSize", 25);
		dragAreaShowMinimize = json.optBoolean("dragAreaShowMinimize", true);
		dragAreaShowClose = json.optBoolean("dragAreaShowClose", true);
		dragAreaShowFullscreen = json.optBoolean("dragAreaShowFullscreen", true);
        saveSession = json.optBoolean("saveSession", false);
        stockRefresh = json.optInt("stockRefresh", 3);
        stockSymbol = json.optString("stockSymbol");
        browserNavBar = json.optBoolean("browserNavBar", false);
        imagePath = json.optString("imagePath");
		matchPalette = json.optBoolean("matchPalette", false);
		speedometerDirection = json.optBoolean("speedometerDirection", false);
        isDigitalFont = json.optBoolean("isDigitalFont", false);
	}

}
