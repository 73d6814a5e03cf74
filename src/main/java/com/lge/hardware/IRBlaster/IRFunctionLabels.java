/*
 * Holds display strings for remote-control functions, grouped by device kind in this order: TV,
 * set-top box, audio, DVD, projector and air conditioner. The class has no methods or state, and
 * every field is a public static final String. The compiler therefore copies each value into any
 * class that reads it, so a changed value reaches callers only after they are recompiled. Many
 * groups reuse the same text, so comparing labels with equals cannot tell which group a label came
 * from.
 */
package com.lge.hardware.IRBlaster;

/**
 * Constant strings for use in callbacks to be used as labels to generate buttons
 * 
 */
public class IRFunctionLabels {

    /**
     * The TV group starts here. For the functions it shares with the STB group, such as POWER,
     * MUTE, the digits and the cursor keys, the values are identical, so only the suffix of the
     * field name separates them.
     */
    public static final String IR_FUNCTION_LABEL_POWER_TV = "POWER";
    public static final String IR_FUNCTION_LABEL_POWER_ON_TV = "POWER ON";
    public static final String IR_FUNCTION_LABEL_POWER_OFF_TV = "POWER OFF";
    /**
     * Each up and down pair differs only in its trailing + or - character, as in "CHANNEL +" and
     * "CHANNEL -", so any trimming or splitting of labels must keep that last token.
     */
    public static final String IR_FUNCTION_LABEL_CHANNEL_UP_TV = "CHANNEL +";
    public static final String IR_FUNCTION_LABEL_CHANNEL_DOWN_TV = "CHANNEL -";
    public static final String IR_FUNCTION_LABEL_VOLUME_UP_TV = "VOLUME +";
    public static final String IR_FUNCTION_LABEL_VOLUME_DOWN_TV = "VOLUME -";
    public static final String IR_FUNCTION_LABEL_MUTE_TV = "MUTE";
    /**
     * Digit labels are DIGIT, a space and the number. The TV list runs 1 to 9, then 0, then DIGIT
     * 11 and DIGIT 12 further down; no DIGIT 10 is defined in this class.
     */
    public static final String IR_FUNCTION_LABEL_DIGIT_1_TV = "DIGIT 1";
    public static final String IR_FUNCTION_LABEL_DIGIT_2_TV = "DIGIT 2";
    public static final String IR_FUNCTION_LABEL_DIGIT_3_TV = "DIGIT 3";
    public static final String IR_FUNCTION_LABEL_DIGIT_4_TV = "DIGIT 4";
    public static final String IR_FUNCTION_LABEL_DIGIT_5_TV = "DIGIT 5";
    public static final String IR_FUNCTION_LABEL_DIGIT_6_TV = "DIGIT 6";
    public static final String IR_FUNCTION_LABEL_DIGIT_7_TV = "DIGIT 7";
    public static final String IR_FUNCTION_LABEL_DIGIT_8_TV = "DIGIT 8";
    public static final String IR_FUNCTION_LABEL_DIGIT_9_TV = "DIGIT 9";
    public static final String IR_FUNCTION_LABEL_DIGIT_0_TV = "DIGIT 0";
    /**
     * The parentheses and the comma are part of the value, so storing labels as comma-separated
     * text would split this one in two.
     */
    public static final String IR_FUNCTION_LABEL_LAST_TV = "LAST (CHANNEL, RECALL)";
    public static final String IR_FUNCTION_LABEL_DELIMITER_TV = "DELIMITER";
    /**
     * The four colour keys have identical values in the TV, STB and DVD groups.
     */
    public static final String IR_FUNCTION_LABEL_RED_TV = "RED";
    public static final String IR_FUNCTION_LABEL_GREEN_TV = "GREEN";
    public static final String IR_FUNCTION_LABEL_YELLOW_TV = "YELLOW";
    public static final String IR_FUNCTION_LABEL_BLUE_TV = "BLUE";
    public static final String IR_FUNCTION_LABEL_EXIT_TV = "EXIT";
    public static final String IR_FUNCTION_LABEL_BACK_TV = "BACK";
    public static final String IR_FUNCTION_LABEL_HOME_TV = "HOME";
    public static final String IR_FUNCTION_LABEL_MENU_TV = "MENU";
    public static final String IR_FUNCTION_LABEL_CURSOR_UP_TV = "CURSOR UP";
    public static final String IR_FUNCTION_LABEL_CURSOR_DOWN_TV = "CURSOR DOWN";
    public static final String IR_FUNCTION_LABEL_CURSOR_LEFT_TV = "CURSOR LEFT";
    public static final String IR_FUNCTION_LABEL_CURSOR_RIGHT_TV = "CURSOR RIGHT";
    public static final String IR_FUNCTION_LABEL_MENU_SELECT_TV = "MENU SELECT (OK)";
    public static final String IR_FUNCTION_LABEL_DIGIT_11_TV = "DIGIT 11";
    public static final String IR_FUNCTION_LABEL_DIGIT_12_TV = "DIGIT 12";
    /**
     * These satellite values are upper case, while the numbered satellite labels below use mixed
     * case, as in "COM SAT" against "Comm Sat 1". A case-sensitive match between the two sets
     * therefore fails.
     */
    public static final String IR_FUNCTION_LABEL_DTV_TV = "DTV";
    public static final String IR_FUNCTION_LABEL_BS_TV = "BROADCAST SAT";
    public static final String IR_FUNCTION_LABEL_CS_TV = "COM SAT";
    public static final String IR_FUNCTION_LABEL_CS2_TV = "COM SAT2";

