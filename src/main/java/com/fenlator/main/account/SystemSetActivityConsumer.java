/*
 * Contract for code that receives a SystemSetActivity to configure it.
 */
package com.fenlator.main.account;

public interface SystemSetActivityConsumer {
    void configure(SystemSetActivity systemSetActivity);
}
