/*
 * Converts Celsius setpoints without a table: init leaves the inherited table null and both lookup
 * methods are overridden, accepting "Cont Down" as 0, "Cont Up" as 1, and whole numbers 10 to 32
 * as themselves.
 */
package com.elvora.control.acstates;

public final class AirConStateTemperatureCelsius extends AirConStateBase {

	public final class TemperatureCNames {
		public static final String ContDown = "Cont Down";
		public static final String ContUp = "Cont Up";
	}

	public final class TemperatureCValues {
		public static final int ContDown = 0;
		public static final int ContUp = 1;
		/**
		 * The numeric range starts at 10, so it cannot collide with the two named codes 0 and 1.
		 */
		public static final int TemperatureMin = 10;
		public static final int TemperatureMax = 32;
	}

	@Override
	protected void init() {
	}
	
	@Override
	public int getValue(String Display) {
		int state = InvalidStateValue;

		if (Display != null && Display.length() > 0) {
			if (0 == Display.compareToIgnoreCase(TemperatureCNames.ContDown)) {
				state = TemperatureCValues.ContDown;
			} else if (0 == Display.compareToIgnoreCase(TemperatureCNames.ContUp)) {
				state = TemperatureCValues.ContUp;
			} else {
				try {
					// parseInt does not trim, so " 20" fails and returns -1, as do the
					// out-of-range "9" and "33".
					int tempInt = Integer.parseInt(Display);

					if ((tempInt >= TemperatureCValues.TemperatureMin) && (tempInt <= TemperatureCValues.TemperatureMax)) {
						state = tempInt;
					}
				} catch (Exception ex) {
					// not a number: state stays invalid
				}
			}
		}
		
		return state;
	}
	
	@Override
	public String getDisplay(int state) {
		String retStr = "";

		if (state == TemperatureCValues.ContDown) {
			retStr = TemperatureCNames.ContDown;
		} else if (state == TemperatureCValues.ContUp) {
			retStr = TemperatureCNames.ContUp;
		} else {
			// Any other int is printed with no range check, so getDisplay(-1) gives "-1".
			retStr = Integer.toString(state);
		}

	    return retStr;
	}
}
