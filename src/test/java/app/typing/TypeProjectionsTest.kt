package app.typing

import descriptors.TypeParameter
import erasure.TypeParameterUpperBoundEraser
import lookup.TypeLookup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import types.BaseType
import types.Classifier
import types.ClassifierSource
import types.SimpleProjection
import types.UsageKind
import types.VarianceKind

class TypeProjectionsTest {
    private fun type(vararg params: TypeParameter): BaseType = object : BaseType {
        override fun typeConstructor() = object : ClassifierSource {
            override val parameters = params.toList()
            override fun classifier(): Classifier? = null
        }
    }

    private val starType = type()
    private val nothingType = type()

    private fun parameter(variance: VarianceKind): TypeParameter = object : TypeParameter {
        override fun variance() = variance
        override fun starProjectionType() = starType
        override fun lookup() = object : TypeLookup {
            override fun fallbackType() = nothingType
        }
    }

    private val eraser = object : TypeParameterUpperBoundEraser {
        override fun erase(parameter: TypeParameter, attributes: TypeAttributes) = error("not used")
    }

    private fun project(parameter: TypeParameter, attrs: TypeAttributes, bound: BaseType) =
        TypeProjections.projectType(parameter, attrs, eraser, bound) as SimpleProjection

    private val tStar = TypeAttributes(UsageKind.COMMON).copy(flexibility = TypeFlexibility.T_STAR)

    @Test
    fun nonRawBoundWithoutParametersGivesTheStarProjection() {
        // T_STAR is ignored for non-raw attributes
        val projection = project(parameter(VarianceKind.OUT_VARIANCE), tStar, type())
        assertSame(starType, projection.type)
        assertEquals(VarianceKind.OUT_VARIANCE, projection.variance)
    }

    @Test
    fun boundWithParametersIsProjectedOut() {
        val bound = type(parameter(VarianceKind.INVARIANT))
        val projection = project(parameter(VarianceKind.INVARIANT), tStar, bound)
        assertSame(bound, projection.type)
        assertEquals(VarianceKind.OUT_VARIANCE, projection.variance)
    }

    @Test
    fun inParameterIsProjectedInvariantlyOntoTheFallbackType() {
        val projection = project(parameter(VarianceKind.IN_VARIANCE), TypeAttributes(UsageKind.COMMON), type())
        assertSame(nothingType, projection.type)
        assertEquals(VarianceKind.INVARIANT, projection.variance)
    }

    @Test
    fun rawStarKeepsTheGivenTypeInvariant() {
        val bound = type()
        val projection = project(parameter(VarianceKind.OUT_VARIANCE), tStar.copy(isRaw = true), bound)
        assertSame(bound, projection.type)
        assertEquals(VarianceKind.INVARIANT, projection.variance)
    }
}
