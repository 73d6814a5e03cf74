/*
 * Folds the control service's result codes into three library codes. SUCCESS and IR_PORT_DISABLED
 * keep their own meaning, and any other service code becomes FAILURE (1).
 */
package com.lge.hardware.IRBlaster;

/**
 * Maps the control service's result codes onto the library's {@link ResultCode}.
 */
class ResultCodeConverter {

    /**
     * @param resultCode a {@link com.elvora.control.ResultCode} value
     * @return SUCCESS for success, IR_BLASTER_NOT_ALLOWED when the IR port is disabled by policy,
     *         FAILURE for every other code.
     */
    public static int matchToExternalResultCode(int resultCode) {
        switch (resultCode) {
            case com.elvora.control.ResultCode.SUCCESS:
                return ResultCode.SUCCESS;
            // The disabled port is the one failure kept distinct, so callers can tell a policy
            // block (18) from every other failure.
            case com.elvora.control.ResultCode.IR_PORT_DISABLED:
                return ResultCode.IR_BLASTER_NOT_ALLOWED;
        }
        return ResultCode.FAILURE;
    }
}
