/*
 * The CRServiceException fault: the receiver sends its message as the fault reason and its
 * CRServiceExceptionWrapper as the fault detail.
 */
package com.priterio.ws;

public class CRServiceExceptionException extends Exception {
    private CRServiceExceptionWrapper faultMessage;

    public CRServiceExceptionException(String message) {
        super(message);
    }

    public void setFaultMessage(CRServiceExceptionWrapper msg) {
        this.faultMessage = msg;
    }

    public CRServiceExceptionWrapper getFaultMessage() {
        return this.faultMessage;
    }
}