    /**
     * Twelve labels follow, each the prefix "Broadcast Sat " plus a number from 1 to 12, so the
     * number is the last space-separated token, for example 10 in "Broadcast Sat 10".
     */
    public static final String IR_FUNCTION_LABEL_JAPAN_BS_1_TV = "Broadcast Sat 1";
    public static final String IR_FUNCTION_LABEL_JAPAN_BS_2_TV = "Broadcast Sat 2";
    public static final String IR_FUNCTION_LABEL_JAPAN_BS_3_TV = "Broadcast Sat 3";
    public static final String IR_FUNCTION_LABEL_JAPAN_BS_4_TV = "Broadcast Sat 4";
    public static final String IR_FUNCTION_LABEL_JAPAN_BS_5_TV = "Broadcast Sat 5";
    public static final String IR_FUNCTION_LABEL_JAPAN_BS_6_TV = "Broadcast Sat 6";
    public static final String IR_FUNCTION_LABEL_JAPAN_BS_7_TV = "Broadcast Sat 7";
    public static final String IR_FUNCTION_LABEL_JAPAN_BS_8_TV = "Broadcast Sat 8";
    public static final String IR_FUNCTION_LABEL_JAPAN_BS_9_TV = "Broadcast Sat 9";
    public static final String IR_FUNCTION_LABEL_JAPAN_BS_10_TV = "Broadcast Sat 10";
    public static final String IR_FUNCTION_LABEL_JAPAN_BS_11_TV = "Broadcast Sat 11";
    public static final String IR_FUNCTION_LABEL_JAPAN_BS_12_TV = "Broadcast Sat 12";

    /**
     * This set follows the same 1-to-12 pattern with the prefix "Comm Sat ". A startsWith check
     * for "Comm Sat 1" also matches "Comm Sat 10", "Comm Sat 11" and "Comm Sat 12".
     */
    public static final String IR_FUNCTION_LABEL_JAPAN_CS_1_TV = "Comm Sat 1";
    public static final String IR_FUNCTION_LABEL_JAPAN_CS_2_TV = "Comm Sat 2";
    public static final String IR_FUNCTION_LABEL_JAPAN_CS_3_TV = "Comm Sat 3";
    public static final String IR_FUNCTION_LABEL_JAPAN_CS_4_TV = "Comm Sat 4";
    public static final String IR_FUNCTION_LABEL_JAPAN_CS_5_TV = "Comm Sat 5";
    public static final String IR_FUNCTION_LABEL_JAPAN_CS_6_TV = "Comm Sat 6";
    public static final String IR_FUNCTION_LABEL_JAPAN_CS_7_TV = "Comm Sat 7";
    public static final String IR_FUNCTION_LABEL_JAPAN_CS_8_TV = "Comm Sat 8";
    public static final String IR_FUNCTION_LABEL_JAPAN_CS_9_TV = "Comm Sat 9";
    public static final String IR_FUNCTION_LABEL_JAPAN_CS_10_TV = "Comm Sat 10";
    public static final String IR_FUNCTION_LABEL_JAPAN_CS_11_TV = "Comm Sat 11";
    public static final String IR_FUNCTION_LABEL_JAPAN_CS_12_TV = "Comm Sat 12";

