package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SchoolKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c3.q;
import p3.n_2;

/* compiled from: SettingsScreen.kt */
public final class SchoolIconLambda implements n_2 {
    public static final SchoolIconLambda INSTANCE = new SchoolIconLambda();

    public SchoolIconLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int num = ((Number) obj2).intValue();
        // Skip only when the low two change bits equal 2 and skipping is allowed.
        if ((num & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Matches the schoolIcon key in ComposableSingletons2.
                ComposerKt.traceEventStart(1629956847, num, -1, "com.smarttoolsdev.screenlightlamp.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$1629956847.<anonymous> (SettingsScreen.kt:393)");
            }
            // No content description is given, so the icon counts as decorative.
            IconKt.Icon_ww6aTOc(SchoolKt.getSchool(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return q.a;
            }
            return q.a;
        }
        composer.skipToGroupEnd();
        return q.a;
    }
}
