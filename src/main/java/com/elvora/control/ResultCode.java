package com.elvora.control;

/**
 * <b>ResultCode class</b>
 * <p>The {@link com.elvora.control.ResultCode} class defines result codes to be used
 * among control component interfaces.</p>
 */
public class ResultCode 
{
	 /**
	 * The result is Success.
	 */
	 public final static int SUCCESS = 0;
	 
	 
	 /**
	  * The operation resulted in error.
	  */
	public final static int ERROR = 1;
	
	/**
	 * Unable to found the requested function.
	 */
	public final static int NOTFOUND = 2;
	
	/**
	 * Function is not implemented.
	 */
	public final static int NOTIMPLEMENTED = 3;
	
	/**
	 * Control device is busy.
	 */
	public final static int BUSY = 4;
	
	/**
	 * Duplicate operation.
	 */
	public final static int DUPLICATE = 5;
	
	/*
	 * Invalid session ID in QuickSet learning
	 */
	public final static int INVALID_SESSION = 6;
	
	/*
	 * Out of memory in firmware
	 */
	public final static int OUT_OF_MEMORY = 7;
	
	/*
	 * Maximum device has reached
	 */
	public final static int MAXIMUN_DEVICES_REACHED = 8;
	
	/*
	 * SmartControl service is not ready
	 */
	public final static int SERVICES_NOT_READY = 9;
	
	/*
	 * Invalid Authentication key passed from the application for SmartControl service initialization
	 */
	public final static int INVALID_AUTHENTICATION_KEY = 10;
	
	/*
	 * Error on opening database from the application for SmartControl service initialization
	 */
	public final static int ERROROPENINGDATABASE = 11;
	
	/*
	 * IR Learning is Failed
	 */
	public final static int IRLEARNING_FAILED = 12;
	
	/*
	 * IR Learning is Timed Out
	 */
	public final static int IRLEARNING_TIMEOUT = 13;
	
	/*
	 * IR Learning is Aborted
	 */
	public final static int IRLEARNING_ABORTED = 14;
	
	/*
	 * Maximum Learned Functions Allowed Has Reached
	 */
	public final static int MAXIMUN_LEARNCODES_REACHED = 15;
	
	/*
	 * Model Search is Locked
	 */
	public final static int MODEL_SEARCH_LOCKED = 16;
	
	/*
	 * Firmware update is in progress
	 */	
	public final static int FIRMWAREUPDATE_INPROGRESS = 17;
	
	/*
	 * Invalid firmware data
	 */	
	public final static int FIRMWAREUPDATE_INVALIDDATA = 18;
	
	/*
	 * Invalid secure flash load command
	 */	
	public final static int FIRMWAREUPDATE_INVALIDCOMMAND = 19;
	
	/*
	 * Bad memory
	 */	
	public final static int FIRMWAREUPDATE_MEMORYERROR = 20;
	
	/*
	 * Firmware update timed out
	 */	
	public final static int FIRMWAREUPDATE_TIMEOUT = 21;
	
	/* Failed to authenticate user for online access. */
	public final static int FAILEDTOAUTHENTICATEONLINEACCESS = 22;
	
	/* Online service is not available. */
	public final static int ONLINESERVICEISNOTAVAILABLE = 23;
	
	/* Online code is not supported. */
	public final static int ONLINECODENOTSUPPORTED = 24;
	
	/* Online access is denied. */
	public final static int ONLINEACCESSDENIED = 25;
	
	/* Online parameters are invalid. */
	public final static int ONLINEINVALIDPARAMETERS = 26;
	
	/* Online access limit has reached. */
	public final static int ONLINEACCESSLIMITHASREACHED = 27;
	
	/* IR port is disabled. */
	public final static int IR_PORT_DISABLED = 28;
	
	/* Partial Configuration is imported */
	public final static int PARTIAL_CONFIG_IMPORTED = 29;
	
	/* Configuration device is imported and learned data has been deleted */
	public final static int CONFIG_DEVICEIMPORTED_LEARNEDDATADELETED = 30;
	
	/* Configuration device is deleted, codeset is not found */
	public final static int CONFIG_DEVICEDELETED_CODESETNOTFOUND = 31;
	