    /**
     * The prefix here is "Comm Sat2 ", with the 2 joined to Sat. Splitting on spaces gives three
     * tokens, for example Comm, Sat2 and 5.
     */
    public static final String IR_FUNCTION_LABEL_JAPAN_CS2_1_TV = "Comm Sat2 1";
    public static final String IR_FUNCTION_LABEL_JAPAN_CS2_2_TV = "Comm Sat2 2";
    public static final String IR_FUNCTION_LABEL_JAPAN_CS2_3_TV = "Comm Sat2 3";
    public static final String IR_FUNCTION_LABEL_JAPAN_CS2_4_TV = "Comm Sat2 4";
    public static final String IR_FUNCTION_LABEL_JAPAN_CS2_5_TV = "Comm Sat2 5";
    public static final String IR_FUNCTION_LABEL_JAPAN_CS2_6_TV = "Comm Sat2 6";
    public static final String IR_FUNCTION_LABEL_JAPAN_CS2_7_TV = "Comm Sat2 7";
    public static final String IR_FUNCTION_LABEL_JAPAN_CS2_8_TV = "Comm Sat2 8";
    public static final String IR_FUNCTION_LABEL_JAPAN_CS2_9_TV = "Comm Sat2 9";
    public static final String IR_FUNCTION_LABEL_JAPAN_CS2_10_TV = "Comm Sat2 10";
    public static final String IR_FUNCTION_LABEL_JAPAN_CS2_11_TV = "Comm Sat2 11";
    public static final String IR_FUNCTION_LABEL_JAPAN_CS2_12_TV = "Comm Sat2 12";

