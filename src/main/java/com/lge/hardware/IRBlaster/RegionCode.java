package com.lge.hardware.IRBlaster;

/**
 * The Class RegionCode.
 */
public class RegionCode {
    /** The Constant USA. */
    public static final int USA = 1;
    
    /** The Constant EUROPE. */
    public static final int EUROPE = 2;
    
    /** The Constant MIDDLEEAST_AFERICA. */
    public static final int MIDDLEEAST_AFERICA = 3;
    
    /** The Constant ASIAPACIFIC. */
    public static final int ASIAPACIFIC = 4;
    
    /** The Constant LATINAMERICA. */
    public static final int LATINAMERICA = 5;
    
    /** The Constant KOREA. */
    public static final int KOREA = 6;
    
    /** The Constant JAPAN. */
    public static final int JAPAN = 7;
    
    /** The Constant CHINA. */
    public static final int CHINA = 8;
    
    /** The Constant AUSTRALIA_OCEANIA. */
    public static final int AUSTRALIA_OCEANIA = 9;
    
    /** The Constant RUSSIA. */
    public static final int RUSSIA = 10;
}
