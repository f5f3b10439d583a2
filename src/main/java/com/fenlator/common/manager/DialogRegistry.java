/*
 * Static, insertion-ordered map shared by the whole process; iteration follows first insertion.
 */
package com.fenlator.common.manager;

import java.util.LinkedHashMap;

public final class DialogRegistry {
    public static final LinkedHashMap dialogs = new LinkedHashMap<>();
}