    // STB
    public static final String IR_FUNCTION_LABEL_POWER_STB = "POWER";
    /**
     * The STB group starts with the POWER line above. It repeats the TV values for power, channel,
     * volume, mute, digits 0 to 9, colour and cursor keys, but has no DIGIT 11, DIGIT 12 or
     * satellite labels.
     */
    public static final String IR_FUNCTION_LABEL_POWER_ON_STB = "POWER ON";
    public static final String IR_FUNCTION_LABEL_POWER_OFF_STB = "POWER OFF";
    public static final String IR_FUNCTION_LABEL_CHANNEL_UP_STB = "CHANNEL +";
    public static final String IR_FUNCTION_LABEL_CHANNEL_DOWN_STB = "CHANNEL -";
    public static final String IR_FUNCTION_LABEL_VOLUME_UP_STB = "VOLUME +";
    public static final String IR_FUNCTION_LABEL_VOLUME_DOWN_STB = "VOLUME -";
    public static final String IR_FUNCTION_LABEL_MUTE_STB = "MUTE";
    public static final String IR_FUNCTION_LABEL_DIGIT_1_STB = "DIGIT 1";
    public static final String IR_FUNCTION_LABEL_DIGIT_2_STB = "DIGIT 2";
    public static final String IR_FUNCTION_LABEL_DIGIT_3_STB = "DIGIT 3";
    public static final String IR_FUNCTION_LABEL_DIGIT_4_STB = "DIGIT 4";
    public static final String IR_FUNCTION_LABEL_DIGIT_5_STB = "DIGIT 5";
    public static final String IR_FUNCTION_LABEL_DIGIT_6_STB = "DIGIT 6";
    public static final String IR_FUNCTION_LABEL_DIGIT_7_STB = "DIGIT 7";
    public static final String IR_FUNCTION_LABEL_DIGIT_8_STB = "DIGIT 8";
    public static final String IR_FUNCTION_LABEL_DIGIT_9_STB = "DIGIT 9";
    public static final String IR_FUNCTION_LABEL_DIGIT_0_STB = "DIGIT 0";
    public static final String IR_FUNCTION_LABEL_LAST_STB = "LAST (CHANNEL, RECALL)";
    public static final String IR_FUNCTION_LABEL_DELIMITER_STB = "DELIMITER";
    public static final String IR_FUNCTION_LABEL_RED_STB = "RED";
    public static final String IR_FUNCTION_LABEL_GREEN_STB = "GREEN";
    public static final String IR_FUNCTION_LABEL_YELLOW_STB = "YELLOW";
    public static final String IR_FUNCTION_LABEL_BLUE_STB = "BLUE";
    public static final String IR_FUNCTION_LABEL_EXIT_STB = "EXIT";
    public static final String IR_FUNCTION_LABEL_BACK_STB = "BACK";
    public static final String IR_FUNCTION_LABEL_MENU_STB = "MENU";
    public static final String IR_FUNCTION_LABEL_GUIDE_STB = "GUIDE";
    public static final String IR_FUNCTION_LABEL_HOME_STB = "HOME";
    /**
     * The field name says DVR while the value says "PVR MENU", so searching field names and
     * searching label text need different words.
     */
    public static final String IR_FUNCTION_LABEL_DVR_MENU_STB = "PVR MENU";
    public static final String IR_FUNCTION_LABEL_QUICK_SKIP_STB = "QUICK SKIP";
    /**
     * PLAY, STOP, PAUSE, REWIND and FAST FORWARD have the same text in the STB, audio and DVD
     * groups. RECORD exists only in this group.
     */
    public static final String IR_FUNCTION_LABEL_PLAY_STB = "PLAY";
    public static final String IR_FUNCTION_LABEL_STOP_STB = "STOP";
    public static final String IR_FUNCTION_LABEL_PAUSE_STB = "PAUSE";
    public static final String IR_FUNCTION_LABEL_REWIND_STB = "REWIND";
    public static final String IR_FUNCTION_LABEL_FASTFORWARD_STB = "FAST FORWARD";
    public static final String IR_FUNCTION_LABEL_RECORD_STB = "RECORD";
    public static final String IR_FUNCTION_LABEL_CURSOR_UP_STB = "CURSOR UP";
    public static final String IR_FUNCTION_LABEL_CURSOR_DOWN_STB = "CURSOR DOWN";
    public static final String IR_FUNCTION_LABEL_CURSOR_LEFT_STB = "CURSOR LEFT";
    public static final String IR_FUNCTION_LABEL_CURSOR_RIGHT_STB = "CURSOR RIGHT";
    public static final String IR_FUNCTION_LABEL_MENU_SELECT_STB = "MENU SELECT (OK)";

    // Audio
    public static final String IR_FUNCTION_LABEL_POWER_AUDIO = "POWER";
    /**
     * The audio group starts with the POWER line above and has no channel, digit or cursor labels.
     * Its MODE field holds "INPUT", the same text as the projector's INPUT field.
     */
    public static final String IR_FUNCTION_LABEL_POWER_ON_AUDIO = "POWER ON";
    public static final String IR_FUNCTION_LABEL_POWER_OFF_AUDIO = "POWER OFF";
    public static final String IR_FUNCTION_LABEL_VOLUME_UP_AUDIO = "VOLUME +";
    public static final String IR_FUNCTION_LABEL_VOLUME_DOWN_AUDIO = "VOLUME -";
    public static final String IR_FUNCTION_LABEL_MUTE_AUDIO = "MUTE";
    public static final String IR_FUNCTION_LABEL_MODE_AUDIO = "INPUT";
    /**
     * The value contains a slash and " | " and equals the DVD eject label, so treating | as a
     * separator yields two parts.
     */
    public static final String IR_FUNCTION_LABEL_EJECT_AUDIO = "OPEN/CLOSE | EJECT";
    public static final String IR_FUNCTION_LABEL_PLAY_AUDIO = "PLAY";
    public static final String IR_FUNCTION_LABEL_STOP_AUDIO = "STOP";
    public static final String IR_FUNCTION_LABEL_PAUSE_AUDIO = "PAUSE";
    public static final String IR_FUNCTION_LABEL_REWIND_AUDIO = "REWIND";
    public static final String IR_FUNCTION_LABEL_FASTFORWARD_AUDIO = "FAST FORWARD";
    public static final String IR_FUNCTION_LABEL_SKIP_NEXT_AUDIO = "SKIP FORWARD";
    public static final String IR_FUNCTION_LABEL_SKIP_PREVIOUS_AUDIO = "SKIP REVERSE";

