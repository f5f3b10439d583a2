package com.fenlator.mvc.account

import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import com.fenlator.mvc.account.login.reset.ResetPasswordViewModel
import com.fenlator.mvc.account.service.UserServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 8, 9, 11 and 12 against the server stand-in, through the login screens' view models. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private fun <T> withServer(block: (server.Server) -> T): T = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        block(server)
    }

    @Test
    fun codeLoginRegistersStoresTokenAndLoadsProfile() = withServer { server ->
        val userService = UserServiceImpl()
        val viewModel = PhoneLoginViewModel(userService)
        runBlocking {
            assertTrue(viewModel.sendPhoneCode("86", "CN", "13800001111", 60).isSuccess())
            val code = server.store.codes["13800001111"]!!.first
            assertTrue(viewModel.registerPhone(code, "", "13800001111", "device", "86", null, "CN").isSuccess())
        }
        assertNotNull(AccountPrefs.login?.token)
        assertEquals("13800001111", userService.userInfo.value?.phonenumber)
    }

    @Test
    fun wrongCodeShowsTheServerMessage() = withServer { server ->
        val viewModel = PhoneLoginViewModel(UserServiceImpl())
        runBlocking {
            viewModel.sendPhoneCode("86", "CN", "13800002222", 60)
            val result = viewModel.registerPhone("000000".takeIf { it != server.store.codes["13800002222"]!!.first } ?: "111111",
                "", "13800002222", "device", "86", null, "CN")
            assertFalse(result.isSuccess())
            assertEquals("Wrong verification code", result.msg)
        }
    }

    @Test
    fun resetPasswordThenPasswordLogin() = withServer { server ->
        val reset = ResetPasswordViewModel()
        val login = PhoneLoginViewModel(UserServiceImpl())
        runBlocking {
            login.sendPhoneCode("86", "CN", "13800003333", 60)
            login.registerPhone(server.store.codes["13800003333"]!!.first, "", "13800003333", "device", "86", null, "CN")
            assertTrue(reset.requestResetCode("13800003333").isSuccess())
            assertTrue(reset.resetPassword("13800003333", server.store.codes["13800003333"]!!.first, "secret99").isSuccess())
            assertFalse(login.loginByPhone("13800003333", "wrong-one", "device").isSuccess())
            assertTrue(login.loginByPhone("13800003333", "secret99", "device").isSuccess())
        }
    }
}
