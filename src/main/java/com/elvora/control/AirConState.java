package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Class AirConState.
 */
public class AirConState implements Parcelable {
  
  /** The Display. */
  public String Display = "";
  
  /** The Id. */
  public int Id = 0;
  
  /** The State data type. */
  public int StateDataType = 0;
  
  /** The value. */
  public int Value = 0;
  
  /** The State index. */
  public int StateIndex = 0;
  
  /** The Max state. */
  public int MaxState = 0;
  
  /** The Enabled. */
  public boolean Enabled = true;
  
  /**
   * Instantiates a new air con state.
   */
  public AirConState() {
    
  }

  /**
   * Instantiates a new air con state.
   *
   * @param in the in
   */
  private AirConState(Parcel in) {
    readFromParcel(in);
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
    // The layout order is Id, Display, StateDataType, Value, StateIndex, MaxState, Enabled.
    // Reading out of order shifts every later field.
    try {
      Id = in.readInt();
      Display = in.readString();
      StateDataType = in.readInt();
      // A Value of -1 makes AirConDefines.getStateDisplay return Display instead of a table
      // lookup.
      Value = in.readInt();
      StateIndex = in.readInt();
      MaxState = in.readInt();
      // Only an int of exactly 1 reads as true.
      Enabled = in.readInt() == 1;
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }
  
  /**
   * Creator.
   */
  public static final Parcelable.Creator<AirConState> CREATOR = new Parcelable.Creator<AirConState>() {

    @Override
    public AirConState createFromParcel(Parcel in) {
      return new AirConState(in);
    }

    @Override
    public AirConState[] newArray(int size) {
      return new AirConState[size];
    }
  };
  
  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    return Display;
  }
  
}