    // DVD
    public static final String IR_FUNCTION_LABEL_POWER_DVD = "POWER";
    /**
     * The DVD group has power and volume labels but no mute, channel or digit labels. It adds
     * colour keys, navigation, a title menu, SAP, eject and subtitle.
     */
    public static final String IR_FUNCTION_LABEL_POWER_ON_DVD = "POWER ON";
    public static final String IR_FUNCTION_LABEL_POWER_OFF_DVD = "POWER OFF";
    public static final String IR_FUNCTION_LABEL_VOLUME_UP_DVD = "VOLUME +";
    public static final String IR_FUNCTION_LABEL_VOLUME_DOWN_DVD = "VOLUME -";
    public static final String IR_FUNCTION_LABEL_RED_DVD = "RED";
    public static final String IR_FUNCTION_LABEL_GREEN_DVD = "GREEN";
    public static final String IR_FUNCTION_LABEL_YELLOW_DVD = "YELLOW";
    public static final String IR_FUNCTION_LABEL_BLUE_DVD = "BLUE";
    public static final String IR_FUNCTION_LABEL_PLAY_DVD = "PLAY";
    public static final String IR_FUNCTION_LABEL_STOP_DVD = "STOP";
    public static final String IR_FUNCTION_LABEL_PAUSE_DVD = "PAUSE";
    public static final String IR_FUNCTION_LABEL_REWIND_DVD = "REWIND";
    public static final String IR_FUNCTION_LABEL_FASTFORWARD_DVD = "FAST FORWARD";
    public static final String IR_FUNCTION_LABEL_SKIP_NEXT_DVD = "SKIP FORWARD";
    public static final String IR_FUNCTION_LABEL_SKIP_PREVIOUS_DVD = "SKIP REVERSE";

    public static final String IR_FUNCTION_LABEL_CURSOR_UP_DVD = "CURSOR UP";
    public static final String IR_FUNCTION_LABEL_CURSOR_DOWN_DVD = "CURSOR DOWN";
    public static final String IR_FUNCTION_LABEL_CURSOR_LEFT_DVD = "CURSOR LEFT";
    public static final String IR_FUNCTION_LABEL_CURSOR_RIGHT_DVD = "CURSOR RIGHT";
    public static final String IR_FUNCTION_LABEL_MENU_SELECT_DVD = "MENU SELECT (OK)";
    public static final String IR_FUNCTION_LABEL_BACK_DVD = "BACK";
    public static final String IR_FUNCTION_LABEL_MENU_DVD = "MENU";
    public static final String IR_FUNCTION_LABEL_TITLE_DVD = "TITLE (TOP) MENU";
    public static final String IR_FUNCTION_LABEL_HOME_DVD = "HOME";
    /**
     * The field named AUDIO holds "SAP", which the air-conditioner MODE3 field also holds.
     */
    public static final String IR_FUNCTION_LABEL_AUDIO_DVD = "SAP";

    public static final String IR_FUNCTION_LABEL_EJECT_DVD = "OPEN/CLOSE | EJECT";
    public static final String IR_FUNCTION_LABEL_SUBTITLE_DVD = "SUBTITLE";

    // Projector
    public static final String IR_FUNCTION_LABEL_POWER_PROJECTOR = "POWER";
    /**
     * The projector group starts with the POWER line above and has no volume, digit or transport
     * labels.
     */
    public static final String IR_FUNCTION_LABEL_POWER_ON_PROJECTOR = "POWER ON";
    public static final String IR_FUNCTION_LABEL_POWER_OFF_PROJECTOR = "POWER OFF";

