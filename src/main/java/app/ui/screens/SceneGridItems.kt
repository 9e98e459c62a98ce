/*
 * Fills a lazy grid with scene cards: every favourite scene, then every recent scene. invoke reads
 * both lists from ScenesViewModel and adds one item block for each. Every card reads the selected
 * scene from selectedPresetState. Favourite clicks run a remembered DeferredComputation. A recent
 * click toggles the active scene when unlocked; when locked, it stores the scene in
 * pendingPresetState and raises dialogVisibleState.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.analytics.AnalyticsManager
import app.session.Scene
import app.session.ScenesViewModel
import app.typing.DeferredComputation
import ui.components.NullContentType

/**
 * Adds favourites first, then recents, as two separate item blocks in one grid.
 */
class SceneGridItems(
    private val scenesViewModel: ScenesViewModel,
    private val selectedPresetState: State<Scene?>,
    private val analyticsManager: AnalyticsManager,
    private val onPresetApplied: () -> Unit,
    private val favoritesState: State<Boolean>,
    private val recentsState: State<Boolean>,
    private val pendingPresetState: MutableState<Scene?>,
    private val dialogVisibleState: MutableState<Boolean>
) : Function1<LazyGridScope, Unit> {
    /**
     * Both blocks read the same selection state, so a scene that is in both lists shows as
     * selected in each.
     */
    override fun invoke(scope: LazyGridScope) {
        // Each list is read once per invoke; an empty list adds no items.
        val favoritesSet = scenesViewModel.favorites
        // The key and span arguments are null, so items are keyed by position. NullContentType
        // receives the whole list.
        scope.items(favoritesSet.size, null, null, NullContentType(favoritesSet)) { index ->
            val scene = favoritesSet[index]
            // Matched by id, so a null selection marks no card.
            val isSelected = scene.id == selectedPresetState.value?.id
            // Remembered per item, so the click action is rebuilt only when the scene or one of
            // the captured objects changes.
            val onSelect = remember(scene, selectedPresetState, scenesViewModel, analyticsManager, onPresetApplied) {
                DeferredComputation(scene, scenesViewModel, analyticsManager, onPresetApplied, selectedPresetState, 1)
            }
            app.ui.screens.SceneCard(scene = scene, isSelected = isSelected, isLocked = false, isUnlocked = true, onClick = { onSelect() })
        }
        val recentsSet = scenesViewModel.recents
        scope.items(recentsSet.size, null, null, NullContentType(recentsSet)) { index ->
            val scene = recentsSet[index]
            // One unlock flag for every recent card. Locked cards still render, but clicks open
            // the dialog.
            val isUnlocked = favoritesState.value || recentsState.value
            app.ui.screens.SceneCard(
                scene = scene,
                isSelected = scene.id == selectedPresetState.value?.id,
                isLocked = true,
                isUnlocked = isUnlocked,
                onClick = remember(isUnlocked, scene, selectedPresetState, scenesViewModel, analyticsManager, onPresetApplied) {
                    {
                        // When unlocked, clicking the selected scene cancels its job and clears
                        // the selection. Any other scene is selected, logged and passed to
                        // onPresetApplied.
                        when (isUnlocked) {
                            true -> {
                                if (scene.id == selectedPresetState.value?.id) {
                                    // The job is cancelled before its reference is dropped, so the
                                    // running presentation stops. A null job skips the cancel.
                                    val job = scenesViewModel.presentationJob
                                    job?.cancel()
                                    scenesViewModel.presentationJob = null
                                    scenesViewModel.activeScene.value = null
                                } else {
                                    // For example, clicking scene B while A is active activates B,
                                    // logs B's id and name, then calls onPresetApplied once.
                                    scenesViewModel.activateScene(scene)
                                    analyticsManager.logSceneActivated(scene.id, scene.name)
                                    onPresetApplied()
                                }
                            }
                            // When locked, the scene is kept as pending before the dialog opens,
                            // so it is available once the dialog is shown.
                            false -> {
                                pendingPresetState.value = scene
                                setShowDialog(dialogVisibleState, true)
                            }
                        }
                    }
                }
            )
        }
    }
}