	/* Configuration of customized device with learned data is deleted  */
	public final static int CONFIG_DEVICEDELETED_LEARNEDDATAONLY = 32;
	
	// QuickSet codes
	
	/* QuickSet Services Not Activated */
	public final static int QUICKSETSERVICESNOTACTIVATED = -1;
		
	/* QuickSet Services Not Registered */
	public final static int QUICKSETSERVICESNOTREGISTERED = -2;
	
	/**
	 * Returns display text for a result code and never returns null. The same int values arrive as
	 * plain ints in callbacks such as updateFinished and learnIRCompleted, so changing a
	 * constant's value changes its meaning for every peer.
	 */
	public static String getString(int errorcode)
	{
		// Every case is a compile-time constant, so two codes given the same value stop this
		// switch from compiling.
		switch(errorcode)
		{
			// NOTIMPLEMENTED (3) and BUSY (4) have no case and fall through to the final "Error".
			// They therefore read the same as ERROR (1).
			case SUCCESS:                                 return "Success";
			case ERROR:	                                  return "Error"; 
			case NOTFOUND:                                return "Not found";
			
			case DUPLICATE:                               return "Duplcate";
			case INVALID_SESSION:                         return "Invalid Session ID";
			case OUT_OF_MEMORY:                           return "Out of Memory in UEI Blaster";
			case MAXIMUN_DEVICES_REACHED:                 return "Maximum Devices Allowed Has Reached";
			case MAXIMUN_LEARNCODES_REACHED:              return "Maximum Learned Functions Allowed Has Reached";
			case SERVICES_NOT_READY:                      return "Quickset Services are not ready";
			case INVALID_AUTHENTICATION_KEY:              return "Invalid Authentication Key";
			case ERROROPENINGDATABASE:                    return "Error on opening Database";
			case IRLEARNING_FAILED:                       return "IR Learning is Failed";
			case IRLEARNING_TIMEOUT:                      return "IR Learning is Timed Out";
			case IRLEARNING_ABORTED:                      return "IR Learning is Aborted";
			
			case MODEL_SEARCH_LOCKED:                     return "Model Search is Locked";
			case FIRMWAREUPDATE_INPROGRESS:               return "Firmware update is in progress";
			
			case FIRMWAREUPDATE_INVALIDDATA:              return "Invalid firmware data";
			case FIRMWAREUPDATE_INVALIDCOMMAND:           return "Invalid secure flash load command";
			case FIRMWAREUPDATE_MEMORYERROR:              return "Bad memory";
			case FIRMWAREUPDATE_TIMEOUT:                  return "Firmware update timed out";
			
			// These two codes are negative, outside the 0 to 32 range of the others. They still
			// resolve through this same switch.
			case QUICKSETSERVICESNOTACTIVATED:            return "Quickset Services Not Activated";
			case QUICKSETSERVICESNOTREGISTERED:           return "Quickset Services Not Registered";
			
			case FAILEDTOAUTHENTICATEONLINEACCESS:        return "Failed to authenticate user for online access.";
			case ONLINESERVICEISNOTAVAILABLE:             return "Online service is not available.";
			case ONLINECODENOTSUPPORTED:                  return "Online code is not supported.";
			case ONLINEACCESSDENIED:                      return "Online access is denied.";
			case ONLINEINVALIDPARAMETERS:                 return "Online parameters are invalid.";
			case ONLINEACCESSLIMITHASREACHED:             return "Online access limit has reached.";
	
			case IR_PORT_DISABLED:                        return "IR Port is disabled.";
			
			case PARTIAL_CONFIG_IMPORTED:                 return "Partial configuration is imported!";
			
			// The text describes the outcome for the device, not the constant name. The device is
			// back to default functions because its learned data was deleted.
			case CONFIG_DEVICEIMPORTED_LEARNEDDATADELETED: return "Device has restored to default functions.";
			case CONFIG_DEVICEDELETED_CODESETNOTFOUND:     return "Device codeset is not found in DB.";
			case CONFIG_DEVICEDELETED_LEARNEDDATAONLY:     return "Customized device with learned data is deleted.";
		}
		
		// Any code without a case, including values outside every defined range, gets this generic
		// text. The text is identical to ERROR's, so callers cannot tell them apart from the
		// string alone.
		return "Error";
	}
}
