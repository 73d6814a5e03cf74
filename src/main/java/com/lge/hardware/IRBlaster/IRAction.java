/*
 * Holds one IR action: a device id, a function id and a duration.
 */
package com.lge.hardware.IRBlaster;

public class IRAction {
    public int DeviceId;
    public int Function;
    public int Duration;

    public IRAction(int deviceId, int functionId, int duration) {
        DeviceId = deviceId;
        Function = functionId;
        Duration = duration;
    }
}
