/*
 * Singleton function reference that stands for MemberDeserializer::loadFunction written out by
 * hand. It reports the owner class, JVM signature and name used to identify the reference, and
 * invoking it forwards the deserializer and proto function to loadFunction.
 */
package reflect

import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

/**
 * Arity two: the receiver plus the ProtoBuf.Function argument.
 */
object LoadFunctionReference :
    FunctionReference(2),
    (MemberDeserializer, ProtoBuf.Function) -> Any? {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(MemberDeserializer::class.java)
    }

    override fun getSignature(): String {
        // Must match loadFunction's JVM descriptor exactly: one ProtoBuf.Function in, a
        // SimpleFunctionDescriptor out.
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    }

    override val name: String get() {
        return "loadFunction"
    }

    /**
     * The descriptor comes back typed only as Any?.
     */
    override fun invoke(p1: MemberDeserializer, p2: ProtoBuf.Function): Any? {
        return p1.loadFunction(p2)
    }

}
