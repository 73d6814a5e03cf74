package com.elvora.control;

/**
 * <b>RegionCode class</b>
 * <p>The {@link com.elvora.control.RegionCode} class defines the region code used
 * by code database for location-based device control codes.</p>
 * 
 */

public class RegionCode
{
  /** Region code for USA. */  	
  public final static int USA = 1;
  
  /** Region code for Europe. */  	
  public final static int EUROPE = 2;
  
  /** Region code for Middle East and Africa. */  	
  public final static int MIDDLEEAST_AFERICA = 3; //Middle East + Africa
  
  /** Region code for Asia Pacific. */  	
  public final static int ASIAPACIFIC = 4;
  
  /** Region code for Latin America. */  	
  public final static int LATINAMERICA = 5;
  
  /** Region code for Korea. */  	
  public final static int KOREA = 6;
  
  /** Region code for Japan. */  	
  public final static int JAPAN = 7;
  
  /** Region code for China. */  	
  public final static int CHINA = 8;
  
  /** Region code for Australia and Oceania. */  	
  public final static int AUSTRALIA_OCEANIA = 9; //Australia + Oceania;
  
  /** Region code for Russia. */  	
  public final static int RUSSIA = 10;
  
}
