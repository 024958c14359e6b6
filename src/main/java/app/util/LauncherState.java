/*
 * Process-wide static flags and lists shared across the launcher. The lists stay null until other
 * code fills them. storagePermissions holds the two external storage permissions, so they can be
 * requested together.
 */
package app.util;

import android.Manifest;

import app.music.Song;
import app.notes.NoteItem;
import quotes.QuoteItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class LauncherState {
    public static boolean paused = false;
    public static boolean refreshing = false;

    public static ArrayList<QuoteItem> widgets = null;
    public static ArrayList<Song> listeners = null;
    public static ArrayList<NoteItem> items = null;
    public static HashSet<String> hiddenApps = null;
    public static HashMap<String, Integer> labelIndex = null;
    public static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static boolean loaded = false;
    public static boolean ready = false;
    public static ComponentHolder components;
    public static boolean initialized;
}
