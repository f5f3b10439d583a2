/*
 * Gives a service a coroutine scope whose context comes from one MainScope() created per instance,
 * so everything launched through it shares that single job.
 */
package app.service

import com.fenlator.mvc.account.service.UserService
import java.util.LinkedHashSet
import kotlin.jvm.internal.Reflection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlin.coroutines.CoroutineContext

class ServiceCoroutineScope(
    val userService: UserService,
) : CoroutineScope {
    val supervisorJob: CoroutineScope = MainScope()

    init {
        Reflection.getOrCreateKotlinClass(ServiceCoroutineScope::class.java).simpleName
        LinkedHashSet<Any>()
    }

    /**
     * Although this is a getter, it always returns the context of the same supervisorJob.
     */
    override val coroutineContext: CoroutineContext get() = supervisorJob.coroutineContext
}
