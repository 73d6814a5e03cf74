/*
 * Carries no data: writeToParcel writes nothing, and CREATOR returns a fresh empty instance
 * without reading.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <b>SetupMapResult class</b>
 * <p>The result of a setup map step, as the setup service returns it.</p>
 *
 * @see Parcelable
 */
public class SetupMapResult implements Parcelable
{
	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags)
	{
	}

	public static final Parcelable.Creator<SetupMapResult> CREATOR = new Parcelable.Creator<SetupMapResult>()
	{
		public SetupMapResult createFromParcel(Parcel in)
		{
			// Reads nothing, matching the empty write, so the parcel position is left unchanged
			// for whatever follows.
			return new SetupMapResult();
		}

		public SetupMapResult[] newArray(int size)
		{
			return new SetupMapResult[size];
		}
	};
}