    public static final String IR_FUNCTION_LABEL_CURSOR_UP_PROJECTOR = "CURSOR UP";
    public static final String IR_FUNCTION_LABEL_CURSOR_DOWN_PROJECTOR = "CURSOR DOWN";
    public static final String IR_FUNCTION_LABEL_CURSOR_LEFT_PROJECTOR = "CURSOR LEFT";
    public static final String IR_FUNCTION_LABEL_CURSOR_RIGHT_PROJECTOR = "CURSOR RIGHT";
    public static final String IR_FUNCTION_LABEL_MENU_SELECT_PROJECTOR = "MENU SELECT (OK)";
    public static final String IR_FUNCTION_LABEL_BACK_PROJECTOR = "BACK";
    public static final String IR_FUNCTION_LABEL_MENU_PROJECTOR = "MENU";
    public static final String IR_FUNCTION_LABEL_INPUT_PROJECTOR = "INPUT";
    /**
     * These values use mixed case, and "Focus|Autofocus" has a vertical bar with no spaces around
     * it, while the eject labels use " | " with spaces.
     */
    public static final String IR_FUNCTION_LABEL_AUTO_FOCUS_PROJECTOR = "Focus|Autofocus";
    public static final String IR_FUNCTION_LABEL_KEYSTONE_PROJECTOR = "Keystone";
    public static final String IR_FUNCTION_LABEL_BLACKSCREEN_PROJECTOR = "Blackscreen";
    public static final String IR_FUNCTION_LABEL_SCREEN_SIZE_PROJECTOR = "Screen Size";

    // Aircon
    public static final String IR_FUNCTION_LABEL_POWER_AIRCON = "POWER";
    /**
     * The air-conditioner group starts with the POWER line above. None of its values names a
     * temperature, fan or swing function, so only the field name tells which function is meant.
     */
    public static final String IR_FUNCTION_LABEL_POWER_ON_AIRCON = "POWER ON";
    public static final String IR_FUNCTION_LABEL_POWER_OFF_AIRCON = "POWER OFF";
    /**
     * These hold the same strings as the audio and DVD skip fields, so
     * IR_FUNCTION_LABEL_TEMP_UP_AIRCON.equals(IR_FUNCTION_LABEL_SKIP_NEXT_DVD) is true.
     */
    public static final String IR_FUNCTION_LABEL_TEMP_UP_AIRCON = "SKIP FORWARD";
    public static final String IR_FUNCTION_LABEL_TEMP_DOWN_AIRCON = "SKIP REVERSE";
    /**
     * FAN holds "BLUE", which equals the blue colour-key label in the TV, STB and DVD groups.
     */
    public static final String IR_FUNCTION_LABEL_FAN_AIRCON = "BLUE";
    public static final String IR_FUNCTION_LABEL_FAN_UP_AIRCON = "PAGE -";
    public static final String IR_FUNCTION_LABEL_FAN_DOWN_AIRCON = "FAVORITE";
    /**
     * The four PIP values are assigned to horizontal swing, vertical swing, sleep and turbo in the
     * order INPUT, ON, MULTI, OFF. None of them appears in another group of this class.
     */
    public static final String IR_FUNCTION_LABEL_HORIZONTAL_SWING_AIRCON = "PIP INPUT";
    public static final String IR_FUNCTION_LABEL_VERTICAL_SWING_AIRCON = "PIP ON";
    public static final String IR_FUNCTION_LABEL_SLEEP_AIRCON = "PIP MULTI";
    public static final String IR_FUNCTION_LABEL_TURBO_AIRCON = "PIP OFF";
    /**
     * MODE1 to MODE5 hold five unrelated labels. Of these, only "SAP" also appears elsewhere in
     * the class, and "DISPLAY (INFO | OSD)" contains both parentheses and a vertical bar.
     */
    public static final String IR_FUNCTION_LABEL_MODE1_AIRCON = "DISPLAY (INFO | OSD)";
    public static final String IR_FUNCTION_LABEL_MODE2_AIRCON = "FORMAT (ASPECT)";
    public static final String IR_FUNCTION_LABEL_MODE3_AIRCON = "SAP";
    public static final String IR_FUNCTION_LABEL_MODE4_AIRCON = "SURROUND";
    public static final String IR_FUNCTION_LABEL_MODE5_AIRCON = "RANDOM";

}
