/*
 * Draws the app's tab list as either a bottom bar or a side rail and reports clicks. Both forms
 * walk NavItem.Tabs.ITEMS in order, mark the item whose route equals currentRoute, and build each
 * click handler from the callback and that item. The route-based entry points wrap a route
 * callback into an item callback. AdaptiveNavigation picks between the two forms through
 * ToastUtils.AdaptiveLayout.
 */
package ui.components

import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.runtime.Composable
import app.navigation.NavItem
import app.util.ToastUtils

/** Tab bar at the bottom (portrait): one item per tab, the current route's item selected; a click hands on the tab's route. */
@Composable
fun BottomNavigationBar(currentRoute: String?, onNavigate: (String) -> Unit) = BottomNav(currentRoute) { item -> onNavigate(item.route) }

/** The same tabs as a rail at the side (landscape). */
@Composable
fun SideNav(currentRoute: String?, onNavigate: (String) -> Unit) {
    // Turns the item callback into the route callback SideNav was given, the same mapping
    // BottomNavigationBar does.
    val onItem: (NavItem) -> Unit = { item -> onNavigate(item.route) }
    NavigationRail {
        for (item in NavItem.Tabs.ITEMS) {
            // The rail uses thunk variant 1 and content variants 2 and 3, where BottomNav uses 0,
            // 0 and 1.
            NavigationRailItem(
                selected = currentRoute == item.route,
                onClick = InvokeWithArgThunk(onItem, item, 1) as () -> Unit,
                icon = NavBarContentLambda(item, 2) as @Composable () -> Unit,
                label = NavBarContentLambda(item, 3) as @Composable () -> Unit
            )
        }
    }
}

/** Side rail in landscape, bottom bar otherwise. */
@Composable
fun AdaptiveNavigation(currentRoute: String?, onNavigate: (String) -> Unit) {
    ToastUtils.AdaptiveLayout(
        portrait = { BottomNavigationBar(currentRoute, onNavigate) },
        landscape = { SideNav(currentRoute, onNavigate) }
    )
}

/** The bottom bar handing on the clicked tab itself, as the Scaffold's bar slot (BottomBarContent) calls it. */
@Composable
fun BottomNav(currentRoute: String?, onNavigate: (NavItem) -> Unit) {
    NavigationBar {
        for (item in NavItem.Tabs.ITEMS) {
            NavigationBarItem(
                selected = currentRoute == item.route,
                onClick = InvokeWithArgThunk(onNavigate, item, 0) as () -> Unit,
                icon = NavBarContentLambda(item, 0) as @Composable () -> Unit,
                label = NavBarContentLambda(item, 1) as @Composable () -> Unit
            )
        }
    }
}
