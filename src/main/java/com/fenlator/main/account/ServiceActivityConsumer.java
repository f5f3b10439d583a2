/*
 * Contract for code that receives a ServiceActivity to configure it.
 */
package com.fenlator.main.account;

public interface ServiceActivityConsumer {
    void configure(ServiceActivity serviceActivity);
}
