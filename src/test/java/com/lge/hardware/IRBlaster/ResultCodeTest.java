/*
 * Checks the two result-code tables and how one maps onto the other.
 * com.elvora.control.ResultCode.getString turns the service's numbers into messages, and this
 * package's ResultCode.getString does the same for the library's numbers.
 * ResultCodeConverter.matchToExternalResultCode translates a service number into a library
 * constant.
 */
package com.lge.hardware.IRBlaster;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ResultCodeTest {

    @Test
    public void serviceCodesReadAsText() {
        assertEquals("Success", com.elvora.control.ResultCode.getString(0));
        assertEquals("Not found", com.elvora.control.ResultCode.getString(2));
        assertEquals("IR Port is disabled.", com.elvora.control.ResultCode.getString(28));
        assertEquals("Quickset Services Not Activated", com.elvora.control.ResultCode.getString(-1));
        // Codes without a case of their own read as the generic error.
        assertEquals("Error", com.elvora.control.ResultCode.getString(4));
        assertEquals("Error", com.elvora.control.ResultCode.getString(99));
    }

    @Test
    public void libraryCodesReadAsText() {
        assertEquals("Success", ResultCode.getString(ResultCode.SUCCESS));
        assertEquals("Failure", ResultCode.getString(ResultCode.FAILURE));
        // The library cases use raw 17, 18 and 10, so these lines fail if those constants are
        // renumbered, even when the messages stay the same.
        assertEquals("Blocked", ResultCode.getString(17));
        assertEquals("IR blaster is not allowed", ResultCode.getString(18));
        assertEquals("Unknown", ResultCode.getString(10));
    }

    @Test
    public void serviceCodesMapOntoLibraryCodes() {
        assertEquals(ResultCode.SUCCESS, ResultCodeConverter.matchToExternalResultCode(0));
        // The service's 28, the disabled IR port, becomes the library's not-allowed code, whose
        // text is checked above with 18; not found (2) and not activated (-1) both become plain
        // FAILURE.
        assertEquals(ResultCode.IR_BLASTER_NOT_ALLOWED, ResultCodeConverter.matchToExternalResultCode(28));
        assertEquals(ResultCode.FAILURE, ResultCodeConverter.matchToExternalResultCode(2));
        assertEquals(ResultCode.FAILURE, ResultCodeConverter.matchToExternalResultCode(-1));
        // 18 of the service (invalid firmware data) is no policy refusal.
        assertEquals(ResultCode.FAILURE, ResultCodeConverter.matchToExternalResultCode(18));
    }
}
