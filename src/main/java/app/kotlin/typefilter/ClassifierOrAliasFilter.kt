package app.kotlin.typefilter

import functions.Action
import kotlin.jvm.internal.Lambda as n_2
import kotlin.reflect.jvm.internal.impl.descriptors.W_2
import kotlin.reflect.jvm.internal.impl.descriptors.X_2
import kotlin.reflect.jvm.internal.impl.descriptors.g_2
import kotlin.reflect.jvm.internal.impl.types.C_2
import kotlin.reflect.jvm.internal.impl.types.s0_2

object ClassifierOrAliasFilter : n_2(1), Action {
    override fun invoke(arg: Any?): Any? {
        val type: C_2 = arg as s0_2
        val declaration: g_2? = type.W0().c()
        // True when the declaration is either a W_2 or an X_2. A null declaration gives false.
        return declaration != null && (declaration is W_2 || declaration is X_2)
    }
}
