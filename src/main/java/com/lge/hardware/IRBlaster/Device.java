/*
 * Holds the description of one IR-controlled device: display names, brand, model, type name,
 * numeric id, function ids and key functions. It also derives a localized display name for the
 * device. fillLocalizedName first stores the given name in both origName and transName. It then
 * asks getTitle for a matching title string from the com.lge.qremote package. If the whole name
 * has no match, it retries with the text before the last space and appends the trailing part.
 * getTitle returns null whenever the package, the type or the string can't be resolved, and
 * transName then keeps the original name.
 */
package com.lge.hardware.IRBlaster;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Device {
    private static String TAG = "Device";

    public String Name = "";
    public String Brand = "";
    public String Model = "";
    public String DeviceTypeName = "";
    public int Id = 0;
    public int[] Functions = null;
    public String Tag = "";
    public List<IRFunction> KeyFunctions = new ArrayList<IRFunction>();

    // to store original and translated name for the device.
    public String origName = "";
    /**
     * Display name: equal to origName unless a localized title was found.
     */
    public String transName = "";

    /**
     * The functions array and keyFunctions list are stored by reference, not copied, so later
     * changes by the caller show in this device; passing null replaces the default empty list with
     * null.
     */
    public Device(String name, String brand, String model, String deviceTypeName,
            int id, int[] functions, String tag, List<IRFunction> keyFunctions) {
        Name = name;
        Brand = brand;
        Model = model;
        DeviceTypeName = deviceTypeName;
        Id = id;
        Functions = functions;
        Tag = tag;
        KeyFunctions = keyFunctions;
    }

    /*
     * Function to require internal resources with names from ID strings of the QRemote application
     * Returns: a String of the corresponding title or null if there is no corresponding title for
     * a given device type If com.lge.qremote package can not be found, the function returns null.
     */
    private String getTitle(String deviceTypeName, Context ctx) {
        String pckName = "com.lge.qremote";
        PackageManager pckMng = ctx.getPackageManager();
        Resources resrces = null;

        try {
            // Throws NameNotFoundException when the package is not installed, in which case no
            // lookup happens and null is returned.
            resrces = pckMng.getResourcesForApplication(pckName);
        } catch (PackageManager.NameNotFoundException e1) {
            Log.w(TAG, "com.lge.qremote package can not be found, string resources won't be extracted.");
            return null;
        }

        if (resrces != null) {
            // These are separate ifs, but they compare against distinct constants, so at most one
            // sets id; equals is case-sensitive, so "tv" matches nothing.
            int id = -1;

            if (DeviceTypes.TV.equals(deviceTypeName))
                id = resrces.getIdentifier("title_tv_chck", "string", pckName);
            if (DeviceTypes.IPTV.equals(deviceTypeName))
                id = resrces.getIdentifier("title_iptv_chck", "string", pckName);
            if (DeviceTypes.MISC_AUDIO.equals(deviceTypeName))
                id = resrces.getIdentifier("title_audio_chck", "string", pckName);
            if (DeviceTypes.AIRCON.equals(deviceTypeName))
                id = resrces.getIdentifier("title_aircon_chck", "string", pckName);
            if (DeviceTypes.DVD.equals(deviceTypeName))
                id = resrces.getIdentifier("title_dvd_chck", "string", pckName);
            if (DeviceTypes.BLURAY.equals(deviceTypeName))
                id = resrces.getIdentifier("title_bluray_chck", "string", pckName);
            if (DeviceTypes.PROJECTOR.equals(deviceTypeName))
                id = resrces.getIdentifier("title_projector_chck", "string", pckName);

            // getIdentifier returns 0 when no string of that name exists in the package, which
            // skips the lookup; a NotFoundException from getString also falls through to the null
            // return below.
            if (id != 0) {
                String resStr = null;
                try {
                    resStr = resrces.getString(id);
                    if (resStr != null) {
                        Log.i(TAG, "The resource is obtained : " + resStr);
                        return resStr;
                    } else {
                        Log.w(TAG, "The resource string is not found. It's the edited device name.");
                    }
                } catch (Resources.NotFoundException e) {
                    // That's OK. Just return null.
                }
            }
        }

        Log.d(TAG, "There is no matched title for this device { " + deviceTypeName + " }. Return null.");
        return null;
    }

    public void fillLocalizedName(Context ctx, String deviceName) {
        if (deviceName != null) {
            this.origName = deviceName;
            this.transName = deviceName;
            Log.i(TAG, "Localizing name of the device: " + deviceName);

            String tmpDevName = deviceName;
            // The whole name is tried first, so a name equal to a type constant, such as "TV", is
            // translated directly.
            String devNameLoc = getTitle(tmpDevName, ctx);

            if (devNameLoc != null) {
                Log.i(TAG, "Translated name of the device: " + devNameLoc);
                this.transName = devNameLoc;
            } else {
                // Only the last space is tried: "Video Projector 3" gives index 15, base "Video
                // Projector" and suffix " 3" with its leading space kept, so transName becomes the
                // projector title plus " 3"; "TV 2 b" tries "TV 2" and stays untranslated.
                int numberIndx = deviceName.lastIndexOf(" ");
                if (numberIndx != -1) {

                    tmpDevName = deviceName.substring(0, numberIndx);
                    String tmpDevNumber = deviceName.substring(numberIndx);

                    devNameLoc = getTitle(tmpDevName, ctx);

                    if (devNameLoc != null) {
                        Log.i(TAG, "Translated name of the device: " + devNameLoc);
                        this.transName = devNameLoc + tmpDevNumber;
                    }
                } else {
                    Log.i(TAG, "The substring with the consequent number in the name is not found. Finish.");
                }
            }
        } else {
            // A null name leaves origName and transName unchanged.
            Log.w(TAG, "The device name is NULL. fillLocalizedName failed.");
        }
    }; // Function to fill localized name for device
}; // Device class
