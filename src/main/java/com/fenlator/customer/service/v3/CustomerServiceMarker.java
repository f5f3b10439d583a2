/*
 * Empty interface without methods; it only tags implementing types.
 */
package com.fenlator.customer.service.v3;

public interface CustomerServiceMarker {
}
