/*
 * Stand-in for the settings app's content provider (authority
 * com.lge.qremote.settings.provider), on SQLite, with the tables and columns that
 * QRemoteSettingsContract names. A query on tblDevices joins tblRooms on room_key = room_id;
 * tblDevices/NoRoom reads the plain table. It starts with the default room, room_id 1.
 */
package com.lge.qremote;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

public class SettingsProvider extends ContentProvider {
    /** The name of the app's string that the default room's row holds. */
    public static final String DEFAULT_ROOM_NAME = "room_default";

    private static final List<String> TABLES = Arrays.asList("tblRooms", "tblDevices",
            "tblFavoriteChannels", "tblBrandNames", "tblWiFiRemoteTvInfo");

    private SQLiteOpenHelper mHelper;

    @Override
    public boolean onCreate() {
        mHelper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE tblRooms (_id INTEGER PRIMARY KEY, room_id INTEGER,"
                        + " room_name TEXT, icon TEXT, current_room INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE tblDevices (_id INTEGER PRIMARY KEY, device_id INTEGER,"
                        + " device_type_name TEXT, device_name TEXT, device_brand TEXT,"
                        + " device_order INTEGER, current_device INTEGER DEFAULT 0,"
                        + " selected INTEGER DEFAULT 0, room_key INTEGER DEFAULT -1)");
                db.execSQL("CREATE TABLE tblFavoriteChannels (_id INTEGER PRIMARY KEY,"
                        + " channel_number TEXT, channel_name TEXT, icon TEXT, device_id INTEGER,"
                        + " channel_order INTEGER)");
                db.execSQL("CREATE TABLE tblBrandNames (_id INTEGER PRIMARY KEY, device_id INTEGER,"
                        + " lang_id TEXT, brand_name TEXT)");
                db.execSQL("CREATE TABLE tblWiFiRemoteTvInfo (_id INTEGER PRIMARY KEY, uuid TEXT,"
                        + " password TEXT, device_id INTEGER, tv_name TEXT, tv_name_friendly TEXT,"
                        + " mac_address TEXT, is_authorized INTEGER, ip_address TEXT, port INTEGER,"
                        + " is_net_rcu INTEGER, is_app_to_app INTEGER, is_smart_text INTEGER,"
                        + " is_mobile_home INTEGER, auth_code TEXT)");
                ContentValues room = new ContentValues();
                room.put("room_id", 1);
                room.put("room_name", DEFAULT_ROOM_NAME);
                room.put("icon", "0");
                room.put("current_room", 1);
                db.insert("tblRooms", null, room);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String table(Uri uri) {
        String table = uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0);
        if (!TABLES.contains(table)) throw new IllegalArgumentException("Unknown URI " + uri);
        return table;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        String table = table(uri);
        if (table.equals("tblDevices") && uri.getPathSegments().size() == 1) {
            table = "tblDevices LEFT JOIN tblRooms ON room_key = room_id";
        }
        return mHelper.getReadableDatabase().query(table, projection, selection, selectionArgs,
                null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long row = mHelper.getWritableDatabase().insert(table(uri), null, values);
        return (row == -1) ? null : ContentUris.withAppendedId(uri, row);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return mHelper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return mHelper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
