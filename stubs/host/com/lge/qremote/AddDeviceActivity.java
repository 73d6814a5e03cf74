/*
 * Stand-in for the settings app's ADD_DEVICE screen (com.lge.qremote.intent.action.ADD_DEVICE):
 * it registers a device of the asked type in the control-service stand-in with the labels of
 * that type, inserts its row into the settings provider, broadcasts DeviceAdded with its id, and
 * finishes. Where no type is asked, where a person would pick one, it takes a TV.
 */
package com.lge.qremote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elvora.control.Service;
import com.lge.hardware.IRBlaster.DeviceTypes;
import com.lge.hardware.IRBlaster.IRFunctionLabels;
import com.lge.qremote.settings.provider.QRemoteSettingsContract;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class AddDeviceActivity extends Activity {
    public static final String ACTION = "com.lge.qremote.intent.action.ADD_DEVICE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String category = getIntent().getStringExtra("openSdkDeviceCategory");
        if (category == null) category = DeviceTypes.TV;
        int roomId = getIntent().getIntExtra("openSdkRoomId", -1);
        int deviceId = Service.current().addDevice(category, "", "", labels(category));
        QRemoteSettingsContract.Devices.insertDevice(this, deviceId, category, category, null,
                false, false, roomId);
        sendBroadcast(new Intent("com.lge.qremote.action.DeviceAdded")
                .putExtra("openSdkDeviceId", deviceId));
        finish();
    }

    /** The IRFunctionLabels of a device type, told by the suffix of the constants' names. */
    static String[] labels(String category) {
        String suffix = DeviceTypes.TV.equals(category) ? "_TV"
                : DeviceTypes.IPTV.equals(category) ? "_STB"
                : DeviceTypes.MISC_AUDIO.equals(category) ? "_AUDIO"
                : DeviceTypes.AIRCON.equals(category) ? "_AIRCON"
                : DeviceTypes.PROJECTOR.equals(category) ? "_PROJECTOR"
                : (DeviceTypes.DVD.equals(category) || DeviceTypes.BLURAY.equals(category)) ? "_DVD"
                : null;
        List<String> labels = new ArrayList<String>();
        for (Field field : IRFunctionLabels.class.getFields()) {
            if (suffix == null || !field.getName().endsWith(suffix)) continue;
            try {
                labels.add((String) field.get(null));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return labels.toArray(new String[0]);
    }
}
