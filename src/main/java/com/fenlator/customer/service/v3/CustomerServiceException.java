/*
 * Unchecked `IllegalStateException` that pairs its message with an integer business code fixed at
 * construction.
 */
package com.fenlator.customer.service.v3;

public final class CustomerServiceException extends IllegalStateException {
    private final int businessCode;

    public CustomerServiceException(int businessCode, String str) {
        super(str);
        this.businessCode = businessCode;
    }
}
