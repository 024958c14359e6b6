/*
 * Stores the launcher's lasting state in one SQLite database: the ordered tiles and the apps
 * inside each folder, hidden and locked app lists, user notes, and seeded wallpaper, quote and
 * widget rows. A single shared instance is built when the class loads, and its constructor opens
 * the writable database at once, so the data methods below all run synchronously on that one
 * handle. onCreate builds eight tables and seeds them through insertDefaultData, while onUpgrade
 * drops every table and calls onCreate, so any version change starts again from the defaults.
 * Tiles come out through getAppInfos, which rebuilds folder children from a second table keyed by
 * folder id. They go back through saveAppInfos, which empties and rewrites both tables before
 * handing the list to AppFilter.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.utils.MyApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import filter.AppFilter;
import model.AppNode;
import app.notes.NoteItem;
import app.util.AppPreferences;

/**
 * The Class DatabaseHelper.
 *
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    //region constants
    public final static String dbName = Launcher.instance.databaseName;

    /**
     * Column names for TAB_QUOTES in schema order: index 0 is the sequence number, 1 the author
     * and 2 the text. onCreate builds the table from these entries, but insertDefaultData spells
     * the same names out literally, so a rename has to change both places.
     */
    private static final String[] colQuotesTable = new String[]{"QUOTES_SEQ", "QUOTES_AUTHOR", "QUOTES_DATA"};
    /**
     * NOTES_SEQ is the autoincrement id that loadNotes reads into NoteItem.id and that saveNote
     * matches on when updating. loadNotes reads positions 1 and 2 as title and description, so it
     * depends on this order.
     */
    private static final String[] colNotesTable = new String[]{"NOTES_SEQ", "NOTES_TITLE", "NOTES_DATA"};
    /**
     * Index 0 is the autoincrement key of TABLE_WIDGET. Entries 1 and 2 are the only columns that
     * the flowData inserts fill, so SQLite numbers the rows itself.
     */
    private static final String[] colWidgetTable = new String[]{"COL_WIDGET_SNO", "COL_WIDGET_ID", "COL_WIDGET_STYLE_ID"};
    /**
     * SEQ_NO is the autoincrement key, WALLPAPER_NO the seeded number and IS_WALLPAPER_LOCKED a
     * text flag. insertDefaultData writes only entries 1 and 2.
     */
    private static final String[] colWallPaperTable = new String[]{"SEQ_NO", "WALLPAPER_NO", "IS_WALLPAPER_LOCKED"};
    /**
     * Three ready-made INSERT statements for TABLE_WIDGET, built from colWidgetTable entries 1 and
     * 2 so that SQLite fills the key. Static fields initialise in the order they are written, and
     * this array comes after colWidgetTable, so the concatenation sees the real column names. The
     * array is typed Object, so insertDefaultData casts each entry back to String before running
     * it.
     */
    private static final Object[] flowData = new Object[]{"insert into TABLE_WIDGET(" + colWidgetTable[1] + "," + colWidgetTable[2] + ") values('CALENDER','CALENDER2');", "insert into TABLE_WIDGET(" + colWidgetTable[1] + "," + colWidgetTable[2] + ") values('WEATHER','WEATHER2');", "insert into TABLE_WIDGET(" + colWidgetTable[1] + "," + colWidgetTable[2] + ") values('BATTERY','BATTERY2');"};
    /**
     * This order is the cursor order that getAppInfos reads: 0 is the tile position, 1 the label,
     * 2 the package, 3 the activity, 4 the tile type (FOLDER or ICON) and 5 the folder id.
     * saveAppInfos writes the same six columns in the same order, so adding a column means
     * changing both the readers and the bulk insert.
     */
    private final static String[] colAppTable = new String[]{"ICON_NO", "APP_NAME", "PACKAGE_NAME", "COL_ACTIVITY_NAME", "TILE_TYPE", "FOLDER_ID"};
    /**
     * FOLDER_ID is not in this array. Folder queries therefore return SEQ_NO, label, package and
     * activity at cursor positions 0 to 3 while still filtering on FOLDER_ID in their where
     * clause.
     */
    private final static String[] colAppFolderTable = new String[]{"SEQ_NO", "APP_NAME", "PACKAGE_NAME", "COL_ACTIVITY_NAME"};
    /**
     * Only package and then activity are selected, in that order. getHiddenApps joins them the
     * other way round into its identifier. The table's name column is not listed, so this helper
     * never reads it.
     */
    private final static String[] colHiddenAppsTable = new String[]{"COL_HIDDEN_APPS_PACKG", "COL_HIDDEN_APPS_ACTIVITY"};
    /**
     * Same two-column layout as the hidden-apps array: package at cursor position 0 and activity
     * at 1, which getLockedApps reads in that order.
     */
    private final static String[] colLockedAppsTable = new String[]{"COL_ALL_APPS_PACKG", "COL_ALL_APPS_ACTIVITY"};

    // created last so that the column arrays above are ready when onCreate runs
    public static final DatabaseHelper instance = new DatabaseHelper(MyApplication.appContext);
    //endregion
    public final SQLiteDatabase database;

    /**
     * Reads dbName and passes the fixed schema version to SQLiteOpenHelper. When an existing file
     * records a lower version, onUpgrade runs and wipes all tables. Raising this number therefore
     * throws away saved notes, hidden and locked apps and the saved layout on every device.
     */
    public DatabaseHelper(Context applicationContext) {
        super(applicationContext, dbName, null, 172);
        // getWritableDatabase opens the file right away, and on this thread it runs onCreate or
        // onUpgrade before the field is assigned. That is why those callbacks use their db
        // argument: this field is still null while they run.
        database = getWritableDatabase();
    }

    /**
     * Overwrites the stored tile whose ICON_NO equals app.index with the node's label, package,
     * activity and type, then removes every TAB_APP_FOLDER row that carries tag. The row is found
     * by position only, so app.index must match the ICON_NO written by the last saveAppInfos. If
     * no row has that number, the update changes nothing, but the folder rows are still deleted.
     */
    public final void updateAppInfo(AppNode app, String tag) {
        ContentValues values = new ContentValues();

        values.put("APP_NAME", app.label);
        values.put("PACKAGE_NAME", app.packageName);
        values.put("COL_ACTIVITY_NAME", app.className);
        values.put("TILE_TYPE", app.shortcut);
        // FOLDER_ID always becomes an empty string here, the same value saveAppInfos writes for
        // ordinary icons. After this call the tile no longer points at any folder rows.
        values.put("FOLDER_ID", "");
        // index is an int, so concatenating it produces a plain numeric clause such as ICON_NO=4,
        // and no quoting is needed. The null last argument means the clause has no bound
        // arguments.
        database.update("TAB_APP_INFO", values, "ICON_NO=" + app.index, null);
        // The delete runs after the update on the same handle. If tag is null, deleteFolder
        // matches the literal text null, so only rows whose FOLDER_ID is that text are removed.
        deleteFolder(tag);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.sqlite
     * .SQLiteDatabase, int, int)
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both version numbers are ignored: every upgrade drops all nine tables, user data
        // included, and rebuilds the schema from scratch. IF EXISTS stops a drop from raising an
        // error when a table is absent, for instance when an earlier onCreate stopped part way.
        db.execSQL("DROP TABLE IF EXISTS " + "TAB_APP_INFO"); // APP_INFO
        db.execSQL("DROP TABLE IF EXISTS " + "TAB_HIDDEN_APPS"); // HIDDEN_APPS
        db.execSQL("DROP TABLE IF EXISTS " + "TAB_APP_FOLDER"); // APP_FOLDER
        db.execSQL("DROP TABLE IF EXISTS " + "TAB_WALLPAPER"); // WALL_PAPERS

        // Notes are dropped along with everything else, so user-written notes do not survive a
        // version change; onCreate recreates the table empty.
        db.execSQL("DROP TABLE IF EXISTS " + "TAB_NOTES"); // Notes
        db.execSQL("DROP TABLE IF EXISTS " + "TAB_QUOTES"); // TAB_QUOTES
        db.execSQL("DROP TABLE IF EXISTS " + "TAB_LOCKED_APPS"); // LOCKED_APPS
        // TAB_THEME is dropped here, but onCreate does not create it, so after any upgrade that
        // table no longer exists in the file.
        db.execSQL("DROP TABLE IF EXISTS " + "TAB_THEME"); // TAB_THEME

        // The widget table is recreated and reseeded by onCreate with the three flowData rows,
        // with keys starting again from 1.
        db.execSQL("DROP TABLE IF EXISTS " + "TABLE_WIDGET");

        // Create tables again
        onCreate(db);
    }

    /**
     * The tag is bound as a ? argument rather than joined into the text, so quotes or other SQL
     * characters in a folder id are matched literally. String.valueOf turns a null tag into the
     * four-letter text null, which matches only a FOLDER_ID stored as that text. An unknown tag
     * removes nothing and raises no error.
     */
    public final void deleteFolder(String tag) {
        database.execSQL("delete from " + "TAB_APP_FOLDER" + " where " + "FOLDER_ID" + "  =?", new Object[]{String.valueOf(tag)});
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.sqlite
     * .SQLiteDatabase)
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // All eight CREATE statements and the seeding share one try block. The first statement
        // that throws skips everything after it, and the exception is only printed, so opening the
        // database still completes with the tables made so far.
        try {
            Log.i("create sql tables: ", "create");
            // Table and column names sit in square brackets, which SQLite accepts as identifier
            // quotes. VARCHAR2(n) gives TEXT affinity in SQLite and the length is not enforced, so
            // longer labels are stored whole. ICON_NO has no key or uniqueness rule; positions
            // stay distinct only because saveAppInfos deletes all rows before each rewrite.
            db.execSQL("CREATE TABLE [" + "TAB_APP_INFO" + "] ([" + colAppTable[0] + "] Integer," + "[" + colAppTable[1] + "] VARCHAR2(200), [" + colAppTable[2] + "] VARCHAR2(200), [" + colAppTable[3] + "] VARCHAR2(400),[" + colAppTable[4] + "] VARCHAR2(200),[" + colAppTable[5] + "] VARCHAR2(200));");
            // This table has its own autoincrement key and a COL_HIDDEN_APP_NAME column that this
            // helper never selects. getHiddenApps reads only the package and activity columns
            // named in colHiddenAppsTable.
            db.execSQL("CREATE TABLE [" + "TAB_HIDDEN_APPS" + "] ([COL_HIDDEN_APPS_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, [COL_HIDDEN_APP_NAME] VARCHAR2(200),[" + colHiddenAppsTable[0] + "] VARCHAR2(200),[" + colHiddenAppsTable[1] + "] VARCHAR2(200));");
            // FOLDER_ID is the first column here, but it is not in colAppFolderTable, so it serves
            // only as a filter. SEQ_NO holds each child's position inside its folder, starting at
            // 0, and getAppInfos sorts children by it.
            db.execSQL("CREATE TABLE [" + "TAB_APP_FOLDER" + "](" + "[FOLDER_ID] VARCHAR2(200)," + "[" + colAppFolderTable[0] + "] INTEGER, [" + colAppFolderTable[1] + "] VARCHAR2(200), [" + colAppFolderTable[2] + "] VARCHAR2(200), [" + colAppFolderTable[3] + "] VARCHAR2(400));");

            // This table reuses the COL_HIDDEN_APP_NAME column name from the hidden-apps table and
            // also has an autoincrement key. getLockedApps reads only the two columns listed in
            // colLockedAppsTable.
            db.execSQL("CREATE TABLE [" + "TAB_LOCKED_APPS" + "] ([COL_LOCKED_APPS_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, [COL_HIDDEN_APP_NAME] VARCHAR2(200),[" + colLockedAppsTable[0] + "] VARCHAR2(200),[" + colLockedAppsTable[1] + "] VARCHAR2(200));");
            // SEQ_NO is autoincrement, so on a fresh table the forty seed rows get keys 1 to 40 in
            // insert order, the same as their WALLPAPER_NO values.
            db.execSQL("CREATE TABLE [" + "TAB_WALLPAPER" + "](" + "[" + colWallPaperTable[0] + "] INTEGER PRIMARY KEY AUTOINCREMENT," + "[" + colWallPaperTable[1] + "] INTEGER," + "[" + colWallPaperTable[2] + "] VARCHAR2(200) );");

            // With AUTOINCREMENT, SQLite never reuses a deleted NOTES_SEQ and gives each new note
            // a larger id than any before it. Sorting by NOTES_SEQ in loadNotes therefore gives
            // creation order.
            db.execSQL("CREATE TABLE [" + "TAB_NOTES" + "] ([" + colNotesTable[0] + "] INTEGER PRIMARY KEY AUTOINCREMENT, [" + colNotesTable[1] + "] VARCHAR2(200), [" + colNotesTable[2] + "] VARCHAR2(400) );");
            // QUOTES_SEQ is a plain Integer with no key and no autoincrement, so each seed row
            // supplies its own number and duplicates are not rejected.
            db.execSQL("CREATE TABLE [" + "TAB_QUOTES" + "] ([" + colQuotesTable[0] + "] Integer," + "[" + colQuotesTable[1] + "] VARCHAR2(200), [" + colQuotesTable[2] + "] VARCHAR2(400));");

            // Only COL_WIDGET_SNO is generated; the other two columns are filled by the flowData
            // statements run at the end of insertDefaultData.
            db.execSQL("CREATE TABLE [" + "TABLE_WIDGET" + "] ([" + colWidgetTable[0] + "] INTEGER PRIMARY KEY AUTOINCREMENT, [" + colWidgetTable[1] + "] VARCHAR2(200),[" + colWidgetTable[2] + "] VARCHAR2(200));");
            // Seeding uses the db argument given to onCreate, because this.database is not yet
            // assigned when the helper is first built, and it runs only after every table exists.
            insertDefaultData(db);
        } catch (Exception e) {
            // Only the message goes to standard output. The stack trace and the exception itself
            // are dropped, and the caller of onCreate never sees the failure.
            System.out.println(e.getMessage());
        }
    }

    //region blocking database methods
    public final List getAppInfos() {
        // Rebuilds the tile list in ICON_NO order. It returns null, not an empty list, when
        // TAB_APP_INFO has no rows, so callers must check for null before iterating. Each FOLDER
        // row triggers a second query for its children, and ICON rows become plain nodes.
        List<AppNode> arrOfApps;

        // The leading true asks for DISTINCT rows, so two rows equal in all six columns come back
        // once. Sorting by ICON_NO makes each list position follow the stored tile position rather
        // than insert order.
        Cursor cursor = database.query(true, "TAB_APP_INFO", colAppTable, null, null, null, null, "ICON_NO" + " ASC", null);
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        arrOfApps = new ArrayList();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Cursor positions 0 to 5 follow the colAppTable order given to the query, which
            // happens to match the table's own column order.
            int index = cursor.getInt(0);
            String label = cursor.getString(1);
            String packageName = cursor.getString(2);
            String activityName = cursor.getString(3);
            String appType = cursor.getString(4);
            String tag = cursor.getString(5);
            AppNode item = null;
            // Only the exact texts FOLDER and ICON are recognised, and the match is
            // case-sensitive, so the type strings written by saveAppInfos must keep this spelling.
            if (appType.equals("FOLDER")) {
                List<AppNode> children;
                // The folder's tag from FOLDER_ID, bound as an argument, selects its children, and
                // SEQ_NO ascending restores the order saveAppInfos wrote. A new cursor opens for
                // each folder, so n folders cost n extra queries on the calling thread.
                Cursor folderCursor = database.query(true, "TAB_APP_FOLDER", colAppFolderTable, "FOLDER_ID" + "= ?", new String[]{String.valueOf(tag)}, null, null, colAppFolderTable[0] + " ASC", null);
                // A folder with no child rows gets null children rather than an empty list, the
                // same way the method itself reports an empty table.
                if (folderCursor.getCount() == 0) {
                    children = null;
                    folderCursor.close();
                } else {
                    children = new ArrayList();
                    folderCursor.moveToFirst();
                    while (!folderCursor.isAfterLast()) {
                        int folderIndex = folderCursor.getInt(0);
                        String folderLabel = folderCursor.getString(1);
                        String folderPackageName = folderCursor.getString(2);
                        String folderClassName = folderCursor.getString(3);
                        // Each child is built as an ICON node that carries its parent's tag and
                        // has no children of its own. Nesting stays one level deep because only
                        // the outer loop checks for FOLDER.
                        AppNode folderChildItem = new AppNode(folderIndex, folderLabel, folderPackageName, folderClassName, "ICON", tag, null);
                        children.add(folderChildItem);
                        folderCursor.moveToNext();
                    }
                    folderCursor.close();
                }
                // A folder node gets empty package and activity strings and keeps its stored
                // label. Its tag is what links it back to TAB_APP_FOLDER on the next save.
                item = new AppNode(index, label, "", "", appType, tag, children);
            } else if (appType.equals("ICON")) {
                // Plain icons get a null tag, so saveAppInfos later writes an empty FOLDER_ID for
                // them instead of a folder reference.
                item = new AppNode(index, label, packageName, activityName, appType, null, null);
            }
            // item is still null for any type other than FOLDER or ICON, and that null is added
            // too, so list positions stay aligned with the rows read.
            arrOfApps.add(item);
            cursor.moveToNext();
        }
        cursor.close();
        return arrOfApps;
    }

    /**
     * Collects hidden apps as identifiers of the form activity##package. An empty table gives null
     * rather than an empty set, unlike getLockedApps, so callers must handle both shapes. DISTINCT
     * and the HashSet together reduce duplicate rows to one entry.
     */
    public final HashSet<String> getHiddenApps() {
        HashSet<String> hiddenAppsList;

        Cursor cursor = database.query(true, "TAB_HIDDEN_APPS", colHiddenAppsTable, null, null, null, null, null, null);
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        hiddenAppsList = new HashSet();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String pack = cursor.getString(0);
            String activity = cursor.getString(1);
            // identifier format: activity##package
            String appIdentifier = activity + "##" + pack;
            // Example: package com.example.mail with activity com.example.mail.Inbox becomes
            // com.example.mail.Inbox##com.example.mail. A null column turns into the text null
            // inside the joined string.
            hiddenAppsList.add(appIdentifier);
            cursor.moveToNext();
        }
        cursor.close();
        return hiddenAppsList;
    }

    /**
     * Does the same read as getHiddenApps against TAB_LOCKED_APPS, but an empty table returns a
     * new empty set, so callers can test membership without a null check. A fresh set comes back
     * on each call, and changes to it are not written to the database.
     */
    public final HashSet<String> getLockedApps() {
        HashSet<String> hiddenAppsList;

        Cursor cursor = database.query(true, "TAB_LOCKED_APPS", colLockedAppsTable, null, null, null, null, null, null);
        if (cursor.getCount() == 0) {
            cursor.close();
            return new HashSet();
        }
        hiddenAppsList = new HashSet();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String pack = cursor.getString(0);
            String activity = cursor.getString(1);
            // The identifier is built the same way as the hidden one, activity first and then
            // package, joined by ##, so both sets share a single key format.
            String appIdentifier = activity + "##" + pack;
            hiddenAppsList.add(appIdentifier);
            cursor.moveToNext();
        }
        cursor.close();
        return hiddenAppsList;
    }

    /**
     * Refills a list that the caller owns instead of returning a new one. The list is cleared and
     * then gets one NoteItem per row in ascending NOTES_SEQ order. With an empty table it ends up
     * empty, never null; the list passed in must not be null.
     */
    public final void loadNotes(ArrayList<NoteItem> list) {
        Cursor cursor = database.query(true, "TAB_NOTES", colNotesTable, null, null, null, null, "NOTES_SEQ ASC", null);
        // Clearing comes before the row-count check, so old entries are removed even when the
        // table is now empty.
        list.clear();
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                NoteItem item = new NoteItem();
                int index = cursor.getInt(0);
                String title = cursor.getString(1);
                String data = cursor.getString(2);
                // The stored sequence number becomes the note's id, which saveNote later matches
                // to update the same row instead of inserting a new one.
                item.id = index;
                item.title = title;
                item.description = data;
                list.add(item);
                cursor.moveToNext();
            }
        }
        cursor.close();
    }

    /**
     * Replaces the whole saved layout with items. It builds one multi-row INSERT for TAB_APP_INFO
     * and, when some folder has children, one for TAB_APP_FOLDER, then empties both tables, runs
     * the inserts and passes the list to AppFilter.updateApps with preferences. Each item's
     * position in the list becomes its ICON_NO.
     */
    public final void saveAppInfos(List<AppNode> items, Context context, AppPreferences preferences) {
        // Values are written straight into the SQL text, so each string goes through
        // DatabaseUtils.sqlEscapeString, which wraps it in single quotes and doubles any single
        // quote inside it.
        StringBuilder sbBulkInsert = new StringBuilder();
        StringBuilder sbFolderInsert = new StringBuilder();
        sbBulkInsert.append("INSERT INTO " + "TAB_APP_INFO" + "(" + "ICON_NO" + "," + colAppTable[1] + "," + colAppTable[2] + ", " + colAppTable[3] + ", " + colAppTable[4] + "," + colAppTable[5] + ") VALUES ");
        sbFolderInsert.append("INSERT INTO ").append("TAB_APP_FOLDER").append("(").append("FOLDER_ID").append(",");
        sbFolderInsert.append(colAppFolderTable[0]).append(",").append(colAppFolderTable[1]).append(",").append(colAppFolderTable[2]);
        sbFolderInsert.append(",").append(colAppFolderTable[3]);
        sbFolderInsert.append(") VALUES ");
        // folderFlag becomes true only when some folder has a non-null tag and at least one child.
        // It decides whether the trailing separator is cut and whether the folder INSERT runs at
        // all, since an INSERT with no value rows is not valid SQL.
        boolean folderFlag = false;

        for (int index = 0; index < items.size(); index++) {
            String label = DatabaseUtils.sqlEscapeString(items.get(index).label);
            String pack = DatabaseUtils.sqlEscapeString(items.get(index).packageName);
            String activity = DatabaseUtils.sqlEscapeString(items.get(index).className);
            String type = DatabaseUtils.sqlEscapeString(items.get(index).shortcut);
            // Tiles that are not folders keep this escaped empty value, so their FOLDER_ID is
            // stored as an empty string rather than NULL.
            String tag = DatabaseUtils.sqlEscapeString("");

            // shortcut is compared as text, and only the exact value FOLDER gathers children.
            // Every other type is written as a single row with no folder data.
            if (items.get(index).shortcut.equals("FOLDER")) {
                List<AppNode> appList = items.get(index).children;

                // A folder with null children or a null tag is still written to TAB_APP_INFO, but
                // with an empty FOLDER_ID and no child rows, so on reload it comes back with null
                // children.
                if (appList != null && items.get(index).tag != null) {
                    if (!appList.isEmpty()) folderFlag = true;
                    // The folder row and its children share this escaped tag, which is how
                    // getAppInfos finds the children again after a save.
                    tag = DatabaseUtils.sqlEscapeString(items.get(index).tag);

                    // innerIndex becomes SEQ_NO, so each folder numbers its children from 0,
                    // separately from the outer tile index.
                    for (int innerIndex = 0; innerIndex < appList.size(); innerIndex++) {
                        String subLabel = DatabaseUtils.sqlEscapeString(appList.get(innerIndex).label);
                        String subPack = DatabaseUtils.sqlEscapeString(appList.get(innerIndex).packageName);
                        String subActivity = DatabaseUtils.sqlEscapeString(appList.get(innerIndex).className);

                        sbFolderInsert.append("(");
                        // Example: a folder tagged f1 with children A and B appends
                        // ('f1',0,'A',...) and ('f1',1,'B',...), each followed by a comma and
                        // newline, to the folder statement.
                        sbFolderInsert.append(tag).append(",").append(innerIndex);
                        sbFolderInsert.append(",").append(subLabel).append(",").append(subPack);
                        sbFolderInsert.append(",").append(subActivity);
                        sbFolderInsert.append(")");
                        sbFolderInsert.append(",\n");
                    }
                }
            }
            // Example: for items holding an icon and then folder f1, this appends (0 , 'Maps' ,
            // 'pkg', 'act' , 'ICON' , '') and then (1 , label , package , activity , 'FOLDER' ,
            // 'f1'). The folder row stores whatever package and activity the node holds.
            sbBulkInsert.append("(").append(index).append(" , ").append(label).append(" , ").append(pack).append(", ").append(activity).append(" , ").append(type).append(" , ").append(tag).append(")");
            // Only the last row ends with a semicolon; every earlier row is followed by a comma
            // and a newline.
            if (index == items.size() - 1)
                sbBulkInsert.append(";");
            else
                sbBulkInsert.append(",\n");
        }

        String folderResult = sbFolderInsert.toString();
        // Example: with two child rows the text ends in ), then a comma and newline. Cutting those
        // two characters leaves the closing parenthesis, and the added semicolon ends the
        // statement.
        if (folderFlag) {
            // drop the trailing ",\n" and terminate the statement
            folderResult = folderResult.substring(0, folderResult.length() - 2);
            folderResult = folderResult + ";";
        }
        // Both tables are emptied before inserting, so rows for tiles or folders that are no
        // longer in items disappear and the new ICON_NO values cannot clash with old ones.
        database.execSQL("delete from " + "TAB_APP_INFO");
        database.execSQL("delete from " + "TAB_APP_FOLDER");
        // A single execSQL call writes every tile, so the whole list goes to SQLite as one
        // statement.
        database.execSQL(sbBulkInsert.toString());
        // Skipped when no folder has children, which leaves TAB_APP_FOLDER empty after the delete
        // above.
        if (folderFlag) database.execSQL(folderResult);
        // AppFilter receives the same list only after the database calls above have returned.
        AppFilter.updateApps(items, preferences);
    }

    /**
     * Seeds a freshly created schema through the db passed in: forty wallpaper rows, two hundred
     * quotes and three widget rows, in that order. It inserts without checking, so calling it on a
     * filled database adds a second copy of every row, because no unique rule on these tables
     * prevents it.
     */
    public final void insertDefaultData(SQLiteDatabase db) {

        // Only WALLPAPER_NO and IS_WALLPAPER_LOCKED are given, and SEQ_NO comes from
        // autoincrement. Every seeded row starts with the text NO in IS_WALLPAPER_LOCKED.
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 1,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 2,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 3,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 4,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 5,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 6,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 7,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 8,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 9,'NO');");
        // WALLPAPER_NO climbs by one per statement, 1 to 40 with no gaps, so each number appears
        // exactly once on a fresh table.
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 10,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 11,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 12,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 13,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 14,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 15,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 16,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 17,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 18,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 19,'NO');");
        // Each statement runs on its own, with no surrounding transaction in this method, relying
        // on whatever transaction the onCreate caller supplies.
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 20,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 21,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 22,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 23,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 24,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 25,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 26,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 27,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 28,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 29,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 30,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 31,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 32,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 33,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 34,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 35,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 36,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 37,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 38,'NO');");
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 39,'NO');");
        // This is the last wallpaper row; the quote rows follow on the same db handle.
        db.execSQL("insert into " + "TAB_WALLPAPER" + "(" + colWallPaperTable[1] + "," + colWallPaperTable[2] + ") values( 40,'NO');");

        //Quotes
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(1,'Albert Einstein','I am thankful to all who said no to me. It is because of them that I\u2019m doing it myself.');");
        // Each quote row sets QUOTES_SEQ explicitly because the column has no autoincrement. The
        // numbers run from 1 to 200 without gaps.
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(2,'A. P. J. Abdul Kalam','We should not give up and we should not allow the problem to defeat us.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(3,'William Shakespeare','Love all, trust a few, do wrong to none.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(4,'Swami Vivekananda','You cannot believe in God until you believe in yourself.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(5,'Oscar Wilde','Anyone who lives within their means suffers from a lack of imagination.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(6,'Aristotle','It is during our darkest moments that we must focus to see the light.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(7,'Napoleon Hill','Our only limitations are those we set up in our own minds.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(8,'Abraham Lincoln','All that I am, or hope to be, I owe to my angel mother.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(9,'Plato','Human behavior flows from three main sources: desire, emotion, and knowledge.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(10,'Buddha','Health is the greatest gift, contentment the greatest wealth, faithfulness the best relationship.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(11,'Thomas Edison','Your worth consists in what you are and not in what you have.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(12,'Nelson Mandela','Education is the most powerful weapon which you can use to change the world.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(13,'Albert Einstein','Look deep into nature, and then you will understand everything better.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(14,'Henry Ford','Failure is simply the opportunity to begin again, this time more intelligently.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(15,'Martin Luther King Jr','Forgiveness is not an occasional act; it is a constant attitude.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(16,'A. P. J. Abdul Kalam','Let us sacrifice our today so that our children can have a better tomorrow.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(17,'William Shakespeare','A fool thinks himself to be wise, but a wise man knows himself to be a fool.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(18,'Napoleon Hill','Effort only fully releases its reward after a person refuses to quit.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(19,'Swami Vivekananda','Arise! Awake! and stop not until the goal is reached.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(20,'Abraham Lincoln','Most folks are as happy as they make up their minds to be.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(21,'Buddha','Do not dwell in the past, do not dream of the future, concentrate the mind on the present moment.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(22,'Nelson Mandela','After climbing a great hill, one only finds that there are many more hills to climb.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(23,'Albert Einstein','Life is like riding a bicycle. To keep your balance, you must keep moving.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(24,'Aristotle','It is the mark of an educated mind to be able to entertain a thought without accepting it.');");
        // Apostrophes in the text are written as the typographic right single quotation mark,
        // because a plain ' would end the single-quoted SQL literal and break the statement.
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(25,'Mother Teresa','God doesn\u2019t require us to succeed, he only requires that you try.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(26,'Henry Ford','Thinking is the hardest work there is, which is probably the reason why so few engage in it.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(27,'Plato','Opinion is the medium between knowledge and ignorance.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(28,'Oscar Wilde','Always forgive your enemies; nothing annoys them so much.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(29,'Napoleon Hill','The starting point of all achievement is desire');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(30,'Abraham Lincoln','I am a slow walker, but I never walk back.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(31,'Thomas Edison','Just because something does not do what you planned it to do does not mean it is useless');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(32,'Nelson Mandela','As long as poverty, injustice and gross inequality persist in our world, none of us can truly rest.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(33,'William Shakespeare','God has given you one face, and you make yourself another.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(34,'Albert Einstein','Try not to become a man of success, but rather try to become a man of value.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(35,'Henry Ford','Obstacles are those frightful things you see when you take your eyes off your goal.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(36,'Martin Luther King Jr','We must accept finite disappointment but never lose infinite hope.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(37,'A. P. J. Abdul Kalam','You have to dream before your dreams can come true.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(38,'Swami Vivekananda','In one word, this ideal is that you are divine.');");
        // Here a backtick takes the apostrophe's place for the same reason: an unescaped ' would
        // close the SQL string early.
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(39,'Napoleon Hill','If you can`t do great things, do small things in a great way.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(40,'Abraham Lincoln','Be sure you put your feet in the right place, then stand firm.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(41,'Buddha','You will not be punished for your anger, you will be punished by your anger.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(42,'Nelson Mandela','There is no passion to be found playing small - in settling for a life that is less than the one you are capable of living.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(43,'Albert Einstein','Pure mathematics is, in its way, the poetry of logical ideas.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(44,'Aristotle','Education is an ornament in prosperity and a refuge in adversity.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(45,'Thomas Edison','Our greatest weakness lies in giving up. The most certain way to succeed is always to try just one more time.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(46,'Henry Ford','Most people spend more time and energy going around problems than in trying to solve them.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(47,'Oscar Wilde','You can never be overdressed or overeducated.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(48,'Plato','Love is a serious mental disease.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(49,'Mother Teresa','Do not wait for leaders; do it alone, person to person.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(50,'A. P. J. Abdul Kalam','To become unique the challenge is to fight the hardest battle which anyone can imagine until you reach your destination.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(51,'William Shakespeare','Suspicion always haunts the guilty mind.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(52,'Napoleon Hill','The man who does more than he is paid for will soon be paid for more than he does.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(53,'Swami Vivekananda','Where can we go to find God if we cannot see Him in our own hearts and in every living being.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(54,'Abraham Lincoln','Give me six hours to chop down a tree and I will spend the first four sharpening the axe.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(55,'Buddha','Those who are free of resentful thoughts surely find peace.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(56,'Thomas Edison','If we did all the things we are capable of, we would literally astound ourselves.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(57,'Nelson Mandela','There is nothing like returning to a place that remains unchanged to find the ways in which you yourself have altered.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(58,'Albert Einstein','Anyone who has never made a mistake has never tried anything new.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(59,'Aristotle','Wishing to be friends is quick work, but friendship is a slow ripening fruit.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(60,'Oscar Wilde','Every saint has a past, and every sinner has a future.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(61,'Henry Ford','There is no man living that can not do more than he thinks he can.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(62,'Plato','No evil can happen to a good man, either in life or after death.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(63,'Martin Luther King Jr','You don\u2019t need to see the whole staircase, just take the first step.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(64,'William Shakespeare','We know what we are, but know not what we may be.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(65,'Mahatma Gandhi','You must be the change you wish to see in the world.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(66,'Albert Einstein','If you want to live a happy life, tie it to a goal, not to people or things.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(67,'Mother Teresa','I alone cannot change the world, but I can cast a stone across the water to create many ripples.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(68,'Walt Whitman','Keep your face always toward the sunshine and shadows will fall behind you.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(69,'Thomas Edison','Many of life`s failures are people who did not realize how close they were to success when they gave up.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(70,'A. P. J. Abdul Kalam','If you want to shine like a sun, first burn like a sun.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(71,'Mahatma Gandhi','In a gentle way, you can shake the world.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(72,'Stephen King','The scariest moment is always just before you start.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(73,'Oscar Wilde','Experience is simply the name we give our mistakes.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(74,'Napoleon Hill','If you do not conquer self, you will be conquered by self.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(75,'Jim Rohn','You cannot change your destination overnight, but you can change your direction overnight.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(76,'Aristotle','The worst form of inequality is to try to make unequal things equal.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(77,'Napoleon Hill','Don`t wait. The time will never be just right.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(78,'William Shakespeare','There is nothing either good or bad but thinking makes it so.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(79,'Robert Frost','Education is the ability to listen to almost anything without losing your temper or your self-confidence.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(80,'Nelson Mandela','Live life as though nobody is watching, and express yourself as though everyone is listening.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(81,'Buddha','Just as a candle cannot burn without fire, men cannot live without a spiritual life.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(82,'Bruce Lee','The most dangerous person is the one who listens, thinks and observes.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(83,'Steve Jobs','The only way to do great work is to love what you do. If you have not found it yet, keep looking.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(84,'Elon Musk','When something is important enough, you do it even if the odds are not in your favor.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(85,'Albert Einstein','The measure of intelligence is the ability to change.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(86,'Plato','Honesty is for the most part less profitable than dishonesty.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(87,'Napoleon Hill','It is literally true that you can succeed best and quickest by helping others to succeed.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(88,'Martin Luther King Jr','Nothing in the world is more dangerous than sincere ignorance and conscientious stupidity.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(89,'Benjamin Franklin','By failing to prepare, you are preparing to fail.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(90,'Steve Jobs','If you really look closely, most overnight successes took a long time.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(91,'Napoleon Hill','Whatever the mind of man can conceive and believe, it can achieve.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(92,'Oscar Wilde','The only thing to do with good advice is to pass it on. It is never of any use to oneself.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(93,'Mother Teresa','If you judge people, you have no time to love them.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(94,'Thomas Edison','Opportunity is missed by most people because it is dressed in overalls and looks like work.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(95,'Albert Einstein','A ship is always safe at shore but that is not what it\u2019s built for.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(96,'Martin Luther King Jr','Intelligence plus character, that is the goal of true education.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(97,'Robert Frost','Don`t ever take a fence down until you know why it was put up.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(98,'Elon Musk','It\u2019s OK to have your eggs in one basket as long as you control what happens to that basket.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(99,'Walt Whitman','Re-examine all that you have been told, dismiss that which insults your soul.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(100,'Benjamin Franklin','Either write something worth reading or do something worth writing.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(101,'A. P. J. Abdul Kalam','One best book is equal to a hundred good friends, but one good friend is equal to a library.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(102,'William Shakespeare','Ignorance is the curse of God; knowledge is the wing wherewith we fly to heaven.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(103,'Swami Vivekananda','Truth can be stated in a thousand different ways, yet each one can be true.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(104,'Abraham Lincoln','Character is like a tree and reputation like a shadow. The shadow is what we think of it; the tree is the real thing.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(105,'Buddha','If you light a lamp for somebody, it will also brighten your path.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(106,'Nelson Mandela','One of the most difficult things is not to change society but to change yourself.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(107,'Aristotle','The energy of the mind is the essence of life.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(108,'Henry Ford','Whether you think you can, or you think you can not you are right.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(109,'Plato','Wise men speak because they have something to say; Fools because they have to say something.');");
        // Rows may repeat the wording of earlier rows. TAB_QUOTES has no unique rule, so each one
        // is kept under its own QUOTES_SEQ.
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(110,'Thomas Edison','Just because something doesn\u2019t do what you planned it to do doesn\u2019t mean it\u2019s useless.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(111,'Oscar Wilde','To live is the rarest thing in the world. Most people exist, that is all.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(112,'Martin Luther King Jr','He who is devoid of the power to forgive is devoid of the power to love.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(113,'Mahatma Gandhi','A man is but a product of his thoughts. What he thinks he becomes.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(114,'Mother Teresa','Be faithful in small things because it is in them that your strength lies.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(115,'Walt Whitman','If you want me again look for me under your boot-soles.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(116,'Stephen King','Monsters are real, and ghosts are real too. They live inside us, and sometimes, they win.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(117,'Jim Rohn','The more you care, the stronger you can be.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(118,'Robert Frost','Never be bullied into silence. Never allow yourself to be made a victim. Accept no one\u2019s definition of your life; define yourself.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(119,'Benjamin Franklin','Tell me and I forget, teach me and I may remember, involve me and I learn.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(120,'Elon Musk','The first step is to establish that something is possible; then probability will occur.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(121,'A. P. J. Abdul Kalam','Life is a difficult game. You can win it only by retaining your birthright to be a person.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(122,'William Shakespeare','Some are born great, some achieve greatness, and some have greatness thrust upon them.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(123,'Swami Vivekananda','The more we come out and do good to others, the more our hearts will be purified, and God will be in them.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(124,'Abraham Lincoln','If there is anything that a man can do well, I say let him do it. Give him a chance.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(125,'Buddha','To be angry is to let others\u2019 mistakes punish yourself.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(126,'Nelson Mandela','As we are liberated from our own fear, our presence automatically liberates others.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(127,'Aristotle','Pleasure in the job puts perfection in the work.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(128,'Henry Ford','Anyone who stops learning is old, whether at twenty or eighty. Anyone who keeps learning stays young.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(129,'Plato','He who is not a good servant will not be a good master.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(130,'Thomas Edison','When you have exhausted all possibilities, remember this: you have not.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(131,'Oscar Wilde','I am so clever that sometimes I do not understand a single word of what I am saying.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(132,'Martin Luther King Jr','Love is the only force capable of transforming an enemy into friend.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(133,'Mahatma Gandhi','I will not let anyone walk through my mind with their dirty feet.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(134,'Mother Teresa','Spread love everywhere you go. Let no one ever come to you without leaving happier.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(135,'Walt Whitman','Battles are lost in the same spirit in which they are won.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(136,'Stephen King','Good books do not give up all their secrets at once.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(137,'Jim Rohn','If you don\u2019t like how things are, change it! You\u2019re not a tree.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(138,'Robert Frost','If we could not laugh we would all go insane.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(139,'Benjamin Franklin','In wine there is wisdom, in beer there is Freedom, in water there is bacteria.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(140,'Albert Einstein','All religions, arts and sciences are branches of the same tree.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(141,'A. P. J. Abdul Kalam','We have no ability to be equal to all have opportunities equal to their ability lane.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(142,'William Shakespeare','Things done well and with a care, exempt themselves from fear.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(143,'Swami Vivekananda','All the powers in the universe are already ours. It is we who have put our hands before our eyes and cry that it is dark.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(144,'Abraham Lincoln','Books serve to show a man that those original thoughts of his are not very new at all.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(145,'Buddha','One moment can change a day, one day can change a life and one life can change the world.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(146,'Nelson Mandela','Everyone can rise above their circumstances and achieve success if they are dedicated to and passionate about what they do.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(147,'Aristotle','Men create gods after their own image, not only with regard to their form but with regard to their mode of life.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(148,'Henry Ford','The only real mistake is the one from which we learn nothing.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(149,'Plato','There are two things a person should never be angry at, what they can help, and what they cannot.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(150,'Thomas Edison','Genius is one percent inspiration and ninety-nine percent perspiration.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(151,'Oscar Wilde','Never love anyone who treats you like you are ordinary.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(152,'Martin Luther King Jr','It is not enough to say we must not wage war. It is necessary to love peace and sacrifice for it.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(153,'Mahatma Gandhi','Happiness is when what you think, what you say, and what you do are in harmony.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(154,'Mother Teresa','Not all of us can do great things. But we can do small things with great love.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(155,'Walt Whitman','The real war will never get in the books.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(156,'Stephen King','We lie best when we lie to ourselves.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(157,'Jim Rohn','Discipline has within it the potential for creating future miracles.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(158,'Robert Frost','Home is the place where, when you have to go there, they have to take you in.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(159,'Benjamin Franklin','Never ruin an apology with an excuse.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(160,'Albert Einstein','he important thing is to not stop questioning. Curiosity has its own reason for existing.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(161,'A. P. J. Abdul Kalam','Man needs difficulties because to enjoy the success that they need to.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(162,'William Shakespeare','The empty vessel makes the loudest sound.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(163,'Swami Vivekananda','External nature is only internal nature writ large.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(164,'Abraham Lincoln','The leading rule for the lawyer, as for the man of every calling, is diligence.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(165,'Buddha','To keep the body in good health is a duty; otherwise, we shall not be able to keep our mind strong and clear.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(166,'Nelson Mandela','To be free is not merely to cast off one\u2019s chains, but to live in a way that respects and enhances the freedom of others.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(167,'Aristotle','There was never a genius without a tincture of madness.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(168,'Henry Ford','You can\u2019t build a reputation on what you are going to do.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(169,'Plato','Knowledge without justice ought to be called cunning rather than wisdom.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(170,'Thomas Edison','I have not failed. I\u2019ve just found 10,000 ways that won\u2019t work.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(171,'Oscar Wilde','The books that the world calls immoral are books that show the world its own shame.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(172,'Martin Luther King Jr','A man who won\u2019t die for something is not fit to live.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(173,'Mahatma Gandhi','The weak can never forgive. Forgiveness is an attribute of the strong.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(174,'Mother Teresa','The hunger for love is much more difficult to remove than the hunger for bread.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(175,'Walt Whitman','I swear to you, there are divine things more beautiful than words can tell.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(176,'Stephen King','When all else fails, give up and go to the library.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(177,'Jim Rohn','Life is not just the passing of time. Life is the collection of experiences and their intensity.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(178,'Robert Frost','Do not ever take a fence down until you know why it was put up.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(179,'Benjamin Franklin','Well done is better than well said.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(180,'Albert Einstein','Life is like riding a bicycle. To keep your balance you must keep moving.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(181,'A. P. J. Abdul Kalam','Excellence is a continuous process and not an accident.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(182,'Swami Vivekananda','When an idea exclusively occupies the mind, it is transformed into an actual physical or mental state.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(183,'Abraham Lincoln','You have to do your own growing no matter how tall your grandfather was.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(184,'Buddha','Your purpose in life is to find your purpose and give your whole heart and soul to it.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(185,'Albert Einstein','Imagination is more important than knowledge. Knowledge is limited. Imagination encircles the world.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(186,'Aristotle','The greatest virtues are those which are most useful to other persons.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(187,'Henry Ford','Don\u2019t find fault, find a remedy; anybody can complain.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(188,'Plato','Poetry is nearer to vital truth than history.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(189,'Martin Luther King Jr','We must accept finite disappointment, but never lose infinite hope.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(190,'Mahatma Gandhi','Live as if you were to die tomorrow. Learn as if you were to live forever.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(191,'Mother Teresa','The most terrible poverty is loneliness, and the feeling of being unloved.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(192,'Walt Whitman','My words itch at your ears till you understand them.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(193,'Stephen King','Only enemies speak the truth; friends and lovers lie endlessly, caught in the web of duty.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(194,'Napoleon Hill','If you can not do great things, do small things in a great way.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(195,'Jim Rohn','Happiness is not something you postpone for the future; it is something you design for the present.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(196,'Robert Frost','I am not confused. I am just well mixed.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(197,'Benjamin Franklin','Instead of cursing the darkness, light a candle.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(198,'Elon Musk','I think it is possible for ordinary people to choose to be extraordinary.');");
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(199,'Nelson Mandela','May your choices reflect your hopes, not your fears.');");
        // This is the highest seeded QUOTES_SEQ, so on a fresh database the quote numbers span 1
        // to 200.
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(200,'William Shakespeare','My words fly up, my thoughts remain below; Words without thoughts never to heaven go.');");

        // The three widget inserts run last, so on a fresh table their COL_WIDGET_SNO keys come
        // out as 1, 2 and 3 in flowData order. The cast is needed because the array is typed
        // Object.
        for (Object flowDatum : flowData) {
            db.execSQL((String) flowDatum);
        }
    }

    /**
     * An origId of -1 means a new note: the row is inserted and SQLite assigns NOTES_SEQ. Any
     * other value updates the row with that NOTES_SEQ, and if none exists nothing is written and
     * no error is raised. The new id is not returned, so callers that need it must reload through
     * loadNotes.
     */
    public final void saveNote(int origId, String title, String desc) {
        ContentValues values = new ContentValues();

        if (origId == -1) {
            values.put("NOTES_TITLE", title);
            values.put("NOTES_DATA", desc);
            // The null second argument is the column hack, which is not needed because values
            // always holds two columns.
            database.insert("TAB_NOTES", null, values);
        } else {
            values.put("NOTES_TITLE", title);
            values.put("NOTES_DATA", desc);
            // origId is an int, so the clause becomes a numeric match such as NOTES_SEQ=7 and
            // needs no quoting or bound arguments.
            database.update("TAB_NOTES", values, "NOTES_SEQ=" + origId, null);
        }
    }
    //endregion
}
