/*
 * Concrete fragment container activity; all of its behaviour comes from
 * InjectableFragmentContainerActivity.
 */
package com.fenlator.common

class MusicFragmentContainerActivity : InjectableFragmentContainerActivity()
