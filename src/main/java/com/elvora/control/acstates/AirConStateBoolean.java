/*
 * Fills the inherited table with two entries, 0 for "Off" and 1 for "On", so getValue("on")
 * returns 1 and any other text returns -1.
 */
package com.elvora.control.acstates;

import java.util.Hashtable;

public final class AirConStateBoolean extends AirConStateBase {

	public class BooleanNames {
		public static final String Off = "Off";
		public static final String On = "On";
	}

	public class BooleanValues {
		public static final int Off = 0;
		public static final int On = 1;
	}

	@Override
	protected void init() {
		StatesTable = new Hashtable<Integer, String>();
		StatesTable.put(BooleanValues.Off, BooleanNames.Off);
		StatesTable.put(BooleanValues.On, BooleanNames.On);
	}
}
