/*
 * Checks which type and variance TypeProjections.projectType picks for a type parameter under
 * different attributes, using minimal stubs for types, parameters and built-ins. The star and
 * Nothing types are separate instances, so assertSame shows which path was taken. The eraser
 * throws, so each case also shows that erasure was not needed.
 */
package app.typing

import builtins.KotlinBuiltIns
import descriptors.ClassifierDescriptor
import descriptors.TypeParameterDescriptor
import erasure.TypeParameterUpperBoundEraser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import types.KotlinType
import types.TypeConstructor
import types.TypeProjectionImpl
import types.TypeUsage
import types.Variance

class TypeProjectionsTest {
    /**
     * A stub type whose constructor exposes only the given parameters and has no classifier.
     */
    private fun type(vararg params: TypeParameterDescriptor): KotlinType = object : KotlinType {
        override fun typeConstructor() = object : TypeConstructor {
            override val parameters = params.toList()
            override fun classifier(): ClassifierDescriptor? = null
        }
    }

    private val starType = type()
    private val nothing = type()

    private fun parameter(variance: Variance): TypeParameterDescriptor = object : TypeParameterDescriptor {
        override fun variance() = variance
        override fun starProjectionType() = starType
        override fun builtIns() = object : KotlinBuiltIns {
            override fun nothingType() = nothing
        }
    }

    private val eraser = object : TypeParameterUpperBoundEraser {
        override fun erase(parameter: TypeParameterDescriptor, attributes: TypeAttributes) = error("not used")
    }

    /**
     * The cast requires the result to be a TypeProjectionImpl, whose type and variance the
     * assertions read.
     */
    private fun project(parameter: TypeParameterDescriptor, attrs: TypeAttributes, bound: KotlinType) =
        TypeProjections.projectType(parameter, attrs, eraser, bound) as TypeProjectionImpl

    /**
     * Default COMMON attributes with only the flexibility changed to T_STAR, so isRaw stays false.
     */
    private val tStar = TypeAttributes(TypeUsage.COMMON).copy(flexibility = JavaTypeFlexibility.T_STAR)

    @Test
    fun nonRawBoundWithoutParametersGivesTheStarProjection() {
        // T_STAR is ignored for non-raw attributes
        val projection = project(parameter(Variance.OUT_VARIANCE), tStar, type())
        assertSame(starType, projection.type)
        assertEquals(Variance.OUT_VARIANCE, projection.variance)
    }

    @Test
    fun boundWithParametersIsProjectedOut() {
        val bound = type(parameter(Variance.INVARIANT))
        val projection = project(parameter(Variance.INVARIANT), tStar, bound)
        // A bound that has parameters is itself the projected type, with out variance.
        assertSame(bound, projection.type)
        assertEquals(Variance.OUT_VARIANCE, projection.variance)
    }

    @Test
    fun inParameterIsProjectedInvariantlyOntoNothing() {
        // An in-variant parameter under default attributes is projected onto the built-ins'
        // Nothing type, invariantly.
        val projection = project(parameter(Variance.IN_VARIANCE), TypeAttributes(TypeUsage.COMMON), type())
        assertSame(nothing, projection.type)
        assertEquals(Variance.INVARIANT, projection.variance)
    }

    @Test
    fun rawStarKeepsTheGivenTypeInvariant() {
        val bound = type()
        // Raw attributes with T_STAR keep the bound as given, with invariant variance.
        val projection = project(parameter(Variance.OUT_VARIANCE), tStar.copy(isRaw = true), bound)
        assertSame(bound, projection.type)
        assertEquals(Variance.INVARIANT, projection.variance)
    }
}
