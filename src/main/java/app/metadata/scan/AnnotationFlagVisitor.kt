package app.metadata.scan

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement

/**
 * Annotation visitor that sets [found] to true when it visits an annotation
 * whose class id equals [JvmAbi.b].
 */
class AnnotationFlagVisitor(
    val found: Ref.BooleanRef,
  ) : KotlinJvmBinaryClass.AnnotationVisitor {

    override fun visitAnnotation(classId: ClassId, source: SourceElement): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
        // Only ever set to true here. The holder must reset it between scans.
        if (classId == JvmAbi.INSTANCE.getREPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION()) found.element = true
        // Returns null for every annotation, so no argument visitor is handed back.
        return null
    }

    override fun visitEnd() = Unit
}
