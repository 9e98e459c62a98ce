package app.navigation

// Other names the navigation pieces use for these classes.
typealias NavGraphContent = NavHostContent
typealias TimerAction = TimerCancelAction
typealias BrightnessError = InterstitialTimerJob
