/*
 * Writes a UserService straight into a SystemSetActivity's field, replacing any earlier value.
 */
package com.fenlator.main.account;

import com.fenlator.mvc.account.service.UserService;

public final class UserServiceInjector {
    public static void setUserService(SystemSetActivity systemSetActivity, UserService userService) {
        systemSetActivity.userService = userService;
    }
}
