// Java-callable routes to Compose calls whose JVM names Java source cannot write: Kotlin mangles
// the names of functions with inline-class parameters (Color, Dp) with a hyphen. Each forwards to
// the real function with the same parameters under the mangled name with the hyphen as an
// underscore, so a Java caller writes the call as the JVM names it and imports the route from here.
package ui.interop

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size as sizeOf
import androidx.compose.material3.ButtonDefaults as M3ButtonDefaults
import androidx.compose.material3.Icon as M3Icon
import androidx.compose.material3.Surface as M3Surface
import androidx.compose.material3.Text as M3Text
import androidx.compose.material3.TopAppBar as M3TopAppBar
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Both overloads share the Kotlin name Icon, so each carries its own JvmName; a Java caller
 * chooses the vector or the painter form by that name.
 */
object IconKt {
    /**
     * tint defaults to LocalContentColor.current, which is read wherever the icon is composed.
     */
    @JvmStatic @JvmName("Icon_ww6aTOc") @Composable
    fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: ComposeColor = LocalContentColor.current) =
        M3Icon(imageVector, contentDescription, modifier, tint)

    @JvmStatic @JvmName("Icon_ww6aTOc_3") @Composable
    fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: ComposeColor = LocalContentColor.current) =
        M3Icon(painter, contentDescription, modifier, tint)
}

/**
 * The modifier is an ordinary first parameter rather than a receiver, so Java passes in the chain
 * to extend and gets the extended chain back.
 */
object SizeKt {
    /**
     * The import alias sizeOf keeps the Compose extension apart from this function's own name,
     * size.
     */
    @JvmStatic @JvmName("size_3ABfNKs")
    fun size(modifier: Modifier, size: Dp): Modifier = modifier.sizeOf(size)
}

/**
 * In this file the explicit import of the Compose Dp takes priority over this same-package object,
 * so Dp in parameter types always means the Compose class.
 */
object Dp {
    /**
     * Returns its input unchanged: 16f becomes 16.dp, whose value is 16f.
     */
    @JvmStatic @JvmName("constructor_impl")
    fun constructorImpl(value: Float): Float = value.dp.value
}

/**
 * The Compose Color is imported as ComposeColor so that it does not clash with this class's name.
 */
class Color {
    companion object {
        /**
         * Without JvmStatic this stays an instance method of the companion, so Java calls it
         * through Color.Companion. It returns White's packed ULong value as a Long with the same
         * bits.
         */
        @JvmName("getWhite_0d7_KjU")
        fun white(): Long = ComposeColor.White.value.toLong()
    }
}

object ColorSchemes {
    /**
     * Returns the scheme's surface colour as the same packed bits, held in a Long.
     */
    @JvmStatic @JvmName("getSurface_0d7_KjU")
    fun surface(scheme: ColorScheme): Long = scheme.surface.value.toLong()
}

/**
 * buttonColors has no JvmStatic, so Java reaches it through ButtonDefaults.INSTANCE. The four
 * colours are forwarded by position: container, content, disabled container, disabled content.
 */
object ButtonDefaults {
    @JvmName("buttonColors_ro_MJ88") @Composable
    fun buttonColors(
        containerColor: ComposeColor = ComposeColor.Unspecified,
        contentColor: ComposeColor = ComposeColor.Unspecified,
        disabledContainerColor: ComposeColor = ComposeColor.Unspecified,
        disabledContentColor: ComposeColor = ComposeColor.Unspecified,
    ): ButtonColors = M3ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
}

object RoundedCornerShapeKt {
    /**
     * A single size is given to RoundedCornerShape, so all four corners get that radius.
     */
    @JvmStatic @JvmName("RoundedCornerShape_0680j_4")
    fun roundedCornerShape(size: Dp): RoundedCornerShape = RoundedCornerShape(size)
}

object SurfaceKt {
    /**
     * The default for contentColor uses color, a parameter declared earlier that Kotlin evaluates
     * first. A custom colour therefore gets its matching content colour unless one is passed.
     */
    @JvmStatic @JvmName("Surface_T9BRK9s") @Composable
    fun Surface(
        modifier: Modifier = Modifier,
        shape: Shape = RectangleShape,
        color: ComposeColor = MaterialTheme.colorScheme.surface,
        contentColor: ComposeColor = contentColorFor(color),
        tonalElevation: Dp = 0.dp,
        shadowElevation: Dp = 0.dp,
        border: BorderStroke? = null,
        content: @Composable () -> Unit,
    ) = M3Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)
}

object TextKt {
    /**
     * Arguments are forwarded by position. fontSize, letterSpacing and lineHeight all share the
     * TextUnit type, so reordering the parameters here or in the call would still compile but
     * would mix them up.
     */
    @JvmStatic @JvmName("Text__4IGK_g") @Composable
    fun Text(
        text: String,
        modifier: Modifier = Modifier,
        color: ComposeColor = ComposeColor.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle = LocalTextStyle.current,
    ) = M3Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style)
}

/**
 * The opt-in covers TopAppBar and its defaults, which Material 3 marks experimental; callers of
 * this wrapper need no opt-in of their own because OptIn does not propagate.
 */
@OptIn(ExperimentalMaterial3Api::class)
object AppBarKt {
    /**
     * Arguments are forwarded by position here too; with the default null scrollBehavior, the bar
     * does not react to scrolling.
     */
    @JvmStatic @JvmName("TopAppBar_GHTll3U") @Composable
    fun TopAppBar(
        title: @Composable () -> Unit,
        modifier: Modifier = Modifier,
        navigationIcon: @Composable () -> Unit = {},
        actions: @Composable RowScope.() -> Unit = {},
        expandedHeight: Dp = TopAppBarDefaults.TopAppBarExpandedHeight,
        windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
        colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
        scrollBehavior: TopAppBarScrollBehavior? = null,
    ) = M3TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior)
}
