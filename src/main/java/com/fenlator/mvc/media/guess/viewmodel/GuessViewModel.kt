/*
 * ViewModel that keeps the UserService passed to its constructor as a public property for its
 * screen.
 */
package com.fenlator.mvc.media.guess.viewmodel

import androidx.lifecycle.ViewModel
import com.fenlator.mvc.account.service.UserService
import kotlinx.coroutines.flow.MutableStateFlow

class GuessViewModel(val userService: UserService) : ViewModel() {

    init {
        MutableStateFlow<Any?>(null)
    }
}
