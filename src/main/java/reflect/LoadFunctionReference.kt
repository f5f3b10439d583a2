package reflect

import kotlin.reflect.KDeclarationContainer as f_2
import kotlin.jvm.internal.Reflection as E_2
import kotlin.jvm.internal.FunctionReference as j_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer as w_2
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function as h_2

/**
 * Function reference to loadFunction. G() gives its JVM signature, and invoke forwards both
 * arguments to e.
 */
object LoadFunctionReference :
    j_2(2),
    (w_2, h_2) -> Any? {
    override fun getOwner(): f_2 {
        return E_2.getOrCreateKotlinClass(w_2::class.java)
    }

    override fun getSignature(): String {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    }

    override val name: String get() {
        return "loadFunction"
    }

    override fun invoke(p1: w_2, p2: h_2): Any? {
        return p1.loadFunction(p2)
    }

}
