/*
 * Converts between integer state codes and display strings using a table that each subclass builds
 * in init, which the constructor calls before any subclass field initializers run. getValue
 * searches the table's names case-insensitively and returns -1 for null, empty or unmatched text.
 */
package com.elvora.control.acstates;

import java.util.Iterator;
import java.util.Map;

public abstract class AirConStateBase {

	protected Map<Integer, String> StatesTable = null;
	public static final int InvalidStateValue = -1;

	public AirConStateBase() {
		init();
	}

	abstract protected void init();

	public int getValue(String Display) {
		int state = InvalidStateValue;

		if (Display != null && Display.length() > 0) {
			if (null != StatesTable) {
				Iterator<Integer> it = StatesTable.keySet().iterator();

				while (it.hasNext()) {
					int tempInt = it.next();

					if (0 == StatesTable.get(tempInt).compareToIgnoreCase(Display)) {
						state = tempInt;
						break;
					}
				}
			}
		}

		return state;
	}
	
	public String getDisplay(int state) {
		String retStr = "";

		if (null != StatesTable) {
			// A state missing from the table yields null here, not the empty string, because
			// Hashtable.get returns null for an absent key.
			retStr = StatesTable.get(state);
		}

	    return retStr;
	}

}
