/*
 * Defines the content-provider contract for the remote-control settings: one authority, a URI and
 * column names per table, and static helper classes that read and write those tables through a
 * ContentResolver. The helpers take a Context, get its resolver, and build selections from the
 * column constants, binding string values as selection arguments and concatenating integer ids.
 * Rooms and Devices each keep one flagged current row, so their setters clear the old flag before
 * setting the new one, and their getters return -1 unless exactly one flagged row is found.
 * Devices also derives a numbered default name from the existing names of the same room and type,
 * and FavoriteChannels turns ChannelInfo entries into ordered rows for one device. Bad input and
 * empty queries are reported through the return value (-1, null, false or 0) and the log, while a
 * setter whose update changes other than one row throws IllegalStateException.
 */
package com.lge.qremote.settings.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.util.Log;

import java.util.ArrayList;

/**
 * The Data Base Contract for the settings provider.
 * 
 */
public final class QRemoteSettingsContract {
    
    /**
     * Tag shared by every log call in the nested helper classes, which reach it as a member of the
     * enclosing class.
     */
    protected static final String LOG_TAG = "QRemoteSettingsContract";
    
    /**
     * Every table URI below is built from this authority; resolver calls on those URIs reach a
     * provider only if one is registered under this same string.
     */
    public static final String AUTHORITY = "com.lge.qremote.settings.provider";
    
    /**
     * Root URI with a trailing slash; the per-table URIs repeat the same prefix and append the
     * table name rather than building on this value.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" +
            AUTHORITY + "/");
    
    /**
     * Rooms table; extending BaseColumns adds the standard _ID and _COUNT names, but the helpers
     * here address rooms by the room_id column, not by _ID.
     */
    public interface RoomsColumns extends BaseColumns {
        // The name of the table
        public static final String NAME_TBL = "tblRooms";
        /**
         * Resolves to the authority followed by tblRooms; the Rooms helpers pass it to every query
         * and update.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" +
                AUTHORITY + "/" + NAME_TBL);
        
        // column names for tblRooms
        public static final String ROOM_ID = "room_id";
        public static final String ROOM_NAME = "room_name";
        public static final String ICON = "icon";
        /**
         * Flag column holding 1 for the current room and 0 otherwise; getCurrentRoom selects on =1
         * and setCurrentRoom writes both values.
         */
        public static final String CURRENT_ROOM = "current_room";
    }
    
    /**
     * Devices table; each device row carries its own current and selected flags and a link to a
     * room through room_key.
     */
    public interface DevicesColumns extends BaseColumns {
        // The name of the table
        public static final String NAME_TBL = "tblDevices";
        public static final Uri CONTENT_URI = Uri.parse("content://" +
                AUTHORITY + "/" + NAME_TBL);
        /**
         * Same table path with an extra NoRoom segment appended after the table name.
         */
        public static final Uri CONTENT_URI_NO_ROOM = Uri.parse("content://" +
                AUTHORITY + "/" + NAME_TBL + "/NoRoom");
        
        // column names for tblDevices
        public static final String DEVICE_ID = "device_id";
        public static final String DEVICE_TYPE_NAME = "device_type_name";
        public static final String DEVICE_NAME = "device_name";
        public static final String DEVICE_BRAND = "device_brand";
        /**
         * Stored under device_order; insertDevice fills it from getNextAfterLastDeviceOrder.
         */
        public static final String ORDER = "device_order";
        /**
         * Written as 1 or 0 by insertDevice and setCurrentDevice, and read with an =1 selection by
         * getCurrentDevice.
         */
        public static final String CURRENT_DEVICE = "current_device";
        public static final String SELECTED = "selected";
        /**
         * Shares its constant name with RoomsColumns.ROOM_ID but names the column room_key;
         * Devices implements both interfaces, so it must write DevicesColumns.ROOM_ID to get this
         * one.
         */
        public static final String ROOM_ID = "room_key";
    }

    /**
     * Favorite channels table; each row belongs to one device through device_id and holds the
     * channel's number, name, icon text and position.
     */
    public interface FavoriteChannelsColumns extends BaseColumns {
        // The name of the table
        public static final String NAME_TBL = "tblFavoriteChannels";
        public static final Uri CONTENT_URI = Uri.parse("content://" +
                AUTHORITY + "/" + NAME_TBL);
        
        // column names for tblFavoriteChannels
        public static final String CHANNEL_NUMBER = "channel_number";
        public static final String CHANNEL_NAME = "channel_name";
        public static final String ICON = "icon";
        public static final String DEVICE_ID = "device_id";
        /**
         * Stored under channel_order; fillDefaultFavoriteChannels writes each channel's list index
         * here, starting at 0.
         */
        public static final String ORDER = "channel_order";
    }

    /**
     * Generic name/value table described only by its URI and two column names.
     */
    public interface PreferencesColumns extends BaseColumns {
        // The name of the table
        public static final String NAME_TBL = "tblPreferences";
        public static final Uri CONTENT_URI = Uri.parse("content://" +
                AUTHORITY + "/" + NAME_TBL);
        
        // column names for tblPreferences
        public static final String NAME = "name";
        public static final String VALUE = "value";
    }

