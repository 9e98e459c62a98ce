/*
 * Holds screen brightness, overlay color, keep-awake and the time-limited reward states, mirroring
 * most of them in the "app_prefs" shared preferences. Construction restores stored values, records
 * the first launch, and for each reward either relaunches an expiry coroutine or clears an already
 * expired one. The expiry and reset helper classes call back into the clear methods, which reset
 * both memory and preferences. DelayedFlagReset and TutorialDismiss write the internal flows
 * directly. Brightness and the minimum flag move together through setBrightness, which gates the
 * triple-tap reset in onTap.
 */
package app.session

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SettingsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * MIN_BRIGHTNESS floors normal adjustment and the restored value; only a final setBrightness
     * call may go lower, to 0.01.
     */
    companion object {
        const val MIN_BRIGHTNESS: Float = 0.05f
        const val MAX_BRIGHTNESS: Float = 1f
    }
    /**
     * setBrightness and the init restore keep this between 0.01 and 1.
     */
    @JvmField
    val brightness: MutableFloatState = mutableFloatStateOf(1f)
    /**
     * Written by syncColor and directly by SceneColorCycle while a scene runs.
     */
    val overlayColor = mutableStateOf(Color.White)

    private val _keepAwakeEnabled = MutableStateFlow(true)
    val keepAwakeEnabled: StateFlow<Boolean> = _keepAwakeEnabled.asStateFlow()

    private val _premiumPurchased = MutableStateFlow(false)
    val premiumPurchased: StateFlow<Boolean> = _premiumPurchased.asStateFlow()

    private val _trialOfferDismissed = MutableStateFlow(false)
    private val _adRemovalPromptsShown = MutableStateFlow(0)
    /**
     * Captured at construction; accumulateUsage measures elapsed time from it.
     */
    private val _sessionStartTime = MutableStateFlow(System.currentTimeMillis())
    /**
     * Held in memory only; nothing here stores it in preferences.
     */
    private val _usageMillis = MutableStateFlow(0L)

    private val _tempPremiumActive = MutableStateFlow(false)
    // Writable: a granted reward (RewardGrantAction) sets it.
    val tempPremiumActive: MutableStateFlow<Boolean> = _tempPremiumActive

    /**
     * Zero when inactive; the minutes-left getters subtract the current time from it, so a flag
     * set true with end time 0 reports 0 minutes.
     */
    private val _tempPremiumEndTime = MutableStateFlow(0L)

    private val _tempAdFreeActive = MutableStateFlow(false)
    // Writable: a granted reward (RewardGrantAction) sets it.
    val tempAdFreeActive: MutableStateFlow<Boolean> = _tempAdFreeActive

    private val _tempAdFreeEndTime = MutableStateFlow(0L)

    private val _extendedTimerActive = MutableStateFlow(false)
    // Writable: a granted reward (RewardGrantAction) sets it.
    val extendedTimerActive: MutableStateFlow<Boolean> = _extendedTimerActive

    private val _extendedTimerEndTime = MutableStateFlow(0L)
    private val _canWriteSettings = MutableStateFlow(false)
    val canWriteSettings: StateFlow<Boolean> = _canWriteSettings.asStateFlow()
    internal val _brightnessResetNotice = MutableStateFlow(false)
    val brightnessResetNotice: StateFlow<Boolean> = _brightnessResetNotice.asStateFlow()

    internal val _tutorialVisible = MutableStateFlow(false)
    val tutorialVisible: StateFlow<Boolean> = _tutorialVisible.asStateFlow()

    /**
     * True when brightness is at or below MIN_BRIGHTNESS; onTap only resets brightness while this
     * holds.
     */
    private val _brightnessAtMinimum = MutableStateFlow(false)

    init {
        val prefs = getPrefs()
        _tutorialVisible.value = prefs.getBoolean("show_tutorial", true)
        // A stored value outside the range is pulled in, for example 1.5 becomes 1.
        brightness.floatValue = prefs.getFloat("saved_brightness", 1f).coerceIn(MIN_BRIGHTNESS, MAX_BRIGHTNESS)
        _brightnessAtMinimum.value = brightness.floatValue <= MIN_BRIGHTNESS
        _keepAwakeEnabled.value = prefs.getBoolean("pref_keep_awake", true)
        // Written only once, on the first construction; isPremiumTrialAvailable counts days from
        // it.
        if (prefs.getLong("first_launch_time", 0L) == 0L) {
            val now = System.currentTimeMillis()
            prefs.edit { putLong("first_launch_time", now) }
        }
        _adRemovalPromptsShown.value = prefs.getInt("ad_removal_prompts_shown", 0)
        refreshCanWriteSettings()
        val prefs2 = getPrefs()
        // Captured once and passed as startTime, so each expiry waits end minus now; an end ten
        // minutes ahead gives a 600000 ms delay.
        val now = System.currentTimeMillis()
        val tempActive = prefs2.getBoolean("temp_premium_active", false)
        val tempEnd = prefs2.getLong("temp_premium_end_time", 0L)
        if (tempActive && tempEnd > now) {
            _tempPremiumActive.value = true
            _tempPremiumEndTime.value = tempEnd
            // Runs in viewModelScope, so it is cancelled with the view model; the next
            // construction reads preferences again and relaunches it.
            viewModelScope.launch {
                TempPremiumExpiry(tempEnd, now, this@SettingsViewModel)()
            }
        } else if (tempActive) {
            clearTempPremium()
        }
        val tempAdFreeActive = prefs2.getBoolean("temp_ad_free_active", false)
        val tempAdFreeEnd = prefs2.getLong("temp_ad_free_end_time", 0L)
        if (tempAdFreeActive && tempAdFreeEnd > now) {
            _tempAdFreeActive.value = true
            _tempAdFreeEndTime.value = tempAdFreeEnd
            viewModelScope.launch {
                TempAdFreeExpiry(tempAdFreeEnd, now, this@SettingsViewModel)()
            }
        } else if (tempAdFreeActive) {
            clearTempAdFree()
        }
        val extendedTimerActive = prefs2.getBoolean("extended_timer_active", false)
        val extendedTimerEnd = prefs2.getLong("extended_timer_end_time", 0L)
        if (extendedTimerActive && extendedTimerEnd > now) {
            _extendedTimerActive.value = true
            _extendedTimerEndTime.value = extendedTimerEnd
            viewModelScope.launch {
                ExtendedTimerExpiry(extendedTimerEnd, now, this@SettingsViewModel)()
            }
        } else if (extendedTimerActive) {
            clearExtendedTimer()
        }
    }

    override fun onCleared() {
        // Usage is folded in only when the view model is cleared.
        accumulateUsage()
    }

    fun refreshCanWriteSettings() {
        _canWriteSettings.value = Settings.System.canWrite(getApplication())
    }

    /**
     * Adds the time since construction to _usageMillis; onCleared is its only caller here.
     */
    private fun accumulateUsage() {
        val now = System.currentTimeMillis()
        _usageMillis.value = _usageMillis.value + (now - _sessionStartTime.value)
    }

    fun getTempAdFreeMinutesLeft(): Long {
        if (!_tempAdFreeActive.value) return 0L
        val msLeft = _tempAdFreeEndTime.value - System.currentTimeMillis()
        // Whole minutes, truncated: 119999 ms left gives 1.
        return if (msLeft > 0) msLeft / 60000 else 0
    }

    fun getExtendedTimerMinutesLeft(): Long {
        if (!_extendedTimerActive.value) return 0L
        val msLeft = _extendedTimerEndTime.value - System.currentTimeMillis()
        return if (msLeft > 0) msLeft / 60000 else 0
    }

    fun getPrefs(): SharedPreferences =
        getApplication<Application>().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun getTempPremiumMinutesLeft(): Long {
        if (!_tempPremiumActive.value) return 0L
        val msLeft = _tempPremiumEndTime.value - System.currentTimeMillis()
        return if (msLeft > 0) msLeft / 60000 else 0
    }

    fun clearTempPremium() {
        _tempPremiumActive.value = false
        _tempPremiumEndTime.value = 0L
        getPrefs().edit {
            putBoolean("temp_premium_active", false)
            putLong("temp_premium_end_time", 0L)
        }
    }
    fun clearTempAdFree() {
        _tempAdFreeActive.value = false
        _tempAdFreeEndTime.value = 0L
        getPrefs().edit {
            putBoolean("temp_ad_free_active", false)
            putLong("temp_ad_free_end_time", 0L)
        }
    }

    fun clearExtendedTimer() {
        _extendedTimerActive.value = false
        _extendedTimerEndTime.value = 0L
        getPrefs().edit {
            putBoolean("extended_timer_active", false)
            putLong("extended_timer_end_time", 0L)
        }
    }

    fun isPremiumTrialAvailable(): Boolean {
        if (_premiumPurchased.value) return false
        val prefs = getPrefs()
        val alreadyShown = prefs.getBoolean("premium_trial_shown", false)
        // If no first launch time is stored, the current time is used, giving 0 days and so no
        // trial.
        val firstLaunch = prefs.getLong("first_launch_time", System.currentTimeMillis())
        // Integer division truncates, so 2.9 days counts as 2 and the trial is not yet offered.
        val daysSinceLaunch = (System.currentTimeMillis() - firstLaunch) / (1000 * 60 * 60 * 24)
        return !alreadyShown && daysSinceLaunch >= 3
    }

    fun setBrightness(value: Float, isFinal: Boolean) {
        // A final value may go down to 0.01; a non-final one stops at MIN_BRIGHTNESS.
        val minValue = if (isFinal) 0.01f else MIN_BRIGHTNESS
        brightness.floatValue = value.coerceIn(minValue, MAX_BRIGHTNESS)
        // For example setBrightness(0.02, true) dims to 0.02 and sets the minimum flag, but the
        // save below is skipped, so the next launch restores the last saved value.
        _brightnessAtMinimum.value = brightness.floatValue <= MIN_BRIGHTNESS

        // Only values inside the normal range are persisted
        if (brightness.floatValue >= MIN_BRIGHTNESS) {
            getPrefs().edit { putFloat("saved_brightness", brightness.floatValue) }
        }
    }

    fun setKeepScreenOn(value: Boolean) {
        _keepAwakeEnabled.value = value
        getPrefs().edit { putBoolean("pref_keep_awake", value) }
    }

    fun syncColor(color: Color) {
        overlayColor.value = color
    }

    fun adjustBrightness(delta: Float) {
        // Non-final, so stepping 0.1 by -0.2 stops at 0.05.
        setBrightness(brightness.floatValue + delta, false)
    }

    /**
     * Taps less than a second apart are counted by the caller; the third one brings a dimmed
     * screen back to full brightness and raises the short-lived brightnessResetNotice flag.
     */
    fun onTap(count: Int) {
        // Nothing happens unless brightness sits at the minimum, even for many taps.
        if (count >= 3 && _brightnessAtMinimum.value) {
            setBrightness(MAX_BRIGHTNESS, false)
            _brightnessResetNotice.value = true
            // Each qualifying tap launches its own two-second clear of the notice.
            viewModelScope.launch { DelayedFlagReset(this@SettingsViewModel)() }
        }
    }

    fun setPremiumPurchased(value: Boolean) {
        _premiumPurchased.value = value
        // A purchase resets the dismissed trial offer; setting false leaves it unchanged.
        if (value) {
            _trialOfferDismissed.value = false
        }
    }

    // The name the navigation reads (AppNavigation)
    val temporaryAdsFree: StateFlow<Boolean> get() = tempAdFreeActive

    // Names the Presets, Settings and Timer screens (and their reward action) use for these values
    fun getTrialMinutes(): Long = getTempPremiumMinutesLeft()
    val tempAdFreeActiveState get() = tempAdFreeActive
    val premiumPurchasedState get() = premiumPurchased
    val tempPremiumActiveState get() = tempPremiumActive
    val extendedTimerActiveState get() = extendedTimerActive
    /**
     * Exposed within the module as writable flows, so a caller can set an end time alongside the
     * matching public flag.
     */
    internal val tempPremiumEndTime get() = _tempPremiumEndTime
    internal val tempAdFreeEndTime get() = _tempAdFreeEndTime
    internal val extendedTimerEndTime get() = _extendedTimerEndTime
}
