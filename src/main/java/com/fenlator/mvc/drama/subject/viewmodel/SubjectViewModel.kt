/*
 * Holds a UserService and a nullable integer sort state that starts as null until a caller sets
 * it.
 */
package com.fenlator.mvc.drama.subject.viewmodel

import androidx.lifecycle.ViewModel
import com.fenlator.mvc.account.service.UserService
import kotlinx.coroutines.flow.MutableStateFlow

class SubjectViewModel(val userService: UserService) : ViewModel() {
    val sortState = MutableStateFlow<Int?>(null)
}