    /**
     * Brand names per device and language; getBrandName expects exactly one row for each device_id
     * and lang_id pair.
     */
    public interface BrandNamesColumns extends BaseColumns {
        // The name of the table
        public static final String NAME_TBL = "tblBrandNames";
        public static final Uri CONTENT_URI = Uri.parse("content://" +
                AUTHORITY + "/" + NAME_TBL);
        
        // column names for tblBrandNames
        public static final String DEVICE_ID = "device_id";
        public static final String LANG_ID = "lang_id";
        public static final String BRAND_NAME = "brand_name";
    }
    
    /**
     * Columns for a TV reached over the network; insertWiFiRemote writes only uuid, password and
     * device_id, so the remaining columns are left out of that insert.
     */
    public interface WiFiRemoteTvInfoColumns extends BaseColumns {
        // The name of the table
        public static final String NAME_TBL = "tblWiFiRemoteTvInfo";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + NAME_TBL);

        // column names for tbl WiFi Magic Remote
        public static final String UUID = "uuid";
        public static final String PASSWORD = "password";

        public static final String DEVICE_ID = "device_id";

        public static final String TV_NAME = "tv_name";
        public static final String TV_NAME_FRIENDLY = "tv_name_friendly";
        public static final String MAC_ADDRESS = "mac_address";
        public static final String IS_AUTHORIZED = "is_authorized";
        public static final String IP_ADDRESS = "ip_address";
        public static final String PORT = "port";
        public static final String IS_NET_RCU = "is_net_rcu";
        public static final String IS_APP_TO_APP = "is_app_to_app";
        public static final String IS_SMART_TEXT = "is_smart_text";
        public static final String IS_MOBILE_HOME = "is_mobile_home";

