/*
 * Hilt-injected view model that holds a UserService and a private nullable state flow starting at
 * null.
 */
package com.fenlator.mvc.mine.message.viewmodel

import androidx.lifecycle.ViewModel
import com.fenlator.mvc.account.service.UserService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class MessageViewModel @Inject constructor(
    private val userService: UserService
) : ViewModel() {

    private val _messageEvents = MutableStateFlow<Any?>(null)

}
