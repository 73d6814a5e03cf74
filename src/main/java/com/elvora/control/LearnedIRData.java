package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <b>LearnedIRData class</b>
 * <p>The {@link com.elvora.control.LearnedIRData} class describes
 *    a learned IR function code with ID as its function code identifier, and Data as
 *    its learned IR data.</p>
 * 
 * @see Parcelable
 */

public class LearnedIRData implements Parcelable
{
   /**
	  * Learned IR function code ID.
	  */
	public int Id = 0;
	
	 /**
		 * Learned IR Data content.
		 */
	public byte[] Data = null;
	 
	/**
	 * Constructs a new learned IR data object with the passed arguments.
	 * 
	 * @param Id Function key ID number.
	 * @param Data Learned function data.
	 */
	public LearnedIRData(int Id, byte[] Data)
	{
		this.Id = Id;
		this.Data = Data;
		// A null argument becomes an empty array, so objects built here always hold a non-null
		// Data.
		if (this.Data == null)
		  this.Data = new byte[0];
	}
	
	/**
	 * Used only by CREATOR when unparceling.
	 */
	private LearnedIRData(Parcel in)
	{
		this.readFromParcel(in);
	}
	 
	/**
	 * Describe the kinds of special objects contained in this Parcelable's marshaled representation.
	 * If the object implements {@link Parcelable}, it should return zero.
	 * @return A bitmask indicating the set of special object types marshaled by the Parcelable.
	 */
	public int describeContents()
	{
		return 0;
	}
	
	/**
	 * Flatten this object in to a Parcel.
	 */
	
	public void writeToParcel(Parcel dest, int flags)
	{
		// Exceptions are printed and not rethrown, so a caller is never told about a partial
		// write.
		try
		{
			// Id is written before Data. readFromParcel must read them in the same order.
			dest.writeInt(this.Id);
			dest.writeByteArray(this.Data);
			 
		}
		catch(Exception ex)
		{
		  ex.printStackTrace();
		} 
	}

	/**
	 * Turns a flattened parcel representation of a learned IR data objects into a concrete learned IR data object.
	 */
	public static final Parcelable.Creator<LearnedIRData> CREATOR = new Parcelable.Creator<LearnedIRData>() 
				                                                            {
										                                        public LearnedIRData createFromParcel(Parcel in) 
										                                        {
										                                            return new LearnedIRData(in);
										                                        }
										 
										                                        // Returns an array of nulls, as Parcelable.Creator
										                                        // expects.
										                                        public LearnedIRData[] newArray(int size) 
										                                        {
										                                            return new LearnedIRData[size];
										                                        }
				                                                            };
	
	public void readFromParcel(Parcel in)
	{
		try
		{
		  this.Id = in.readInt();
		  // This path skips the constructor's null check. If a null array was written, Data comes
		  // back null here.
		  this.Data = in.createByteArray();
		}
		catch(Exception ex)
		{
		  ex.printStackTrace();
		} 
	}

}
