package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class AirConDevice.
 */
public class AirConDevice implements Parcelable,IDevice {
  
  /** The Name. */
  public String Name = "";
  
  /** The Brand. */
  public String Brand = "";
  
  /** The Model. */
  public String Model = "";
  
  /** The Device type name. */
  public String DeviceTypeName = "";
  
  /** The Version. */
  public String Version = "";
  
  /** The Id. */
  public int Id = 0;
  
  /** The List of air con functions. */
  public List<AirConFunction> AirConFunctions = new ArrayList<AirConFunction>();
  
  /** The Device type. */
  public Device.DeviceTypes DeviceType = Device.DeviceTypes.AirConDevice;
       
  /**
   * Instantiates a new air con device.
   */
  public AirConDevice() {
    
  }
  
  /**
   * Instantiates a new air con device.
   *
   * @param in the in
   */
  protected AirConDevice(Parcel in) {
    readFromParcel(in);
  }
  
  /* (non-Javadoc)
   * @see android.os.Parcelable#describeContents()
   */
  public int describeContents() {
    return 0;
  }

  /**
   * Gets the function by id.
   *
   * @param id the id
   * @return the function by id
   */
  public AirConFunction getFunctionById(int id) {
    // Returns the first function whose Id matches and skips null entries. Returns null if the list
    // is null or nothing matches.
    AirConFunction retVal = null;
    
    if (this.AirConFunctions != null) {
      for (AirConFunction func : this.AirConFunctions) {
        if (func != null ) {
          if(func.Id == id)
          {
            retVal = func;
            break;
          }
        }
      }
    }
    
    return retVal;
  }
  
  /* (non-Javadoc)
   * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
   */
  public void writeToParcel(Parcel dest, int flags) {
  }
  
  /**
   * Read from parcel.
   *
   * @param in the in
   */
  public void readFromParcel(Parcel in) {
    // Fields must be read in this order to match the parcel layout: Id, five strings, a count,
    // then the function array.
    try {
      Id = in.readInt();
      Name = in.readString();
      Brand = in.readString();
      Model = in.readString();
      DeviceTypeName = in.readString();
      Version = in.readString();
      // The count only decides whether an array follows. The number of functions added comes from
      // the array itself.
      int count = in.readInt();
      
      if (count > 0) {
        try {
          Parcelable[] items = in.readParcelableArray(AirConFunction.class.getClassLoader());
          if (items != null) {
            for (Parcelable p : items) {
              // Items are appended to the existing list, so reading into an already filled device
              // adds to its functions. A non-AirConFunction item throws, which stops adding at
              // that point.
              AirConFunctions.add((AirConFunction)p);
            }
          }
        }
        catch(Exception ex)
        {
          ex.printStackTrace();
        }
      }  
    }
    catch(Exception ex)
    {
      // No exception leaves this method. Fields read before a failure keep their new values, and
      // the rest keep their previous ones.
      ex.printStackTrace();
    }
  }
  
  /**
   * Creator.
   */
  public static final Parcelable.Creator<AirConDevice> CREATOR = new Parcelable.Creator<AirConDevice>() {
    public AirConDevice createFromParcel(Parcel in) {
        return new AirConDevice(in);
    }
 
    public AirConDevice[] newArray(int size) {
        return new AirConDevice[size];
    }
  };
   
  /* 
   * (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    return Name;
  }
  
  /** (non-Javadoc)
 * @see com.elvora.control.IDevice#getName()
 */
@Override
 public String getName() {
    return Name;
  }
  
  /* (non-Javadoc)
   * @see com.elvora.control.IDevice#getBrand()
   */
  @Override
  public String getBrand() {
    return Brand;
  }
  
  /* (non-Javadoc)
   * @see com.elvora.control.IDevice#getModel()
   */
  @Override
  public String getModel() {
    return Model;
  } 
  
  /* (non-Javadoc)
   * @see com.elvora.control.IDevice#getDeviceTypeName()
   */
  @Override
  public String getDeviceTypeName()
  {
  	return this.DeviceTypeName;
  }
  
  /* (non-Javadoc)
   * @see com.elvora.control.IDevice#getId()
   */
  @Override
  public int getId() {
    return Id;
  } 
  
  /* (non-Javadoc)
   * @see com.elvora.control.IDevice#getVersion()
   */
  @Override
  public String getVersion() {
    return Version;
  } 
  
  /* (non-Javadoc)
   * @see com.elvora.control.IDevice#getType()
   */
  @Override
  public Device.DeviceTypes getType() {
    return DeviceType;
  } 
  
}
