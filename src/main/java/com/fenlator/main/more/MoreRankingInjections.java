/*
 * Lets injection code set the activity's userService field from outside the activity.
 */
package com.fenlator.main.more;

import com.fenlator.mvc.account.service.UserService;

public final class MoreRankingInjections
{

    public static void setUserService(MoreRankingActivity activity, UserService userService) {
        activity.userService = userService;
    }


}
