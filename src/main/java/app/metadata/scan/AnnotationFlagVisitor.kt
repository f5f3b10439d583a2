package app.metadata.scan

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.load.java.B_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.r_2
import kotlin.reflect.jvm.internal.impl.name.ClassId

/**
 * Annotation visitor that sets [found] to true when it visits an annotation
 * whose class id equals [B_2.b].
 */
class AnnotationFlagVisitor(
    val found: Ref.BooleanRef,
  ) : r_2.c_2 {

    override fun b(classId: ClassId, source: la.b_2): r_2.a_2? {
        // Only ever set to true here. The holder must reset it between scans.
        if (classId == B_2.b) found.element = true
        // Returns null for every annotation, so no argument visitor is handed back.
        return null
    }

    override fun a() = Unit
}
