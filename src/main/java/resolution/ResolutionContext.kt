package resolution

import erasure.TypeParameterUpperBoundEraser

/** The type resolver's context: the eraser it computes upper bounds with. */
interface ResolutionContext {
    val eraser: TypeParameterUpperBoundEraser
}
