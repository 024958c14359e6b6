/*
 * Maps launcher components to icon-pack drawables and loads them. The first loadIcon call reads
 * preferences, builds the static iconMap from preference-stored entries and then the pack's
 * appfilter XML, and marks it loaded; later calls only look up the map. loadDrawable relies on the
 * filterFile, packageName and packResources set during that load, so it must run after loadIcon
 * has loaded.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class IconPackLoader {
    public static String packageName;
    public static HashMap<String, String> iconMap;
    public static Resources packResources;
    public static boolean whiteIconColored;
    public static boolean lineIconColored;
    public static String lineIconColor;
    public static String whiteIconColor;
    public static String lineFilter;
    public static String whiteFilter;
    public static String defaultComponent;

    public static PackageManager packageManager;
    public static String filterFile;
    public static boolean loaded;
    public static AppPreferences prefs;

    public static Drawable loadIcon(Context context, String className, String activityName) {
        // Loading repeats on every call until it finishes without a caught exception, since loaded
        // is only set at the end of the try block, and each attempt starts from a fresh iconMap.
        if (!loaded) {
            try {
                prefs = AppPreferences.instance;
                iconMap = new HashMap<String, String>();
                packageManager = Launcher.instance.getPackageManager();
                packageName = prefs.getIconPackName();
                // Only when the pack is this launcher's own package does the preference choose the
                // filter name; other packs use appfilter.xml.
                if(packageName.equals(Launcher.instance.packageName)){
                    filterFile = prefs.getIconPackXmlName();
                }else{
                    filterFile ="appfilter.xml";
                }
                whiteFilter = "white_appfilter";
                lineFilter = "line_appfilter";
                whiteIconColored = prefs.getBoolean(R.string.pref_key__is_color_set_on_white_icon,false);
                lineIconColored = prefs.getBoolean(R.string.pref_key__is_color_set_on_line_icon,false);
                whiteIconColor = prefs.getString(R.string.pref_key__white_icon_color,"ffffff");
                lineIconColor = prefs.getString(R.string.pref_key__line_icon_color,"ffffff");
                // A string of "##"-separated item entries, added to the map ahead of the pack's
                // own XML; may be null.
                defaultComponent = prefs.getString(R.string.pref_key__default_component_info,null);
                XmlPullParser parser =null;
                // With the SYSTEM pack no parser is made, so iconMap stays empty and every lookup
                // returns null.
                if (!packageName.equals("SYSTEM")) {
                    packResources = packageManager.getResourcesForApplication(packageName);
                    // Looks for an XML resource named filterFile in the pack; when none exists
                    // (identifier 0) it reads appfilter.xml from the pack's assets instead, and an
                    // IOException there leaves parser null.
                    int identifier = packResources.getIdentifier(filterFile, "xml", packageName);
                    if (identifier > 0) {
                        parser = packResources.getXml(identifier);
                    }else {
                        InputStream stream = null;
                        try {
                            stream = packResources.getAssets().open("appfilter.xml");
                            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                            factory.setNamespaceAware(true);
                            parser = factory.newPullParser();
                            parser.setInput(stream, "utf-8");
                        }catch (IOException e) {
                        }
                    }
                }

                if (parser != null) {
                    int eventType = parser.getEventType();
                    try {
                        if(defaultComponent != null) {
                            // Each piece is parsed by hand: for <item
                            // component="ComponentInfo{pkg/pkg.Main}" drawable="icon_a" /> the
                            // text between the quotes after component= and drawable= gives
                            // componentinfo{pkg/pkg.main} and icon_a, both trimmed and lowercased.
                            String[] ar = defaultComponent.split("##");
                            for (int i = 0; i < ar.length; i++) {
                                String entry = ar[i];
                                String component = null;
                                String drawable = null;
                                // A component is only taken when the piece has the item prefix, a
                                // slash and a closing brace; with no closing quote it stays null
                                // and the piece is skipped.
                                if (entry != null && entry.contains("<item component=") && entry.contains("/") && entry.contains("}")) {
                                    int index = entry.indexOf("component=" + "\"") + ("component=" + "\"").length();
                                    int lastIndex = entry.indexOf("\"", index);
                                    if (lastIndex > index) {
                                        component = entry.substring(index, lastIndex).trim().toLowerCase();
                                    }
                                }
                                if (entry != null && entry.contains("drawable=")) {
                                    int index = entry.indexOf("drawable=" + "\"") + ("drawable=" + "\"").length();
                                    int lastIndex = entry.indexOf("\"", index);
                                    if (lastIndex > index) {
                                        drawable = entry.substring(index, lastIndex).trim().toLowerCase();
                                    }
                                }
                                if (component != null && drawable != null) {
                                    // The first entry wins, so preference entries override XML
                                    // entries for the same component.
                                    if (!iconMap.containsKey(component)) {
                                        iconMap.put(component, drawable);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                    // Walks the XML events: 1 is END_DOCUMENT and 2 is START_TAG in XmlPullParser,
                    // so each item start tag contributes its component and drawable attributes,
                    // lowercased.
                    while (true) {
                        if (eventType == 1) {
                            break;
                        }

                        if (eventType == 2 && parser.getName().equals("item")) {
                            String component = null;
                            String drawable = null;
                            int attributeIndex = 0;
                            while (attributeIndex < parser.getAttributeCount()) {
                                if (parser.getAttributeName(attributeIndex).equals("component")) {
                                    component = parser.getAttributeValue(attributeIndex).toLowerCase();
                                } else if (parser.getAttributeName(attributeIndex).equals("drawable")) {
                                    drawable = parser.getAttributeValue(attributeIndex).toLowerCase();
                                }

                                ++attributeIndex;
                            }
                            // Keeps the first mapping seen for a component; an item without a
                            // component attribute is stored under a null key.
                            if(!iconMap.containsKey(component)){
                                iconMap.put(component, drawable);
                            }
                        }
                        eventType = parser.next();
                    }
                }
                // Reached only when parsing finished; a NameNotFoundException or
                // XmlPullParserException skips it silently and an IOException prints its trace,
                // leaving loaded false either way.
                loaded = true;
            } catch (PackageManager.NameNotFoundException | XmlPullParserException e) {
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Keys match the lowercased map: class pkg and activity pkg.Main give
        // componentinfo{pkg/pkg.main}.
        String key = ("ComponentInfo{" + className + "/" + activityName + "}").toLowerCase();
        String drawableName = iconMap.get(key);
        if (drawableName != null) {
            try {
                // Any exception while loading the drawable yields null rather than trying the
                // fallback key.
                return IconPackLoader.loadDrawable(drawableName, context);
            } catch (Exception e) {
                return null;
            }
        }else{
            // Falls back to a package-wide entry with an empty activity part, such as
            // componentinfo{pkg/}.
            String fallbackKey = ("ComponentInfo{" + className + "/}").toLowerCase();
            String fallbackName = iconMap.get(fallbackKey);
            if (fallbackName != null) {
                try {
                    return IconPackLoader.loadDrawable(fallbackName, context);
                } catch (Exception e) {
                    return null;
                }
            }
        }

        return null;
    }

    /**
     * Chooses the source from filterFile: for the white or line filter names the file is opened
     * from the given context's assets and optionally tinted; otherwise the drawable is looked up
     * by name in the pack's resources, giving null when not found.
     */
    public static Drawable loadDrawable(String name, Context context) {
        Drawable drawable = null;
        if(filterFile.equals(whiteFilter)) {
            try {
                InputStream stream = context.getAssets().open(name);
                drawable = Drawable.createFromStream(stream, null);
                stream.close();
            } catch (IOException e) {
            }
            if (drawable != null && whiteIconColored) {
                // SRC_ATOP paints the colour over the drawable's own pixels only; the stored
                // default ffffff becomes #ffffff, white.
                drawable.setColorFilter(Color.parseColor("#" + whiteIconColor), PorterDuff.Mode.SRC_ATOP);
            }
        }else if(filterFile.equals(lineFilter)){
            try {
                InputStream stream = context.getAssets().open(name);
                drawable = Drawable.createFromStream(stream, null);
                stream.close();
            } catch (IOException e) {
            }
            if (drawable != null &&  lineIconColored) {
                drawable.setColorFilter(Color.parseColor("#" + lineIconColor), PorterDuff.Mode.SRC_ATOP);
            }
        }else {
            // Names are looked up under type drawable in the pack package; identifier 0 means no
            // such drawable.
            int resourceId = packResources.getIdentifier(name, "drawable", packageName);
            if (resourceId > 0) {
                return packResources.getDrawable(resourceId);
            }
        }

        return drawable;
    }

}
