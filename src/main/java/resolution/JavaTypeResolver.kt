/*
 * Callers reach upper-bound erasure only through this property; nothing else is exposed here.
 */
package resolution

import erasure.TypeParameterUpperBoundEraser

/** The resolver of Java types (kotlin-reflect's JavaTypeResolver): the eraser it computes upper bounds with. */
interface JavaTypeResolver {
    val typeParameterUpperBoundEraser: TypeParameterUpperBoundEraser
}
