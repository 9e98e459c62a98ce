/*
 * A fun interface, so a Kotlin lambda returning Boolean can be passed wherever this is expected.
 */
package app.screen

// A check the activity answers for the ad manager: is the user premium, is the app ad-free now.
fun interface MainActivityCallback {
    fun invoke(): Boolean
}
