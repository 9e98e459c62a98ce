package app.ui.screens

import android.app.Activity
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.session.SettingsViewModel
import app.session.TimerViewModel
import com.smarttoolsdev.screenlightlamp.ui.theme.LampColor1
import com.smarttoolsdev.screenlightlamp.ui.theme.LampColor2
import com.smarttoolsdev.screenlightlamp.ui.theme.LampColor3
import com.smarttoolsdev.screenlightlamp.ui.theme.LampColor4
import com.smarttoolsdev.screenlightlamp.ui.theme.LampColor5
import com.smarttoolsdev.screenlightlamp.ui.theme.LampColor6
import com.smarttoolsdev.screenlightlamp.ui.theme.LampColor7
import com.smarttoolsdev.screenlightlamp.ui.theme.LampColor8
import com.smarttoolsdev.screenlightlamp.ui.theme.LampColor9
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt
import ui.components.BrightnessController
import ui.components.DismissCallback
import ui.components.PermissionDialog
import ui.components.PermissionStatusContent

@Composable
fun HomeScreen(viewModel: SettingsViewModel, timerViewModel: TimerViewModel? = null) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Brightness controller: permission state, dialog and cleanup
    val helper = remember { BrightnessController(context) }
    val showDialog = remember { mutableStateOf(false) }
    val status = helper.status
    LaunchedEffect(status) {
        showDialog.value = status != null
    }
    if (showDialog.value) {
        helper.status?.let { s ->
            PermissionStatusContent(s, {
                showDialog.value = false
            }, DismissCallback(helper, showDialog, 1) as () -> Unit) {
                showDialog.value = false
            }
        }
    }
    // The brightness is restored whenever this screen leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            helper.restore()
        }
    }
    val noticeCheck = remember { mutableStateOf(false) }
    val blockingState = remember { mutableStateOf(false) }
    val helpState = remember { mutableStateOf(false) }
    val tapState = remember { mutableIntStateOf(0) }
    // The position among the colors as a float index (0..9), moved by a horizontal drag.
    // rememberSaveable keeps the chosen color position across configuration changes.
    val sliderState = rememberSaveable { mutableFloatStateOf(0f) }
    val size = remember { mutableStateOf(IntSize.Zero) }
    val colors = remember { listOf(Color.White, LampColor1, LampColor2, LampColor3, LampColor4, LampColor5, LampColor6, LampColor7, LampColor8, LampColor9) }
    val state = viewModel.overlayColorAlias.let { op -> animateColorAsState(op.value) }
    val color by remember(sliderState.floatValue) {
        derivedStateOf {
            // The index is truncated, so 4.5 gives index 4. coerceIn keeps the index inside the
            // list.
            val index = sliderState.floatValue.toInt().coerceIn(0, colors.size - 1)
            colors[index]
        }
    }
    // This also runs on first composition, so the initial color is pushed too.
    LaunchedEffect(color) {
        viewModel.syncColor(color)
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Collection runs only while the lifecycle is at least STARTED. Until then the value reads
    // false.
    val keepScreenOn by viewModel.keepAwakeEnabled.collectAsStateWithLifecycle(initialValue = false, lifecycle = lifecycle, minActiveState = Lifecycle.State.STARTED)
    val badgeBg = MaterialTheme.colorScheme.surface.copy(alpha = 0.8f)
    // The decompiled coroutine classes are the blocks of these effects: permission check and
    // timer toasts, then the window brightness and the dim flag that shows the low-brightness hint.
    LaunchedEffect(Unit, block = LoadSettingsCoroutine(helper, timerViewModel, noticeCheck, scope, context, null) as suspend CoroutineScope.() -> Unit)
    val brightness = viewModel.brightnessAlias.value
    LaunchedEffect(brightness, block = BrightnessCoroutine(viewModel, helper, blockingState, null) as suspend CoroutineScope.() -> Unit)
    // Only double taps less than half a second apart add up; after a pause the count returns to 0.
    LaunchedEffect(tapState.intValue) {
        ResetBrightnessDelay(tapState)
    }
    val showResetToast = viewModel.shortLivedFlag.collectAsState()
    LaunchedEffect(showResetToast.value) {
        ShowResetToast(context, showResetToast)
    }
    LaunchedEffect(keepScreenOn) {
        // When the context is not an Activity, the window is null and the flag is neither set nor
        // cleared.
        val window = (context as? Activity)?.window
        if (keepScreenOn) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
    Box(
        modifier = Modifier.fillMaxSize().systemBarsPadding().onSizeChanged { size.value = it }.background(state.value)
            .pointerInput(Unit, TapGestureHandler(viewModel, tapState))
            .pointerInput(Unit, DragInputHandler(viewModel, sliderState, size, colors)),
        contentAlignment = Alignment.TopStart,
    ) {
        // For example, 0.456 shows as "46%". The text color contrasts with white.
        if (brightness < 1) {
            Text(text = "${(brightness * 100).roundToInt()}%", modifier = Modifier.align(Alignment.Center), color = if (color == Color.White) Color.Black else Color.White, style = MaterialTheme.typography.headlineMedium)
        }
        AnimatedVisibility(visible = blockingState.value, modifier = Modifier.align(Alignment.BottomCenter), enter = fadeIn() + slideInVertically(initialOffsetY = { it }), exit = fadeOut() + slideOutVertically(targetOffsetY = { it })) {
            LowBrightnessContent()
        }
        IconButton(onClick = { helpState.value = true }, modifier = Modifier.align(Alignment.TopEnd).padding(16.dp).size(48.dp).background(badgeBg, shape = MaterialTheme.shapes.extraLarge), content = HomeScreenLambdas.pickColourLambda as @Composable () -> Unit)
    }
    if (noticeCheck.value) {
        PermissionDialog(DismissCallback(helper, noticeCheck, 0) as () -> Unit) {
            noticeCheck.value = false
        }
    }
    if (helpState.value) {
        Dialog(onDismissRequest = { helpState.value = false }) {
            Card(shape = MaterialTheme.shapes.extraLarge) {
                HomeListContent(viewModel, colors, sliderState, helpState)
            }
        }
    }
}
