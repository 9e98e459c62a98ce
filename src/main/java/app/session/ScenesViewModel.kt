package app.session

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The preset scenes and the one that runs on the light; favorites are free, recents premium.
 */
class ScenesViewModel(val settingsViewModel: SettingsViewModel) : ViewModel() {
    val favorites: List<Scene> = listOf(
        Scene("warm_white", "Warm White", listOf(Color(0xFFFFE0B2)), brightness = 0.8f),
        Scene("reading", "Reading", listOf(Color(0xFFFFF8E1)), brightness = 1f),
        Scene("night_light", "Night Light", listOf(Color(0xFFFF8A65)), brightness = 0.2f)
    )
    val recents: List<Scene> = listOf(
        Scene("sunset", "Sunset", listOf(Color(0xFFFF7043), Color(0xFFFFA726), Color(0xFFEC407A)), 4000, 0.6f, true),
        Scene("ocean", "Ocean", listOf(Color(0xFF0288D1), Color(0xFF26C6DA), Color(0xFF00897B)), 5000, 0.5f, true),
        Scene("aurora", "Aurora", listOf(Color(0xFF66BB6A), Color(0xFF26A69A), Color(0xFF7E57C2)), 3000, 0.5f, true)
    )
    val scenes: StateFlow<List<Scene>> = MutableStateFlow(favorites + recents).asStateFlow()

    val activeScene = MutableStateFlow<Scene?>(null)
    var presentationJob: Job? = null

    fun activateScene(scene: Scene) {
        presentationJob?.cancel()
        activeScene.value = scene
        presentationJob = viewModelScope.launch { SceneColorCycle(scene, this@ScenesViewModel).cycle(this) }
    }

    // Names the scene grid (SceneGridItems) uses for the running scene
    var sceneJob: Job? by ::presentationJob
    val selectedScene get() = activeScene
    fun selectScene(scene: Scene) = activateScene(scene)
    fun startScene(scene: Scene) = activateScene(scene)
}
