/*
 * Robolectric tests that start the app under SDK 35 and check that the manifest's label, icon,
 * banner and theme point at the expected resources, and that every generated resource id of the
 * app and three library R classes matches a runtime lookup by name.
 */
package com.quarito.rhinohero;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void startsFromManifest() {
        var info = app.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }

    @Test
    public void appIdsResolve() throws Exception {
        assertResolve(R.class);
        assertEquals("Program", app.getString(R.string.app_name));
        // Only the length is checked, so any 36-character value passes.
        assertEquals(36, app.getString(R.string.com_crashlytics_android_build_id).length());
    }

    @Test
    public void libraryIdsResolve() throws Exception {
        assertResolve(io.fabric.answers.android.unity.R.class);
        assertResolve(io.fabric.beta.android.unity.R.class);
        assertResolve(io.fabric.crashlytics.android.unity.R.class);
    }

    /**
     * Treats each nested class's simple name as the resource type and each field name as the entry
     * name, looked up in the app's package.
     */
    private void assertResolve(Class<?> r) throws Exception {
        for (var type : r.getClasses()) {
            for (var id : type.getFields()) {
                assertEquals(id.getInt(null),
                    app.getResources().getIdentifier(id.getName(), type.getSimpleName(), app.getPackageName()));
            }
        }
    }
}
