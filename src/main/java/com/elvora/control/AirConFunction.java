package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Class AirConFunction.
 */
public class AirConFunction implements Parcelable {
  
  /** The Name. */
  public String Name = "";
  
  /** The Id. */
  public int Id = 0;
  
  /** The Widget type. */
  public int WidgetType = AirConDefines.WidgetTypes.BUTTON;
  
  /** The function type. */
  public int FunctionType = 0;
  
  /** The Enabled. */
  public boolean Enabled = true;
  
  /** The Fixed. */
  public boolean Fixed = true;

  /**
   * Instantiates a new air con function.
   *
   * @param id the id
   * @param name the name
   * @param widgetType the widget type
   * @param functionType the function type
   * @param isFixed the is fixed
   */
  public AirConFunction(int id, String name, int widgetType, int functionType, boolean isFixed) {
    // Enabled is not set here, so it keeps its default of true.
    Id = id;
    Name = name;
    WidgetType = widgetType;
    FunctionType = functionType;
    Fixed = isFixed;
  }
  
  /**
   * Instantiates a new air con function.
   */
  public AirConFunction() {
  
  }
  
  /**
   * Instantiates a new air con function.
   *
   * @param in the in
   */
  private AirConFunction(Parcel in) {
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
    // The read order must match the parcel layout: Id, Name, WidgetType, FunctionType, Enabled,
    // Fixed.
    try {
      Id = in.readInt();
      Name = in.readString();
      WidgetType = in.readInt();
      FunctionType = in.readInt();
      // Booleans travel as ints, and only the value 1 reads as true, so 2 or -1 read as false.
      Enabled = in.readInt() == 1;
      Fixed = in.readInt() == 1;
    }
    catch(Exception ex)
    {
      // After a failed read, fields not yet reached keep their previous values.
      ex.printStackTrace();
    }
  }
  
  /**
   * Creator.
   */
  public static final Parcelable.Creator<AirConFunction> CREATOR = new Parcelable.Creator<AirConFunction>() {

    @Override
    public AirConFunction createFromParcel(Parcel in) {
      return new AirConFunction(in);
    }

    @Override
    public AirConFunction[] newArray(int size) {
      return new AirConFunction[size];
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
