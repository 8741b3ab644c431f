// Stand-in for the DingXiang risk SDK's com.dx.mobile.risk.DXRiskErrorException: the unchecked
// error DXRisk throws when setup or getToken cannot proceed.
package com.dx.mobile.risk;

public class DXRiskErrorException extends RuntimeException {

    public DXRiskErrorException(String message) {
        super(message);
    }

    public DXRiskErrorException(String message, Throwable cause) {
        super(message, cause);
    }
}
