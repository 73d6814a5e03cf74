/*
 * Defines the library's result codes and their display text. getString maps each defined code to
 * fixed text and any other value to "Unknown"; for example, getString(5) gives "Unknown". The gap
 * between FAILURE and BLOCKED holds no codes.
 */
package com.lge.hardware.IRBlaster;

/**
 * Result codes of the IRBlaster operations.
 */
public class ResultCode {
    /** The operation succeeded. */
    public static final int SUCCESS = 0;

    /** The operation failed. */
    public static final int FAILURE = 1;

    /** The operation is blocked, e.g. deleting a device that has a room assigned. */
    public static final int BLOCKED = 17;

    /** The use of the IR blaster is not allowed by policy. */
    public static final int IR_BLASTER_NOT_ALLOWED = 18;

    /**
     * Translate result code into string.
     *
     * @param resultCode The result code.
     * @return The text of the code, "Unknown" for a code that is not defined here.
     */
    public static String getString(int resultCode) {
        switch (resultCode) {
            case SUCCESS:                return "Success";
            case FAILURE:                return "Failure";
            case BLOCKED:                return "Blocked";
            case IR_BLASTER_NOT_ALLOWED: return "IR blaster is not allowed";
        }
        // Any undefined value ends up here, including a raw control-service code passed in without
        // conversion.
        return "Unknown";
    }
}
