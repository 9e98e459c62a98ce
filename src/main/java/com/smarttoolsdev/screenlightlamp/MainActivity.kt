package com.smarttoolsdev.screenlightlamp

import ads.AdManager
import androidx.activity.ComponentActivity

// Only the member the ads part reads so far; the MainActivity issue writes the rest.
class MainActivity : ComponentActivity() {
    lateinit var adManager: AdManager
}
