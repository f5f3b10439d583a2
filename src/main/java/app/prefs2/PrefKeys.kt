/*
 * Empty object in the prefs2 package that declares no members.
 */
package app.prefs2

object PrefKeys
