/*
 * Shows a full-screen lamp: a colour that is filled and animated from the view model's overlay
 * colour, plus overlays for the brightness percentage, a low-brightness hint, a colour button, and
 * permission, brightness-error and colour-menu dialogs. Gestures on the box drive two shared
 * values. Horizontal drags move a saveable 0..1 slider, which picks one of ten colours and syncs
 * it to the view model. Vertical drags call adjustBrightness on the view model. Taps are counted
 * until a one-second pause. When the screen leaves composition, the helper's restore runs and the
 * keep-screen-on flag is cleared.
 */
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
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
import ui.components.BrightnessErrorDialog
import ui.components.PermissionDialog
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
import kotlinx.coroutines.delay
import kotlin.math.roundToInt
import ui.components.ColorPicker
import ui.components.WriteSettingsHelper

@Composable
fun HomeScreen(viewModel: SettingsViewModel, timerViewModel: TimerViewModel? = null) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Brightness controller: permission state, dialog and cleanup
    val helper = remember { WriteSettingsHelper(context) }
    val showDialog = remember { mutableStateOf(false) }
    val status = helper.status
    // The effect is keyed on the status read during this composition, so refresh runs again each
    // time that status changes.
    LaunchedEffect(status) {
        helper.refresh(context, showDialog)
    }
    // The error dialog appears only while the flag is set and the status is non-null. All three of
    // its callbacks close it, and the second one also opens the write-settings screen.
    if (showDialog.value) {
        helper.status?.let { s ->
            BrightnessErrorDialog(s, {
                showDialog.value = false
            }, {
                helper.openWriteSettings()
                showDialog.value = false
            }) {
                showDialog.value = false
            }
        }
    }
    // The brightness is restored and the keep-screen-on flag cleared whenever this screen leaves
    // composition; the flag's effect below sets it again when Home returns.
    DisposableEffect(Unit) {
        onDispose {
            helper.restore()
            (context as? Activity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
    val showPermissionDialog = remember { mutableStateOf(false) }
    val lowBrightnessVisible = remember { mutableStateOf(false) }
    val colorMenuOpen = remember { mutableStateOf(false) }
    // Holds the number of consecutive taps, which is passed to onTap.
    val tapState = remember { mutableIntStateOf(0) }
    // Saveable, so the slider position survives recreation. It starts at 0, which maps to the
    // first colour, White.
    val sliderState = rememberSaveable { mutableFloatStateOf(0f) }
    // Stays zero until the first layout. The drag handler skips each axis while its size is zero,
    // which avoids dividing by zero.
    val size = remember { mutableStateOf(IntSize.Zero) }
    // Ten entries, so the slider range 0..1 is split across indices 0 to 9.
    val colors = remember { listOf(Color.White, LampColor1, LampColor2, LampColor3, LampColor4, LampColor5, LampColor6, LampColor7, LampColor8, LampColor9) }
    // Animates towards whatever colour the view model currently holds, whether it came from the
    // slider, a swatch or the wheel.
    val animatedOverlayColor = viewModel.overlayColor.let { overlayColor -> animateColorAsState(overlayColor.value) }
    val color by remember(sliderState.floatValue) {
        derivedStateOf {
            // For example, a slider value of 0.5 gives 4.5, which truncates to index 4
            // (LampColor4). Only exactly 1.0 reaches index 9. coerceIn keeps the index in range.
            val index = (sliderState.floatValue * (colors.size - 1)).toInt().coerceIn(0, colors.size - 1)
            colors[index]
        }
    }
    // Runs only when the chosen index maps to a different colour. A choice made on the colour
    // wheel leaves this value unchanged and is therefore not overwritten here.
    LaunchedEffect(color) {
        viewModel.syncColor(color)
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Collected only while the lifecycle is at least STARTED. It starts as false, so the flag is
    // cleared until the first emission arrives.
    val keepScreenOn by viewModel.keepAwakeEnabled.collectAsStateWithLifecycle(initialValue = false, lifecycle = lifecycle, minActiveState = Lifecycle.State.STARTED)
    val badgeBg = MaterialTheme.colorScheme.surface.copy(alpha = 0.8f)
    LaunchedEffect(Unit) {
        helper.checkPermission(context, showPermissionDialog, timerViewModel, scope)
    }
    val brightness = viewModel.brightness.value
    // Each new brightness value cancels the previous run and starts a fresh one.
    LaunchedEffect(brightness) {
        // BrightnessCoroutine sets the window's brightness and the dim flag that shows the
        // bottom low-brightness hint.
        (BrightnessCoroutine(viewModel, helper, lowBrightnessVisible, null) as suspend CoroutineScope.() -> Unit)()
    }
    // Every tap changes the key, which cancels the pending delay. As a result, the count resets
    // one second after the last tap. Three quick taps call onTap with 1, 2 and 3.
    LaunchedEffect(tapState.intValue) {
        // Tap count resets after a pause
        if (tapState.intValue > 0) {
            delay(1000)
            tapState.intValue = 0
        }
    }
    // The reset raises the view model's short-lived flag, which shows its toast.
    val showResetToast = viewModel.brightnessResetNotice.collectAsState()
    // Runs again whenever the notice value changes, in either direction.
    LaunchedEffect(showResetToast.value) {
        ShowResetToast(context, showResetToast)
    }
    LaunchedEffect(keepScreenOn) {
        // The window is null when the context is not an Activity, and then both branches do
        // nothing.
        val window = (context as? Activity)?.window
        if (keepScreenOn) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
    Box(
        modifier = Modifier.fillMaxSize().systemBarsPadding().onSizeChanged { size.value = it }.background(animatedOverlayColor.value).pointerInput(Unit) {
                detectTapGestures {
                    // The count is incremented first, so onTap receives the new total.
                    tapState.intValue++
                    viewModel.onTap(tapState.intValue)
                }
            }.pointerInput(Unit) {
                detectDragGestures { change, dragAmount ->
                    change.consume()
                    val width = size.value.width
                    val height = size.value.height
                    if (width > 0) {
                        // Dragging across the full width moves the slider by 1. For example, on a
                        // width of 1080 px, a drag of 108 px to the right adds 0.1. The result is
                        // clamped to 0..1.
                        sliderState.floatValue = (sliderState.floatValue + dragAmount.x / width).coerceIn(0f, 1f)
                    }
                    if (height > 0) {
                        // The y value is negated because screen y grows downward, so dragging up
                        // raises brightness. An upward drag over the full height passes +1.0.
                        viewModel.adjustBrightness(-dragAmount.y / height)
                    }
                }
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // The percentage is shown only below full brightness. For example, 0.456 becomes 45.6,
        // which rounds to 46%. The text turns black when the slider colour is White, so it stays
        // readable.
        if (brightness < 1) {
            Text(text = "${(brightness * 100).roundToInt()}%", modifier = Modifier.align(Alignment.Center), color = if (color == Color.White) Color.Black else Color.White, style = MaterialTheme.typography.headlineMedium)
        }
        AnimatedVisibility(visible = lowBrightnessVisible.value, modifier = Modifier.align(Alignment.BottomCenter), enter = fadeIn() + slideInVertically(initialOffsetY = { it }), exit = fadeOut() + slideOutVertically(targetOffsetY = { it })) {
            Box(modifier = Modifier.padding(16.dp)) {
                LowBrightnessContent()
            }
        }
        // Opens the colour menu dialog below. The button's background is the surface colour at 80%
        // alpha.
        IconButton(onClick = { colorMenuOpen.value = true }, modifier = Modifier.align(Alignment.TopEnd).padding(16.dp).size(48.dp).background(badgeBg, shape = MaterialTheme.shapes.extraLarge)) {
            (HomeScreenLambdas.pickColourLambda as @Composable () -> Unit)()
        }
    }
    // Both choices close the dialog. Granting also opens the write-settings screen.
    if (showPermissionDialog.value) {
        PermissionDialog(onDeny = { showPermissionDialog.value = false }, onGrant = {
            helper.openWriteSettings()
            showPermissionDialog.value = false
        })
    }
    if (colorMenuOpen.value) {
        Dialog(onDismissRequest = { colorMenuOpen.value = false }) {
            Card(shape = MaterialTheme.shapes.extraLarge) {
                Row(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // One circular swatch for each entry in colors, in slider order.
                    colors.forEachIndexed { index, item ->
                        Box(
                            modifier = Modifier
                                .size(24.dp)
                                .background(item, CircleShape)
                                .clickable {
                                    // Moves the slider to this swatch's position, so index 0 gives
                                    // 0 and index 9 gives 1.
                                    sliderState.floatValue = index.toFloat() / (colors.size - 1)
                                    // The colour is synced directly instead of waiting for the
                                    // colour effect, which runs only if the derived colour
                                    // actually changes.
                                    viewModel.syncColor(item)
                                    colorMenuOpen.value = false
                                },
                        )
                    }
                }
                // Any other colour comes from the wheel; the slider stays where it is.
                ColorPicker(selectedColor = { viewModel.syncColor(it); colorMenuOpen.value = false }, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
