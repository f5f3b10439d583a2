/*
 * Stores the given UserService straight into a MoreDramaActivity's userService field, without
 * checks.
 */
package com.fenlator.main.more;

import com.fenlator.mvc.account.service.UserService;

public final class MoreDramaUserServiceInjector {

    public static void injectUserService(MoreDramaActivity instance, UserService userService) {
        instance.userService = userService;
    }
}
