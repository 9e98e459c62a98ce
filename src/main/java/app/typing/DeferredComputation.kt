/*
 * Packs two unrelated deferred actions into one function object, chosen by kind; the untyped
 * constructor values are cast by each branch to what it needs. Kind 0 copies the given
 * TypeAttributes with the classifier's default type and the Java type's raw flag. It then erases
 * the type parameter's upper bound with those attributes. Any other kind toggles a scene: the
 * active scene is stopped if it is the given one. Otherwise the given scene is started and logged
 * to analytics, and the extra callback is invoked.
 */
package app.typing

import androidx.compose.runtime.State
import app.analytics.AnalyticsManager
import app.session.Scene
import app.session.ScenesViewModel
import descriptors.TypeParameterDescriptor
import resolution.JavaTypeResolver
import types.TypeConstructor
import typesource.JavaClassifierType

internal class DeferredComputation(val source: Any, val holder: Any, val cache: Any, val callback: Any, val state: Any, val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val eraser = (source as JavaTypeResolver).typeParameterUpperBoundEraser
                val classifier = (callback as TypeConstructor).classifier()
                val default = classifier?.defaultType()
                // A null classifier leaves defaultType null in the copied attributes.
                val withDefaultType = (cache as TypeAttributes).copy(defaultType = default)
                val attributes = withDefaultType.copy(isRaw = (state as JavaClassifierType).isRaw())
                return eraser.erase(holder as TypeParameterDescriptor, attributes)
            }
            else -> {
                return run {
                    // Toggle the scene: stop it when it is already active, otherwise start it
                    val scene = source as Scene
                    val currentActive = (state as State<*>).value
                    val currentActiveId = (currentActive as Scene?)?.id
                    if (scene.id == currentActiveId) {
                        // Stop the current presentation
                        val model = holder as ScenesViewModel
                        model.presentationJob?.cancel(null)
                        model.presentationJob = null
                        model.activeScene.value = null
                    } else {
                        // Start the new presentation
                        val model = holder as ScenesViewModel
                        model.activateScene(scene)
                        (cache as AnalyticsManager).logSceneActivated(scene.id, scene.name)
                        (callback as () -> Any?).invoke()
                    }
                    Unit
                }
            }
        }
    }
}
