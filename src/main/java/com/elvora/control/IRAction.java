/*
 * Flattens a send request into three ints over a binder, and readFromParcel reads them back in the
 * same order. CREATOR rebuilds an instance through the private constructor, so a received action
 * is built only from the parcel. The example sends actions of 100 ms and the tests send actions of
 * 300 ms.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <b>IRAction class</b>
 * <p>The {@link com.elvora.control.IRAction} class is one request to fire a function of a
 *    device for a duration in milliseconds.</p>
 *
 * @see Parcelable
 */
public class IRAction implements Parcelable
{
	public int DeviceId = 0;
	public int Function = 0;
	public int Duration = 0;

	/**
	 * The values are kept as given, with no range check; an unknown device or function is refused
	 * only when sent, which IRBlaster callers see as result 1.
	 */
	public IRAction(int DeviceId, int Function, int Duration)
	{
		this.DeviceId = DeviceId;
		this.Function = Function;
		this.Duration = Duration;
	}

	/**
	 * Used only by CREATOR when unparceling.
	 */
	private IRAction(Parcel in)
	{
		this.readFromParcel(in);
	}

	public int describeContents()
	{
		return 0;
	}

	/**
	 * DeviceId, Function and Duration, in that order.
	 */
	public void writeToParcel(Parcel dest, int flags)
	{
		try
		{
			// The int order written here is what readFromParcel expects; swapping two writes would
			// silently exchange the values.
			dest.writeInt(this.DeviceId);
			dest.writeInt(this.Function);
			dest.writeInt(this.Duration);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public static final Parcelable.Creator<IRAction> CREATOR = new Parcelable.Creator<IRAction>()
	{
		public IRAction createFromParcel(Parcel in)
		{
			return new IRAction(in);
		}

		public IRAction[] newArray(int size)
		{
			return new IRAction[size];
		}
	};

	public void readFromParcel(Parcel in)
	{
		try
		{
			this.DeviceId = in.readInt();
			this.Function = in.readInt();
			this.Duration = in.readInt();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
