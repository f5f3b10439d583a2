/*
 * Writes the given UserService straight into the userService field of a DramaFragment.
 */
package com.fenlator.mvc.drama.home;

import com.fenlator.mvc.account.service.UserService;

public final class DramaFragmentUserServiceInjector {
  public static void setUserService(DramaFragment target, UserService userService) {
    target.userService = userService;
  }
}
