/*
 * Supplies twelve sleep entries: Off at 0, "1/2" at 1, and the numerals "1" to "10" at codes 2 to
 * 11, converted through the inherited table methods.
 */
package com.elvora.control.acstates;

import java.util.Hashtable;

public final class AirConStateSleep extends AirConStateBase {

	public class SleepNames {
		public static final String Off = "Off";
		/**
		 * The display text uses a slash, so getValue matches only the exact string "1/2", not
		 * "0.5" or "half".
		 */
		public static final String Half = "1/2";
		public static final String One = "1";
		public static final String Two = "2";
		public static final String Three = "3";
		public static final String Four = "4";
		public static final String Five = "5";
		public static final String Six = "6";
		public static final String Seven = "7";
		public static final String Eight = "8";
		public static final String Nine = "9";
		public static final String Ten = "10";

	}

	/**
	 * Because Half takes code 1, each whole-number setting's code is its numeral plus one:
	 * getValue("3") returns 4 and getDisplay(4) returns "3", so a display numeral must never be
	 * used as the code directly.
	 */
	public class SleepValues {
		public static final int Off = 0;
		public static final int Half = 1;
		public static final int One = 2;
		public static final int Two = 3;
		public static final int Three = 4;
		public static final int Four = 5;
		public static final int Five = 6;
		public static final int Six = 7;
		public static final int Seven = 8;	
		public static final int Eight = 9;
		public static final int Nine = 10;
		public static final int Ten = 11;
	}

	@Override
	protected void init() {
		StatesTable = new Hashtable<Integer, String>();
		StatesTable.put(SleepValues.Off, SleepNames.Off);
		StatesTable.put(SleepValues.Half, SleepNames.Half);
		StatesTable.put(SleepValues.One, SleepNames.One);
		StatesTable.put(SleepValues.Two, SleepNames.Two);
		StatesTable.put(SleepValues.Three, SleepNames.Three);
		StatesTable.put(SleepValues.Four, SleepNames.Four);
		StatesTable.put(SleepValues.Five, SleepNames.Five);	
		StatesTable.put(SleepValues.Six, SleepNames.Six);
		StatesTable.put(SleepValues.Seven, SleepNames.Seven);
		StatesTable.put(SleepValues.Eight, SleepNames.Eight);
		StatesTable.put(SleepValues.Nine, SleepNames.Nine);
		StatesTable.put(SleepValues.Ten, SleepNames.Ten);
	}
}
