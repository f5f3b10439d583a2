/*
 * Writes a UserService into a HomeOftenItemUnit's userService field, the single member this
 * injector sets.
 */
package com.fenlator.common.unit;

import com.fenlator.mvc.account.service.UserService;

public final class HomeOftenItemUnitInjector {

    public static void setUserService(HomeOftenItemUnit unit, UserService userService) {
        unit.userService = userService;
    }

}
