/*
 * Supplies horizontal-swing states as nineteen codes, 0 through 18: Off and Auto, five Left steps,
 * a Left Center, Center and Right Center band, five Right steps, then Chaos and Full Swing. Only
 * init differs from the base, so conversion in both directions runs through the inherited table
 * methods.
 */
package com.elvora.control.acstates;

import java.util.Hashtable;

public final class AirConStateHorizontalSwing extends AirConStateBase {

	/**
	 * Names repeat across sibling classes ("Off", "Auto", "Center", "Full Swing"), but each
	 * instance searches only its own table, so "Full Swing" gives 18 here and 19 from
	 * AirConStateVerticalSwing.
	 */
	public final class HSwingNames {
		public static final String Off = "Off";
		public static final String Auto = "Auto";

		public static final String Left5 = "Left 5";
		public static final String Left4 = "Left 4";
		public static final String Left3 = "Left 3";
		public static final String Left2 = "Left 2";
		public static final String Left1 = "Left 1";

		public static final String LeftCenter2 = "Left Center 2";
		public static final String LeftCenter1 = "Left Center 1";
		public static final String Center = "Center";
		public static final String RightCenter1 = "Right Center 1";
		public static final String RightCenter2 = "Right Center 2";

		public static final String Right1 = "Right 1";
		public static final String Right2 = "Right 2";
		public static final String Right3 = "Right 3";
		public static final String Right4 = "Right 4";
		public static final String Right5 = "Right 5";

		public static final String Chaos = "Chaos";
		public static final String FullSwing = "Full Swing";


	}

	public final class HSwingValues {
		public static final int Off = 0;
		public static final int Auto = 1;
		/**
		 * Left codes run from Left5 = 2 to Left1 = 6, so the numeral in the name falls as the code
		 * rises, while Right1 = 12 through Right5 = 16 rise together; code minus 11 gives the
		 * Right numeral, e.g. 14 - 11 = 3.
		 */
		public static final int Left5 = 2;
		public static final int Left4 = 3;
		public static final int Left3 = 4;
		public static final int Left2 = 5;
		public static final int Left1 = 6;
		public static final int LeftCenter2 = 7;
		public static final int LeftCenter1 = 8;
		/**
		 * Center sits at 9, with two center steps on each side: 7 and 8 to the left, 10 and 11 to
		 * the right.
		 */
		public static final int Center = 9;
		public static final int RightCenter1 = 10;
		public static final int RightCenter2 = 11;
		public static final int Right1 = 12;
		public static final int Right2 = 13;
		public static final int Right3 = 14;
		public static final int Right4 = 15;
		public static final int Right5 = 16;
		public static final int Chaos = 17;
		public static final int FullSwing = 18;
	}

	@Override
	protected void init() {
		StatesTable = new Hashtable<Integer, String>();
		StatesTable.put(HSwingValues.Off, HSwingNames.Off);
		StatesTable.put(HSwingValues.Auto, HSwingNames.Auto);
		StatesTable.put(HSwingValues.Left5, HSwingNames.Left5);
		StatesTable.put(HSwingValues.Left4, HSwingNames.Left4);
		StatesTable.put(HSwingValues.Left3, HSwingNames.Left3);
		StatesTable.put(HSwingValues.Left2, HSwingNames.Left2);
		StatesTable.put(HSwingValues.Left1, HSwingNames.Left1);
		StatesTable.put(HSwingValues.LeftCenter2, HSwingNames.LeftCenter2);
		StatesTable.put(HSwingValues.LeftCenter1, HSwingNames.LeftCenter1);
		StatesTable.put(HSwingValues.Center, HSwingNames.Center);
		StatesTable.put(HSwingValues.RightCenter1, HSwingNames.RightCenter1);
		StatesTable.put(HSwingValues.RightCenter2, HSwingNames.RightCenter2);
		StatesTable.put(HSwingValues.Right1, HSwingNames.Right1);
		StatesTable.put(HSwingValues.Right2, HSwingNames.Right2);
		StatesTable.put(HSwingValues.Right3, HSwingNames.Right3);
		StatesTable.put(HSwingValues.Right4, HSwingNames.Right4);
		StatesTable.put(HSwingValues.Right5, HSwingNames.Right5);
		StatesTable.put(HSwingValues.Chaos, HSwingNames.Chaos);
		StatesTable.put(HSwingValues.FullSwing, HSwingNames.FullSwing);
	}
}