        public static final String AUTH_CODE = "auth_code";
        
    }

    /**
     * Static helpers over the rooms table; every room is addressed by its room_id concatenated
     * into the selection, and reads log and return a sentinel on a missing or duplicated row while
     * writes throw.
     */
    public static class Rooms 
               implements RoomsColumns {

        /**
         * Returns the room_id of the single row whose current_room is 1, or -1 for a null context
         * or when zero or several rows are flagged; for example two flagged rows give a count of 2
         * and the result is -1.
         */
        public static int getCurrentRoom(Context context) {
            int curRoomId = -1;
            if (context != null) {
                ContentResolver cr = context.getContentResolver();
                // Declared outside the try so the finally block can close it however the try block
                // ends.
                Cursor c = null;
                try {
                    // Get information of the current room
                    c = cr.query (
                         CONTENT_URI,
                         new String[] {ROOM_ID, CURRENT_ROOM},
                         CURRENT_ROOM + "=1",
                         null,
                         null);
    
                    // Requiring exactly one row makes -1 stand both for no current room and for
                    // several flagged rooms; setCurrentRoom cannot tell the two apart and clears
                    // nothing in the second case.
                    if (c != null && c.getCount() == 1 && c.moveToFirst()) {
                        curRoomId = c.getInt(c.getColumnIndex(ROOM_ID));
                    }
                    else {
                        Log.e(LOG_TAG, "Problem with the query of the current room.");
                    }
                }
                finally {
                    if (c != null) {
                        c.close();
                    }
                }
            }
            else {
                Log.e(LOG_TAG, "The Context is NULL. getCurrentRoom failed.");
            }
            return curRoomId;
        }

        /**
         * Moves the current flag to roomId in two updates by room_id: clear the old row, then set
         * the new one. Returns false only for a null context; an update that changes zero or
         * several rows throws IllegalStateException.
         */
        public static boolean setCurrentRoom(Context context, int roomId) {
            boolean resetResult = true;
            if (context != null) {
                ContentResolver cr = context.getContentResolver();
                // Get information of the current room
                int curRoomId = getCurrentRoom(context);
                if (curRoomId != -1) {
                    // if curRoomId == -1 then there is no currently selected room
                    Log.d(LOG_TAG, "Reset current field of the room [roomId: " + curRoomId + "].");
                    ContentValues v = new ContentValues (1);
                    v.put(CURRENT_ROOM, 0);
                    int updatedRows = cr.update(CONTENT_URI, v, ROOM_ID + "=" + curRoomId, null);
                    // The two tests together mean any count other than 1; an old current id that
                    // no longer matches a row throws here before the new flag is set.
                    if (updatedRows > 1 || updatedRows == 0) {
                        Log.e(LOG_TAG, "Abnormal behavior. No row or more than one row updated.");
                        throw new IllegalStateException("Abnormal behavior. No row or more than one row updated.");
                    }
                }
                else {
                    Log.i(LOG_TAG, "There is no currently selected room.");
                }
                
                Log.d(LOG_TAG, "Set the room [roomId: " + roomId + "] as current.");
                ContentValues v = new ContentValues (1);
                v.put(CURRENT_ROOM, 1);
                // The new flag is set by room_id alone; if roomId matches no row the old flag is
                // already cleared when this throws, so getCurrentRoom then returns -1.
                int updatedRows = cr.update(CONTENT_URI, v, ROOM_ID + "=" + roomId, null);
                if (updatedRows > 1 || updatedRows == 0) {
                    Log.e(LOG_TAG, "Abnormal behavior. No row or more than one row updated.");
                    throw new IllegalStateException("Abnormal behavior. No row or more than one row updated.");
                }
            }
            else {
                Log.e(LOG_TAG, "The Context is NULL. setCurrentRoom failed.");
                resetResult = false;
            }
            return resetResult;
        }

        /**
         * Reads the icon column as text and parses it to an int; returns -1 for a null context, a
         * negative roomId, zero or several matching rows, a null value or a non-numeric value.
         */
        public static int getRoomIcon(Context context, int roomId) {
            int iconNum = -1;
            if (context != null && roomId >= 0) {
                ContentResolver cr = context.getContentResolver();
                Cursor c = null;
                try {
                    // Get the icon number of the room
                    c = cr.query (
                         CONTENT_URI,
                         new String[] {ICON},
                         ROOM_ID + "=" + roomId,
                         null,
                         null);
    
                    // The same exactly-one-row rule as getCurrentRoom; a duplicated room_id is
                    // treated like a missing one.
                    if (c != null && c.getCount() == 1 && c.moveToFirst()) {
                        String iconNumStr = c.getString(c.getColumnIndex(ICON));
                        if (iconNumStr != null) {
                            try {
                                iconNum = Integer.parseInt(iconNumStr);
                                // Returning inside the try still runs the finally block, so the
                                // cursor is closed on success as well.
                                return iconNum;
                            } catch (NumberFormatException nfe) {
                                // A non-numeric value leaves iconNum at -1 and falls through to
                                // the final log and return.
                                nfe.printStackTrace();
                            }
                        }
                        else {
                            Log.e(LOG_TAG, "There is no icon value in the Cursor.");
                        }
                    }
                    else {
                        Log.e(LOG_TAG, "Problem with the query of the current room.");
                    }
                }
                finally {
                    if (c != null) {
                        c.close();
                    }
                }
            }
            else {
                Log.e(LOG_TAG, "Bad parameters. getRoomIcon failed.");
            }
            // Reached on every failure path, so this message follows each more specific one logged
            // above.
            Log.e(LOG_TAG, "The icon is not extracted.");
            return iconNum;
        }

        /**
         * Returns false for a null context or a negative roomId without touching the table; an
         * update count other than 1 throws.
         */
        public static boolean setRoomIcon(Context context, int roomId, int iconNum) {
            boolean setIconResult = true;
            if (context != null && roomId >= 0) {
                ContentResolver cr = context.getContentResolver();
                Log.d(LOG_TAG, "Set the number of the icon for the room [roomId: " + roomId + "] as " + iconNum + ".");
                ContentValues v = new ContentValues (1);
                // Stored as decimal text, for example 12 becomes "12", which is the form
                // getRoomIcon parses back.
                String iconNumStr = Integer.toString(iconNum);
                v.put(ICON, iconNumStr);
                int updatedRows = cr.update(CONTENT_URI, v, ROOM_ID + "=" + roomId, null);
                if (updatedRows != 1) {
                    Log.e(LOG_TAG, "Abnormal behavior. No row or more than one row updated.");
                    throw new IllegalStateException("Abnormal behavior. No row or more than one row updated.");
                }
            }
            else {
                Log.e(LOG_TAG, "Bad parameters. setRoomIcon failed.");
                Log.e(LOG_TAG, "The icon is not set.");
                setIconResult = false;
            }
            return setIconResult;
        }


        /**
         * Returns the room_name of the one row with this room_id, or null on bad input or when
         * zero or several rows match; a stored null name also comes back as null, so null alone
         * does not say which case happened.
         */
        public static String getRoomName(Context context, int roomId) {
            if (context != null && roomId >= 0) {
                ContentResolver cr = context.getContentResolver();
                Cursor c = null;
                try {
                    // Get the name of the room
                    c = cr.query (
                         CONTENT_URI,
                         new String[] {ROOM_NAME},
                         ROOM_ID + "=" + roomId,
                         null,
                         null);
    
                    if (c != null && c.getCount() == 1 && c.moveToFirst()) {
                        String roomName = c.getString(c.getColumnIndex(ROOM_NAME));
                        // Returned from inside the try; the finally block still closes the cursor.
                        return roomName;
                    }
                    else {
                        Log.e(LOG_TAG, "Problem with the query of the current room.");
                    }
                }
                finally {
                    if (c != null) {
                        c.close();
                    }
                }
            }
            else {
                Log.e(LOG_TAG, "Bad parameters. getRoomName failed.");
            }
            Log.e(LOG_TAG, "The name is not extracted.");
            return null;
        }

        /**
         * A null name is rejected with false, but an empty string passes and is written as is; an
         * update count other than 1 throws.
         */
        public static boolean setRoomName(Context context, int roomId, String name) {
            boolean setNameResult = true;
            if (context != null && roomId >= 0 && name != null) {
                ContentResolver cr = context.getContentResolver();
                Log.d(LOG_TAG, "Set the name of the room [roomId: " + roomId + "] as " + name + ".");
                ContentValues v = new ContentValues (1);
                v.put(ROOM_NAME, name);
                int updatedRows = cr.update(CONTENT_URI, v, ROOM_ID + "=" + roomId, null);
                if (updatedRows != 1) {
                    Log.e(LOG_TAG, "Abnormal behavior. No row or more than one row updated.");
                    throw new IllegalStateException("Abnormal behavior. No row or more than one row updated.");
                }
            }
            else {
                Log.e(LOG_TAG, "Bad parameters. setRoomName failed.");
                Log.e(LOG_TAG, "The name is not set.");
                setNameResult = false;
            }
            return setNameResult;
        }
    }

    /**
     * Helpers over the devices table. Implementing both column interfaces makes CONTENT_URI,
     * NAME_TBL and ROOM_ID ambiguous, so every use of those names below is qualified with
     * DevicesColumns, while names found in only one interface, such as DEVICE_ID, resolve
     * directly.
     */
    public static class Devices
               implements DevicesColumns, RoomsColumns {
        
        /**
         * Generate a name for a new added device.
         * 
         * @param context
         * @param defaultDeviceName
         * @param devTypeName
         * @param roomId
         * @return the default name followed by the first free consequent number
         */
        protected static String getNextDeviceName(
                    Context context, 
                    String defaultDeviceName,
                    String devTypeName,
                    int roomId) {
            // Builds defaultDeviceName, a space and the lowest number from 1 to n not already
            // used, where n counts the devices of this type in this room; when 1 to n are all
            // taken it appends n+1. A null context returns defaultDeviceName with no number.
            if (context != null) {
                ContentResolver cr = context.getContentResolver();
                
                String deviceName = null;
                
                Cursor crDevices = null;
    
                // Stays 1 when the room holds no device of this type, giving for example "Main Box
                // 1".
                int consequentNum = 1;
                try {
                    // Only rows in the same room with the same type name count; the type is bound
                    // as an argument and the room id is concatenated.
                    crDevices = cr.query(
                            DevicesColumns.CONTENT_URI,
                            new String [] {DEVICE_ID, DEVICE_NAME},
                            DevicesColumns.ROOM_ID + "=" + roomId + " AND " +
                                    DEVICE_TYPE_NAME + "=?",
                            new String [] {String.valueOf(devTypeName)}, 
                            DEVICE_ID + " ASC");
                    
                    if (crDevices != null && crDevices.getCount() > 0) {
                        ArrayList<Integer> deviceNameNumbers = new ArrayList<Integer>(crDevices.getCount());
                        while (crDevices.moveToNext()) {
                            String tmpDevName = crDevices.getString(crDevices.getColumnIndex(DEVICE_NAME));
                            // Splits at the last space, so a default name that contains spaces
                            // still matches: "Main Box 4" gives the prefix "Main Box" and the
                            // suffix "4".
                            int numberIndx = tmpDevName.lastIndexOf(" ");
                            if (numberIndx != -1) {
                                String tmpDevNameFirstPart = tmpDevName.substring(0, numberIndx);
                                // Rows whose name no longer starts with the default are skipped
                                // here, but they still count in getCount, which bounds the search
                                // below.
                                if (!defaultDeviceName.equals(tmpDevNameFirstPart)) {
                                    Log.i(LOG_TAG, "The found device [deviceName : " + tmpDevNameFirstPart + " ]" +
                                                   " does not correspond" +
                                                   " to the original [deviceName : " + defaultDeviceName + " ]." +
                                                   " Skip it.");
                                    continue;
                                }
                                tmpDevName = tmpDevName.substring(numberIndx + 1);
                                int tmpConsequentNum;
                                try {
                                    // A suffix that is not an integer, such as "Main Box x", is
                                    // logged and ignored, so that row claims no number.
                                    tmpConsequentNum = Integer.parseInt(tmpDevName);
                                    deviceNameNumbers.add(tmpConsequentNum);
                                } catch (NumberFormatException nfe) {
                                    nfe.printStackTrace();
                                    Log.i(LOG_TAG, "Continue.");
                                }
                            }
                            else {
                                Log.i(LOG_TAG, "The substring with the consequent number in the name is not found. Continue.");
                            }
                        }
                        
                        // Find a "hole" in the consequent numbers of the device names
                        // They are kept in the deviceNameNumbers array
                        int empty = -1;
                        // Checking 1 to count is enough, since count rows can hold at most count
                        // distinct numbers. Examples: names 1 and 3 in two rows give 2; names 1
                        // and 2 give 3; names 1 and 2 plus one skipped row give 3. contains(i)
                        // boxes i to Integer, so the comparison is by value.
                        for (int i = 1; i <= crDevices.getCount(); i++) {
                            if (!deviceNameNumbers.contains(i)) {
                                empty = i;
                                break;
                            }
                        }
                        if (empty == -1) {
                            Log.d(LOG_TAG, "No empty numbers among device names.");
                            // All of 1 to count are taken, so the next number is count plus one.
                            consequentNum = crDevices.getCount() + 1;
                        }
                        else {
                            Log.d(LOG_TAG, "The empty number for the device name is " + empty);
                            consequentNum = empty;
                        }
                    }
                    else {
                        Log.i(LOG_TAG, "The empty Cursor of devices in the room" +
                                       " [roomId: " + roomId + "] for" + 
                                        " the device type [device type: " + devTypeName + "].");
                    }
                    
                    // Built for both the empty and the non-empty cursor; the finally block still
                    // closes the cursor after this return.
                    deviceName = defaultDeviceName + " " + consequentNum;
                    Log.i(LOG_TAG, "As the device name returns " + 
                            defaultDeviceName + "].");
                    return deviceName;
                }
                finally {
                    if(crDevices != null) {
                        crDevices.close();
                    }
                }
            }
            else {
                Log.e(LOG_TAG, "The Context is NULL. getNextDeviceName failed.");
                Log.i(LOG_TAG, "As the device name returns " + 
                        defaultDeviceName + ".");
                // Without a context no names can be read, so the default comes back without a
                // number.
                return defaultDeviceName;
            }
        }
        
        /**
         * Returns the order of a new device in the Devices Entities List.
         * Always 0.
         * 
         * @param context
         * @param roomId
         * @return the order of the new device
         */
        protected static int getNextAfterLastDeviceOrder(Context context, int roomId) {
            return 0;
        }

        /**
         * Inserts a new device with a generated name into the devices table.
         * 
         * @return the URI of the inserted row or null
         */
        public static Uri insertDevice(
                Context context,
                int deviceId, 
                String defaultDeviceName, 
                String devTypeName,
                String devBrand,
                boolean currDev, 
                boolean selected,
                int roomId) {
            // Stays null when the context is null; otherwise it holds whatever the resolver's
            // insert returns.
            Uri uri = null;
            
            Log.d(LOG_TAG, "Insert the device into " + DevicesColumns.CONTENT_URI.toString());
            if (context != null) {
                ContentResolver cr = context.getContentResolver();
                
                String name;
                // Only values that are present are put, so a null type name or brand leaves those
                // columns out of the insert instead of writing null.
                ContentValues cv = new ContentValues ();
                cv.put(DEVICE_ID, deviceId);
                if (devTypeName != null) {
                    // Computed before the insert, so the new device is not counted among the
                    // existing names it is numbered against.
                    name = getNextDeviceName(context, defaultDeviceName, devTypeName, roomId);
                    cv.put(DEVICE_NAME, name);
                    cv.put(DEVICE_TYPE_NAME, devTypeName);
                }
                else {
                    Log.i(LOG_TAG, "The device type name is NULL." +
                    " Can't add device_name" + " and" +
                    " device_type_name" + "fields in the table.");
                }
                if (devBrand != null) {
                    cv.put(DEVICE_BRAND, devBrand);
                }
                else {
                    Log.i(LOG_TAG, "The device brand is NULL." +
                    " Can't add device_brand" + "field in the table.");
                }

                int order = getNextAfterLastDeviceOrder(context, roomId);
                cv.put(ORDER, order);
                // Booleans are stored as 1 or 0 to match the =1 selection that getCurrentDevice
                // uses.
                cv.put(CURRENT_DEVICE, currDev ? 1 : 0);
                cv.put(SELECTED, selected ? 1 : 0);
                // Qualified so the value lands in room_key and not in the rooms table's room_id
                // name.
                cv.put(DevicesColumns.ROOM_ID, roomId);
                uri = cr.insert(DevicesColumns.CONTENT_URI, cv);
            }
            else {
                Log.e(LOG_TAG, "The Context is NULL. insertDevice failed.");
            }
            return uri;
        }
        
        /**
         * Removes every devices row with this device_id in any room and returns the count, 0 for a
         * null context; only the devices table is touched, so brand-name and network-remote rows
         * need their own delete helpers.
         */
        public static int deleteDevice(Context context, int deviceId) {
            if (context != null) {
                ContentResolver cr = context.getContentResolver();
                int deletedRows = cr.delete(DevicesColumns.CONTENT_URI,
                                            DEVICE_ID + "=" + deviceId,
                                            null);
                Log.i(LOG_TAG, deletedRows + " rows are deleted from " + DevicesColumns.CONTENT_URI);
                return deletedRows;
            }
            else {
                Log.e(LOG_TAG, "The Context is NULL. deleteDevice failed.");
            }
            return 0;
        }
        
        /**
         * Clears the flag on the room's current device, then sets it on deviceId. roomId only
         * decides which device is cleared, since both updates select by device_id alone. Returns
         * false only for a null context; an update count other than 1 throws.
         */
        public static boolean setCurrentDevice(Context context, int deviceId, int roomId) {
            boolean setResult = true;
            if (context != null) {
                ContentResolver cr = context.getContentResolver();
                // Get the current device
                int curDevId = getCurrentDevice(context, roomId);
                if (curDevId != -1) {
                    Log.d(LOG_TAG, "Reset current field of the device [deviceId: " + curDevId + "].");
                    ContentValues v = new ContentValues (1);
                    v.put(CURRENT_DEVICE, 0);
                    int updatedRows = cr.update(DevicesColumns.CONTENT_URI, v, DEVICE_ID + "=" + curDevId, null);
                    if (updatedRows > 1 || updatedRows == 0) {
                        Log.e(LOG_TAG, "Abnormal behavior. No row or more than one row updated" +
                                    " [updatedRows: " + updatedRows + "].");
                        throw new IllegalStateException("Abnormal behavior. No row or more than one row updated" +
                        " [updatedRows: " + updatedRows + "].");
                    }
                }
                else {
                    Log.i(LOG_TAG, "There is no currently selected device in the room" +
                                   " [roomId: " + roomId + "].");
                }
                
                Log.d(LOG_TAG, "Set the device [deviceId: " + deviceId + "]" +
                        " as the current" +
                        " in the room [roomId: " + roomId + "].");
                ContentValues v = new ContentValues (1);
                v.put(CURRENT_DEVICE, 1);
                // If deviceId appears in rows of several rooms, this updates them all and then
                // throws on the count.
                int updatedRows = cr.update(DevicesColumns.CONTENT_URI, v, DEVICE_ID + "=" + deviceId, null);
                if (updatedRows > 1 || updatedRows == 0) {
                    Log.e(LOG_TAG, "Abnormal behavior. No row or more than one row updated" +
                                    " [updatedRows: " + updatedRows + "].");
                    throw new IllegalStateException("Abnormal behavior. No row or more than one row updated" +
                    " [updatedRows: " + updatedRows + "].");
                }
            }
            else {
                Log.e(LOG_TAG, "The Context is NULL. setCurrentDevice failed.");
                setResult = false;
            }
            return setResult;
        }
        
        /**
         * Get the current device ID.
         * 
         * @param context
         * @param roomId
         * @return the current device ID or -1
         */
        public static int getCurrentDevice(Context context, int roomId) {
            // Stays -1 unless exactly one device in roomId has current_device set to 1.
            int curDevId = -1;
            if (context != null) {
                ContentResolver cr = context.getContentResolver();
                // Get the current device of the room
                Cursor crDevices = null;
                try {
                    crDevices = cr.query (
                                    DevicesColumns.CONTENT_URI,
                                    new String[] {DEVICE_ID},
                                    DevicesColumns.ROOM_ID + "=" + roomId + " AND " + 
                                    CURRENT_DEVICE + "=1",
                                    null,
                                    null);

                    if (crDevices != null && 
                        crDevices.getCount() == 1 &&
                        crDevices.moveToFirst()) {
                        curDevId = crDevices.getInt(crDevices.getColumnIndex(DEVICE_ID));
                        Log.d(LOG_TAG, "[devId: " + curDevId + "]" +
                                    " is the current device in the room" +
                                    " [roomId: " + roomId + "].");
                        // Returned from inside the try; the finally block still closes the cursor.
                        return curDevId;
                    }
                    else {
                        Log.e(LOG_TAG, "Problem with the query of the current device in the room" +
                                        " [roomId: " + roomId + "]." +
                                        " getCurrentDevice failed.");
                    }
                }
                finally {
                    if (crDevices != null) {
                        crDevices.close();
                    }
                }
            }
            else {
                Log.e(LOG_TAG, "The Context is NULL. getCurrentDevice failed.");
            }
            return curDevId;
        }
    }

    /**
     * Helpers that write a device's default favorite channels; entries are built in memory as
     * ChannelInfo and inserted one row each.
     */
    public static class FavoriteChannels
               implements FavoriteChannelsColumns {

        /**
         * Mutable holder for one channel's number, name and icon text, copied field by field into
         * a row by fillDefaultFavoriteChannels.
         */
        protected static class ChannelInfo {
            
            public String channelNumber;
            public String channelName;
            public String channelIcon;
            
            public ChannelInfo(String chnNumber, String chnName, String chnIcon) {
                channelNumber = chnNumber;
                channelName = chnName;
                channelIcon = chnIcon;
            }
            
            @Override
            public String toString() {
                // Replacing a null name here is a side effect of toString; because
                // fillDefaultFavoriteChannels logs each entry before it reads channelName, a null
                // name is stored as an empty string rather than null.
                if (channelName == null) {
                    Log.e(LOG_TAG, "The default" +
                                   " [number: " + channelNumber + "] " + 
                                    " channel name is NULL.");
                    channelName = "";
                }
                return "[channel name: " + channelName + "]; [channel number: " + channelNumber + "].";
            }
        }
        
        /**
         * Returns the list of default favorite channels.
         * No defaults are generated, so it is always null.
         * 
         * @return the default favorite channels or null
         */
        protected static ArrayList<ChannelInfo> getDefaultFavoriteChannels(
                                                                      Context context,
                                                                      String devTypeName, 
                                                                      String devBrand) {
            return null;
        }
        
        /**
         * Appends fifteen entries to channels when devBrand equals one of the listed strings, each
         * group picking its own numbering array; the literal-first equals calls let a null or
         * unmatched devBrand fall through and leave the list unchanged.
         */
        private static void setKoreaSettopChannel(ArrayList<ChannelInfo> channels, String devBrand) { 
            if(("LG U+").equals(devBrand) 
                       || ("U+").equals(devBrand)
                       || ("MyLGTV").equals(devBrand)
                       ) {
                // Numbers are paired by position with the fixed names in setKoreaSettopNumber, so
                // reordering this array changes which name each number gets; the trailing comma
                // adds no element, keeping the length at 15.
                String[] ch = new String[]{
                        "5", "7", "26", "9", "14",
                        "11", "24", "73", "74", "17",
                        "25", "75", "32", "31", "50",

                };
                setKoreaSettopNumber(channels, ch);
            }
            else if(("olleh TV").equals(devBrand) 
                           || ("SkyLife").equals(devBrand) 
                           || ("Olleh-Skylife").equals(devBrand)
                           || ("Qook TV").equals(devBrand) 
                           || ("Qook-SkyLife").equals(devBrand)
                           ) {
                String[] ch = new String[]{
                               "5", "7", "31", "9", "3",
                               "11", "24", "44", "42", "45",
                               "23", "46", "62", "65", "53",

                   };
                setKoreaSettopNumber(channels, ch);
            }
            else if(("SK Broadband").equals(devBrand) 
                            || ("SK BTV").equals(devBrand)
                            || ("SKBtv").equals(devBrand)
                            ) {
                String[] ch = new String[]{
                           "5", "7", "20", "9", "1",
                           "11", "24", "67", "65", "17",
                           "25", "75", "34", "33", "41",
                   };
                setKoreaSettopNumber(channels, ch);
            }
        }
        /**
         * Adds nothing unless ch has exactly 15 entries, so an array of any other length is
         * skipped rather than failing on an index; entry k takes ch[k] as its number.
         */
        private static void setKoreaSettopNumber(ArrayList<ChannelInfo> channels, String[] ch) { 
            if(ch.length == 15){
                channels.add(new ChannelInfo(ch[0], "SBS", "text://SBS"));
                channels.add(new ChannelInfo(ch[1], "KBS2", "text://KBS2"));
                channels.add(new ChannelInfo(ch[2], "OBS", "text://OBS"));
                
                channels.add(new ChannelInfo(ch[3], "KBS1", "text://KBS1"));
                channels.add(new ChannelInfo(ch[4], "EBS", "text://EBS"));
                channels.add(new ChannelInfo(ch[5], "MBC", "text://MBC"));
              
                channels.add(new ChannelInfo(ch[6], "YTN", "text://YTN"));
                channels.add(new ChannelInfo(ch[7], "MBC DramaNet", "text://MBC DramaNet"));
                channels.add(new ChannelInfo(ch[8], "KBS Drama", "text://KBS Drama"));
                
                channels.add(new ChannelInfo(ch[9], "tvN", "text://tvN"));
                channels.add(new ChannelInfo(ch[10], "NesY", "text://NesY"));
                channels.add(new ChannelInfo(ch[11], "SBS Plus", "text://SBS Plus"));
             
                channels.add(new ChannelInfo(ch[12], "OCN", "text://OCN"));
                channels.add(new ChannelInfo(ch[13], "CH CGV", "text://CH CGV"));
                channels.add(new ChannelInfo(ch[14], "SBS ESPN", "text://SBS ESPN"));
            }
        }

        /**
         * Fills the favorite channels table with the default set
         * for the provided device ID.
         * 
         * @return true if the default set was generated
         */
        public static boolean fillDefaultFavoriteChannels(Context context,
                                                          int deviceId,
                                                          String devTypeName, 
                                                          String devBrand) {
            // Becomes true once a non-null list has been walked, even if some inserts failed; with
            // the null that getDefaultFavoriteChannels returns, the method inserts nothing and
            // returns false.
            boolean resultAddition = false;
            ArrayList<ChannelInfo> defChannels = getDefaultFavoriteChannels(context, devTypeName, devBrand);
            
            ContentResolver resolver = context.getContentResolver();
            Uri insertedRows = null;
            if (defChannels != null) {
                for (int i = 0; i < defChannels.size(); i++) {
                    Log.d(LOG_TAG, "Insert the favorite channel " + defChannels.get(i).toString() + " for" +
                    " the device [deviceId: " + deviceId + "] into " + CONTENT_URI);
                    ContentValues cv = new ContentValues(5);
                    cv.put(CHANNEL_NUMBER, defChannels.get(i).channelNumber);
                    cv.put(CHANNEL_NAME, defChannels.get(i).channelName);
                    cv.put(ICON, defChannels.get(i).channelIcon);
                    cv.put(DEVICE_ID, deviceId);
                    // The list index becomes the channel's position, so the first default is
                    // stored with order 0.
                    cv.put(ORDER, i);
                    // A null URI from the resolver is logged and the loop goes on, so one failed
                    // row does not stop the rest.
                    insertedRows = resolver.insert(CONTENT_URI, cv);
                    if (insertedRows == null) {
                        Log.e(LOG_TAG, "Failed to insert the row.");
                    }
                }
                resultAddition = true;
                defChannels.clear();
            }
            else {
                Log.e(LOG_TAG, "The default favorite channels were not generated. It's NULL.");
            }
            return resultAddition;
        }
    }

    /**
     * Helpers for brand names stored per device and language; rows are found by the device_id and
     * lang_id pair.
     */
    public static class BrandNames
               implements BrandNamesColumns {
        
        public static Uri insertBrandName(Context context,
                int deviceId,
                String languageId,
                String brandName) {
            
            Uri uri = null;
            
            Log.d(LOG_TAG, "Insert the brand name into " + CONTENT_URI.toString() +
                            " for the device [device ID : " + deviceId + " ].");
            if (context != null) {
                ContentResolver cr = context.getContentResolver();
                
                ContentValues cv = new ContentValues ();
                cv.put(DEVICE_ID, deviceId);
                // When languageId or brandName is null the row is still inserted with device_id
                // only, so a non-null URI does not mean a brand name was stored.
                if (languageId != null && brandName != null) {
                    cv.put(LANG_ID, languageId);
                    cv.put(BRAND_NAME, brandName);
                }
                else {
                    Log.i(LOG_TAG, "The language ID or the brand name is NULL." +
                                   " Can't add the brand name.");
                }
                uri = cr.insert(CONTENT_URI, cv);
            }
            else {
                Log.e(LOG_TAG, "The Context is NULL. insertBrandName failed.");
            }
            return uri;
        }
        
        /**
         * Returns the brand name for one device and language, or null for a null context, a null
         * languageId, or zero or several matching rows; the language is bound as an argument and
         * the device id concatenated.
         */
        public static String getBrandName(Context context, String languageId, int deviceId) {
            String brandName = null;
            
            if (context != null) {
                ContentResolver cr = context.getContentResolver();
                
                if (languageId != null) {
                    Cursor crBrandName = null;
                    try {
                        crBrandName = cr.query(
                                CONTENT_URI,
                                new String [] {BRAND_NAME},
                                LANG_ID + "=? AND " +
                                                          DEVICE_ID + "=" + deviceId,
                                new String [] {languageId}, 
                                null);
                        
                        if (crBrandName != null && 
                            crBrandName.getCount() == 1 &&
                            crBrandName.moveToFirst()) {
                            brandName = crBrandName.getString(crBrandName.getColumnIndex(BRAND_NAME));
                            Log.d(LOG_TAG, "[brand name : " + brandName + " ]" +
                                        " for the [devId : " + deviceId + "]" +
                                        " and [language : " + languageId + " ].");
                            // Returned from inside the try; the finally block still closes the
                            // cursor.
                            return brandName;
                        }
                        else {
                            Log.e(LOG_TAG, "Problem with the query of the brand name" +
                                            " for the [devId : " + deviceId + "]" +
                                            " and [language : " + languageId + " ]." +
                                            " getBrandName failed.");
                        }
                    }
                    finally {
                        if(crBrandName != null) {
                            crBrandName.close();
                        }
                    }
                }
                else {
                    Log.i(LOG_TAG, "The language ID is NULL. Can't get the brand name.");
                }
            }
            else {
                Log.e(LOG_TAG, "The Context is NULL. getBrandName failed.");
            }
            
            return brandName;
        }
        
        /**
         * Removes the rows for deviceId in every language and returns how many went, 0 for a null
         * context.
         */
        public static int deleteBrandsForDevice(Context context, int deviceId) {
            if (context != null) {
                ContentResolver cr = context.getContentResolver();
                int deletedRows = cr.delete(CONTENT_URI,
                        DEVICE_ID + "=" + deviceId,
                        null);
                Log.i(LOG_TAG, deletedRows + " rows are deleted from " + CONTENT_URI);
                return deletedRows;
            }
            else {
                Log.e(LOG_TAG, "The Context is NULL. deleteBrandsForDevice failed.");
            }
            return 0;
        }
    }

    /**
     * Insert and delete helpers for network remote rows, which can be removed either by uuid or by
     * device id.
     */
    public static class WiFiRemoteTvInfo
    implements WiFiRemoteTvInfoColumns {

        public static Uri insertWiFiRemote(Context context,
                String uuid,
                String password,
                int deviceId) {

            Uri uri = null;
            
            Log.d(LOG_TAG, "Insert the device into " + CONTENT_URI.toString());
            // deviceId -1 is rejected, the same value getCurrentDevice returns when it finds no
            // device, so passing that result straight in creates no row.
            if (context != null && deviceId != -1 && uuid != null && password != null) {
                ContentResolver cr = context.getContentResolver();
                
                ContentValues cv = new ContentValues ();
                cv.put(UUID, uuid);
                cv.put(PASSWORD, password);
                cv.put(DEVICE_ID, deviceId);
                uri = cr.insert(CONTENT_URI, cv);
            }
            else {
                Log.e(LOG_TAG, "Bad parameters. insertWiFiRemote failed.");
            }
            return uri;
        }
        
        /**
         * Deletes by uuid bound as a selection argument and returns the deleted count, 0 when the
         * context or uuid is null.
         */
        public static int deleteWiFiRemote(Context context, String uuid) {
            if (context != null && uuid != null) {
                ContentResolver cr = context.getContentResolver();
                int deletedRows = cr.delete(CONTENT_URI,
                        UUID + "=?",
                        new String [] {uuid});
                Log.i(LOG_TAG, deletedRows + " rows are deleted from " + CONTENT_URI);
                return deletedRows;
            }
            else {
                Log.e(LOG_TAG, "Bad parameters. deleteWiFiRemote failed.");
            }
            return 0;
        }

        /**
         * Deletes every row whose device_id matches, whatever its uuid, and returns how many, 0
         * for a null context.
         */
        public static int deleteWiFiRemote(Context context, int deviceID) {
            if (context != null) {
                ContentResolver cr = context.getContentResolver();
                int deletedRows = cr.delete(CONTENT_URI,
                        DEVICE_ID + "=" + deviceID,
                        null);
                Log.i(LOG_TAG, deletedRows + " rows are deleted from " + CONTENT_URI);
                return deletedRows;
            }
            else {
                Log.e(LOG_TAG, "Bad parameters. deleteWiFiRemote failed.");
            }
            return 0;
        }
    }
}
