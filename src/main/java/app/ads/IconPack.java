/*
 * load() is the only place resources and iconMap are filled, and loadDrawable() calls it when
 * resources is still null, so callers may skip it. The host activity's package manager gives the
 * pack's Resources. The appfilter is read from res/xml when the pack has one, else from its
 * assets, and each item with both attributes adds a component-to-drawable entry. loaded turns true
 * whenever load() returns, also when the pack is not installed and nothing was read. getIcon and
 * get are other names for loadDrawable.
 */
package app.ads;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.util.HashMap;

/**
 * An installed icon pack. load() reads the pack's appfilter (its res/xml or its assets), which
 * maps launcher components ("ComponentInfo{pkg/cls}") to drawable names, into iconMap; the
 * drawables themselves are then taken from the pack's resources by name.
 */
public final class IconPack {

    /** What the pack was found by: the activity whose package manager reads it. */
    public static final class Host {
        public final Object activity;

        public Host(Activity activity) {
            this.activity = activity;
        }
    }

    public final Host host;
    public final String packageName;
    public final String label;
    public Resources resources;
    public boolean loaded;
    public final HashMap iconMap = new HashMap();

    public IconPack(Activity activity, String packageName, String label) {
        this.host = new Host(activity);
        this.packageName = packageName;
        this.label = label;
    }

    public void load() {
        Activity activity = (Activity) host.activity;
        try {
            resources = activity.getPackageManager().getResourcesForApplication(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // resources stays null here, so the next loadDrawable call runs load() again.
            loaded = true;
            return;
        }
        try {
            XmlPullParser parser = null;
            InputStream assetStream = null;
            // getIdentifier gives 0 when the pack has no xml resource of that name.
            int xmlId = resources.getIdentifier("appfilter", "xml", packageName);
            if (xmlId > 0) {
                parser = resources.getXml(xmlId);
            } else {
                assetStream = resources.getAssets().open("appfilter.xml");
                parser = XmlPullParserFactory.newInstance().newPullParser();
                parser.setInput(assetStream, "utf-8");
            }
            try {
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                        String component = parser.getAttributeValue(null, "component");
                        String drawable = parser.getAttributeValue(null, "drawable");
                        // The first item for a component wins: items mapping it to "a" and then
                        // "b" leave "a".
                        if (component != null && drawable != null && !iconMap.containsKey(component)) {
                            iconMap.put(component, drawable);
                        }
                    }
                }
            } finally {
                // The res/xml parser holds resources and is closed here; the assets parser has
                // nothing to close, so its stream is closed instead.
                if (parser instanceof XmlResourceParser) {
                    ((XmlResourceParser) parser).close();
                }
                if (assetStream != null) {
                    assetStream.close();
                }
            }
        } catch (Exception e) {
            // A pack without a readable appfilter just offers no icons.
        }
        loaded = true;
    }

    /** The pack's drawable of that name, or null. */
    public Drawable loadDrawable(String name) {
        if (name == null) {
            return null;
        }
        if (resources == null) {
            load();
            if (resources == null) {
                return null;
            }
        }
        int id = resources.getIdentifier(name, "drawable", packageName);
        // Drawables load with no theme; a name the pack lacks gives id 0 and so null.
        return id > 0 ? resources.getDrawable(id, null) : null;
    }

    public Drawable getIcon(String name) {
        return loadDrawable(name);
    }

    public Drawable get(String name) {
        return loadDrawable(name);
    }
}
