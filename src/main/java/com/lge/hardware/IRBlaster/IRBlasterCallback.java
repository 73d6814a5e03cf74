/*
 * Callback reporting readiness, failure codes, newly assigned device ids and learning results.
 */
package com.lge.hardware.IRBlaster;

public interface IRBlasterCallback {
    public void IRBlasterReady();
    public void failure(int errorCode);
    public void newDeviceId(int deviceId);
    public void learnIRCompleted(int result);
}
