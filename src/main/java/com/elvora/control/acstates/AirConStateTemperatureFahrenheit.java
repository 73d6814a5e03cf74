/*
 * Converts Fahrenheit setpoints without a table: getValue accepts only whole numbers from 60 to 88
 * and returns -1 otherwise, e.g. for "59" or "72.5", while getDisplay prints any int unchecked, so
 * -1 becomes "-1".
 */
package com.elvora.control.acstates;

public final class AirConStateTemperatureFahrenheit extends AirConStateBase {

	public final class TemperatureFValues {
		public static final int TemperatureMin = 60;
		public static final int TemperatureMax = 88;
	}

	@Override
	protected void init() {
	}
	
	@Override
	public int getValue(String Display) {
		int state = InvalidStateValue;

		if (Display != null && Display.length() > 0) {
			try {
				int tempInt = Integer.parseInt(Display);

				if ((tempInt >= TemperatureFValues.TemperatureMin) && (tempInt <= TemperatureFValues.TemperatureMax)) {
					state = tempInt;
				}
			} catch (Exception ex) {
				// not a number: state stays invalid
			}
		}
		
		return state;
	}
	
	@Override
	public String getDisplay(int state) {
		return Integer.toString(state);
	}
}
