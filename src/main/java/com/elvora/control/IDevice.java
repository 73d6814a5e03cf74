package com.elvora.control;

/**
 * <p><b>IDevice Instance data Object</b>
 */

public interface IDevice 
{
    /**
     * Returns device type code.
     *
     * @return The device type code.
     * 
     * @see  com.elvora.control.Device.DeviceTypes
     * 
     */
    Device.DeviceTypes getType();
    
    /**
     * Returns device type name.
     *
     * @return The device type name.
     * 
     */
    String getDeviceTypeName();
    
    /**
     * Returns device brand name.
     *
     * @return The device brand name.
     * 
     */
    String getBrand();
    
    /**
     * Returns device model name.
     *
     * @return The device model name.
     * 
     */
    String getModel();
    
    /**
     * Returns device name.
     *
     * @return The device name.
     * 
     */
    String getName();
    
    /**
     * Returns the id of this device. 
     *
     * @return The device id.
     * 
     */
    int getId();
    
    /**
     * Returns device version.
     *
     * @return The device version string.
     * 
     */
    String getVersion();
	
}
