/*
 * Checks AirConDefines.getStateDisplay on fixed states. display builds an AirConState from a data
 * type, a value and its own text, then asks for that state's text under a state type. The cases
 * cover one value per data type, RANGE lookups that depend on the state type, and the own-text and
 * null fallbacks.
 */
package com.elvora.control;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AirConDefinesTest {

    /**
     * own becomes the state's Display text, which getStateDisplay returns in some cases instead of
     * a table entry.
     */
    private static String display(int stateType, int dataType, int value, String own) {
        AirConState state = new AirConState();
        state.StateDataType = dataType;
        state.Value = value;
        state.Display = own;
        return AirConDefines.getStateDisplay(stateType, state);
    }

    @Test
    public void tablesGiveTheTextOfEachDataType() {
        int none = AirConDefines.StateTypesValues.None;
        assertEquals("Cool", display(none, AirConDefines.StateDataTypes.MODE, 1, ""));
        assertEquals("24 C", display(none, AirConDefines.StateDataTypes.TEMPERATURE_CELSIUS, 24, ""));
        // Under Celsius, value 1 yields a control label while 24 yields degrees, so one data
        // type's table mixes both kinds of entry.
        assertEquals("Cont Up", display(none, AirConDefines.StateDataTypes.TEMPERATURE_CELSIUS, 1, ""));
        assertEquals("72", display(none, AirConDefines.StateDataTypes.TEMPERATURE_FAHRENHEIT, 72, ""));
        assertEquals("On", display(none, AirConDefines.StateDataTypes.BOOLEAN, 1, ""));
        // Here the text comes from own "10" followed by ":00"; the value 3 does not appear in it.
        assertEquals("10:00", display(none, AirConDefines.StateDataTypes.TIME, 3, "10"));
        // NONE and TEMPERATURE_LEVEL give empty text even when own text is set.
        assertEquals("", display(none, AirConDefines.StateDataTypes.NONE, 3, "x"));
        assertEquals("", display(none, AirConDefines.StateDataTypes.TEMPERATURE_LEVEL, 3, "x"));
    }

    @Test
    public void rangeLooksUpTheTableOfTheStateType() {
        int range = AirConDefines.StateDataTypes.RANGE;
        // With RANGE, the state type picks the table: Speed maps 3 to "Medium" and Sleep maps 1 to
        // "1/2".
        assertEquals("Medium", display(AirConDefines.StateTypesValues.Speed, range, 3, "own"));
        assertEquals("1/2", display(AirConDefines.StateTypesValues.Sleep, range, 1, "own"));
        // A state type without a table keeps the state's own text.
        assertEquals("own", display(AirConDefines.StateTypesValues.Timer, range, 3, "own"));
    }

    @Test
    public void ownTextWinsForValueMinusOneAndNullStateIsEmpty() {
        // Value -1 selects the own text even for MODE, which has a table.
        assertEquals("Custom", display(0, AirConDefines.StateDataTypes.MODE, -1, "Custom"));
        assertEquals("", AirConDefines.getStateDisplay(0, null));
    }
}
