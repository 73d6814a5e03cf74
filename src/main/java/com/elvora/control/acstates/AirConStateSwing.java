/*
 * Supplies ten swing entries: seven stages at codes 0 to 6, then Fixed Wind at 7, Natural Flow at
 * 8 and Swing at 9, all resolved by the inherited table methods.
 */
package com.elvora.control.acstates;

import java.util.Hashtable;

public final class AirConStateSwing extends AirConStateBase {

	public final class SwingNames {
		public static final String Stage1 = "Stage 1";
		public static final String Stage2 = "Stage 2";
		public static final String Stage3 = "Stage 3";
		public static final String Stage4 = "Stage 4";
		public static final String Stage5 = "Stage 5";
		public static final String Stage6 = "Stage 6";
		public static final String Stage7 = "Stage 7";
		public static final String FixedWind = "Fixed Wind";
		/**
		 * The display text is "Natural Flow", with a space and a capital F, though the constant is
		 * named Naturalflow; matching ignores only case.
		 */
		public static final String Naturalflow = "Natural Flow";
		public static final String Swing = "Swing";
	}

	/**
	 * Stage codes are one less than the stage number, so "Stage 3" maps to 2 and getDisplay(6)
	 * returns "Stage 7"; there is no Off entry, so 0 here means Stage 1.
	 */
	public final class SwingValues {
		public static final int Stage1 = 0;
		public static final int Stage2 = 1;
		public static final int Stage3 = 2;
		public static final int Stage4 = 3;
		public static final int Stage5 = 4;
		public static final int Stage6 = 5;
		public static final int Stage7 = 6;
		public static final int FixedWind = 7;
		public static final int Naturalflow = 8;
		public static final int Swing = 9;
	}

	@Override
	protected void init() {
		StatesTable = new Hashtable<Integer, String>();
		StatesTable.put(SwingValues.Stage1, SwingNames.Stage1);
		StatesTable.put(SwingValues.Stage2, SwingNames.Stage2);
		StatesTable.put(SwingValues.Stage3, SwingNames.Stage3);
		StatesTable.put(SwingValues.Stage4, SwingNames.Stage4);
		StatesTable.put(SwingValues.Stage5, SwingNames.Stage5);
		StatesTable.put(SwingValues.Stage6, SwingNames.Stage6);
		StatesTable.put(SwingValues.Stage7, SwingNames.Stage7);
		StatesTable.put(SwingValues.FixedWind, SwingNames.FixedWind);
		StatesTable.put(SwingValues.Naturalflow, SwingNames.Naturalflow);
		StatesTable.put(SwingValues.Swing, SwingNames.Swing);
	}
}
