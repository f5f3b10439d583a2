/*
 * Lets a generated component fill in a ThemeUnit's injected fields.
 */
package com.fenlator.common.unit;

public interface ThemeInjector {

    void injectThemeUnit(ThemeUnit unit);
}
