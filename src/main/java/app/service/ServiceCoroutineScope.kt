package app.service

import com.fenlator.mvc.account.service.UserService
import java.util.LinkedHashSet
import kotlin.jvm.internal.Reflection as E_2
import kotlinx.coroutines.CoroutineScope as B_2
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineScope as f_2
import kotlin.coroutines.CoroutineContext

class ServiceCoroutineScope(
    val userService: UserService,
) : B_2 {
    val supervisorJob: f_2 = MainScope()

    init {
        E_2.getOrCreateKotlinClass(ServiceCoroutineScope::class.java).simpleName
        LinkedHashSet<Any>()
    }

    /**
     * Every call returns the context built from the field set at construction, so all work in this
     * scope shares it.
     */
    override val coroutineContext: CoroutineContext get() = supervisorJob.coroutineContext
}
