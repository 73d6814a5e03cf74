/*
 * Describes one function of a device and travels inside Device.KeyFunctions. It is written as
 * name, id, learned flag and learned code, and read back in that order. CREATOR rebuilds each list
 * element when Device calls createTypedArrayList.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <b>IRFunction class</b>
 * <p>The {@link com.elvora.control.IRFunction} class describes a function of a device with its
 *    label as Name, its Id, and whether it was learned with the code of the learned data.</p>
 *
 * @see Parcelable
 */
public class IRFunction implements Parcelable
{
	public String Name = "";
	public int Id = 0;
	public boolean IsLearned = false;
	/**
	 * A boxed Short, so it can be null; it travels as a value that keeps the null.
	 */
	public Short LearnedCode = 0;

	public IRFunction()
	{
	}

	/**
	 * Used only by CREATOR when unparceling.
	 */
	private IRFunction(Parcel in)
	{
		this.readFromParcel(in);
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags)
	{
		try
		{
			dest.writeString(this.Name);
			dest.writeInt(this.Id);
			// The flag travels as an int, 1 for true and 0 for false; readFromParcel treats only 1
			// as true, so any other stored value reads back as false.
			dest.writeInt(this.IsLearned ? 1 : 0);
			dest.writeValue(this.LearnedCode);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public static final Parcelable.Creator<IRFunction> CREATOR = new Parcelable.Creator<IRFunction>()
	{
		public IRFunction createFromParcel(Parcel in)
		{
			return new IRFunction(in);
		}

		public IRFunction[] newArray(int size)
		{
			return new IRFunction[size];
		}
	};

	public void readFromParcel(Parcel in)
	{
		try
		{
			this.Name = in.readString();
			this.Id = in.readInt();
			this.IsLearned = (in.readInt() == 1);
			// The cast matches what writeValue stored for a Short or a null; any other stored type
			// would throw ClassCastException, which the catch below prints.
			this.LearnedCode = (Short) in.readValue(Short.class.getClassLoader());
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
