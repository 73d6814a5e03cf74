/*
 * Carries a control-service device across a binder. The public fields hold its names, id, function
 * ids, tag and labelled key functions. writeToParcel and readFromParcel move these fields in one
 * fixed order, and both sides must keep that order. CREATOR rebuilds an instance through the
 * private constructor, which only delegates to readFromParcel.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>Device class</b>
 * <p>The {@link com.elvora.control.Device} class describes a device registered in the control
 *    service: its names, its id, the ids of its functions and its labelled key functions.</p>
 *
 * @see Parcelable
 */
public class Device implements Parcelable
{
	/**
	 * Device type codes.
	 */
	public enum DeviceTypes
	{
		/**
		 * The only type code declared here; AirConDevice.getType is expected to return it.
		 */
		AirConDevice
	}

	public String Name = "";
	public String Brand = "";
	public String Model = "";
	public String DeviceTypeName = "";
	public int Id = 0;
	/**
	 * Null until set or read; writeIntArray and createIntArray carry a null array through as null.
	 */
	public int[] Functions = null;
	public String Tag = "";
	public List<IRFunction> KeyFunctions = new ArrayList<IRFunction>();

	public Device()
	{
	}

	/**
	 * Used only by CREATOR when unparceling.
	 */
	private Device(Parcel in)
	{
		this.readFromParcel(in);
	}

	public int describeContents()
	{
		// No file descriptors are carried, so the content flags are zero.
		return 0;
	}

	/**
	 * Flatten this object in to a Parcel. readFromParcel reads the fields in the same order.
	 */
	public void writeToParcel(Parcel dest, int flags)
	{
		try
		{
			// Adding, removing or reordering a write here must be matched in readFromParcel, or
			// every later field is read from the wrong position.
			dest.writeString(this.Name);
			dest.writeString(this.Brand);
			dest.writeString(this.Model);
			dest.writeString(this.DeviceTypeName);
			dest.writeInt(this.Id);
			dest.writeIntArray(this.Functions);
			dest.writeString(this.Tag);
			// writeTypedList stores no class names for its elements, so the reading side must
			// supply IRFunction.CREATOR to rebuild them.
			dest.writeTypedList(this.KeyFunctions);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public static final Parcelable.Creator<Device> CREATOR = new Parcelable.Creator<Device>()
	{
		public Device createFromParcel(Parcel in)
		{
			return new Device(in);
		}

		public Device[] newArray(int size)
		{
			return new Device[size];
		}
	};

	public void readFromParcel(Parcel in)
	{
		try
		{
			this.Name = in.readString();
			this.Brand = in.readString();
			this.Model = in.readString();
			this.DeviceTypeName = in.readString();
			this.Id = in.readInt();
			this.Functions = in.createIntArray();
			this.Tag = in.readString();
			this.KeyFunctions = in.createTypedArrayList(IRFunction.CREATOR);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
