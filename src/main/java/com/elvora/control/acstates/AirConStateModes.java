/*
 * Supplies eight operating-mode entries at codes 0 through 7, with lookups handled by the
 * inherited table methods.
 */
package com.elvora.control.acstates;

import java.util.Hashtable;

public final class AirConStateModes extends AirConStateBase {

	/**
	 * These names are declared with Dry before Cool, but the codes put Cool at 1 and Dry at 2; the
	 * table pairs them by constant name, so declaration order has no effect.
	 */
	public class ModeNames {
		public static final String Auto = "Auto";
		public static final String Dry = "Dry";
		public static final String Cool = "Cool";
		public static final String Fan = "Fan";
		public static final String Feel = "Feel";
		public static final String Heat = "Heat";
		public static final String Smart = "Smart";	
		public static final String Other = "Other";
	}

	public class ModeValues {
		public static final int Auto = 0;
		public static final int Cool = 1;
		public static final int Dry = 2;
		public static final int Fan = 3;
		public static final int Feel = 4;
		public static final int Heat = 5;
		public static final int Smart = 6;
		/**
		 * Other is the last code, 7, and is matched like any other name, e.g. getValue("OTHER")
		 * returns 7.
		 */
		public static final int Other = 7;
	}

	@Override
	protected void init() {
		StatesTable = new Hashtable<Integer, String>();
		StatesTable.put(ModeValues.Auto, ModeNames.Auto);
		StatesTable.put(ModeValues.Cool, ModeNames.Cool);
		StatesTable.put(ModeValues.Dry, ModeNames.Dry);
		StatesTable.put(ModeValues.Fan, ModeNames.Fan);
		StatesTable.put(ModeValues.Feel, ModeNames.Feel);
		StatesTable.put(ModeValues.Heat, ModeNames.Heat);
		StatesTable.put(ModeValues.Smart, ModeNames.Smart);	
		StatesTable.put(ModeValues.Other, ModeNames.Other);	
	}
}
