/*
 * Stand-in for the settings app's string resources, as getResourcesForApplication returns them:
 * the device type titles, the IR policy text and the default room's name.
 */
package com.lge.qremote;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class SettingsResources extends android.content.res.Resources {
    private static final int FIRST_ID = 0x7f0e0000;
    private static final List<String> NAMES = Arrays.asList("title_tv_chck", "title_iptv_chck",
            "title_audio_chck", "title_aircon_chck", "title_dvd_chck", "title_bluray_chck",
            "title_projector_chck", "ir_3rdapp_mdm_policy", SettingsProvider.DEFAULT_ROOM_NAME);
    private static final String[] TEXTS = {"Television", "Set-top box", "Audio system",
            "Air conditioner", "DVD player", "Blu-ray player", "Projector",
            "The security policy does not allow apps to use the IR blaster.", "Living room"};

    public SettingsResources(Context context) {
        super(context.getAssets(), context.getResources().getDisplayMetrics(),
                context.getResources().getConfiguration());
    }

    /**
     * Only a bare name with type "string" and package "com.lge.qremote" matches; Android also
     * resolves a full "package:type/entry" name without those arguments, which gives 0 here.
     */
    @Override
    public int getIdentifier(String name, String defType, String defPackage) {
        int index = NAMES.indexOf(name);
        return ("string".equals(defType) && "com.lge.qremote".equals(defPackage) && index >= 0)
                ? FIRST_ID + index : 0;
    }

    @Override
    public String getString(int id) throws NotFoundException {
        int index = id - FIRST_ID;
        if (index < 0 || index >= TEXTS.length) {
            throw new NotFoundException("String resource ID #0x" + Integer.toHexString(id));
        }
        return TEXTS[index];
    }
}
