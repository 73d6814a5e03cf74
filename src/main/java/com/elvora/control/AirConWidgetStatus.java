package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Class AirConWidgetStatus.
 */
public class AirConWidgetStatus implements Parcelable {
  
  /** The Name. */
  public String Name = "";
  
  /** The Id. */
  public int Id = 0;
  
  /** The Enabled. */
  public boolean Enabled = true;
  
  /**
   * Instantiates a new air con widget status.
   */
  public AirConWidgetStatus() {
  
  }
  
  /**
   * Instantiates a new air con widget status.
   *
   * @param in the in
   */
  private AirConWidgetStatus(Parcel in) {
    readFromParcel(in);
  }
  
  /**
   * Instantiates a new air con widget status.
   *
   * @param id the id
   * @param name the name
   * @param enabled the enabled
   */
  public AirConWidgetStatus(int id, String name, boolean enabled) {
    // Sets all three fields. The name is stored as given, so null is kept as null.
    Id = id;
    Name = name;
    Enabled = enabled;
  }

  /* (non-Javadoc)
   * @see android.os.Parcelable#describeContents()
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /* (non-Javadoc)
   * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
        
  }
  
  /**
   * Read from parcel.
   *
   * @param in the in
   */
  public void readFromParcel(Parcel in) {
    try {
      // The layout order is Id, Name, then Enabled as an int. Only a value of 1 reads as true.
      Id = in.readInt();
      Name = in.readString();
      Enabled = in.readInt() == 1;
    }
    catch(Exception ex)
    {
      // On failure the fields not yet read keep their earlier values, and nothing is thrown to the
      // caller.
      ex.printStackTrace();
    }
  }
  
  /**
   * Creator.
   */
  public static final Parcelable.Creator<AirConWidgetStatus> CREATOR = new Parcelable.Creator<AirConWidgetStatus>() {

    @Override
    public AirConWidgetStatus createFromParcel(Parcel in) {
      return new AirConWidgetStatus(in);
    }

    @Override
    public AirConWidgetStatus[] newArray(int size) {
      return new AirConWidgetStatus[size];
    }
  };
  
  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    return Name;
  }

}
