/*
 * Simulates separate app launches inside one Robolectric process by nulling two static SDK caches
 * before each DeviceUuid.getUuid call. It first checks that the id stays the same across a launch
 * and a changed Build.ID. It then checks that clearing the "JdAndroidUUID" preferences yields a
 * different id, and that the new id stays stable from then on.
 */
package com.weltetia.sdk.uuid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.jd.jtc.core.util.DeviceUuid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

/** J30: the device uuid stays over launches and an OS update, and is made anew when its stored parts go. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceUuidJobTest {
    @Test
    public void sameOnEveryLaunchNewWhenTheStoredPartsAreCleared() {
        Application app = RuntimeEnvironment.getApplication();
        String first = launch(app);
        assertNotNull(first);
        // An OS update changes the build id the pseudo id is made from; the stored parts keep the id.
        ShadowBuild.setId(Build.ID + "1");
        assertEquals(first, launch(app));

        // commit writes the clear at once, so the next launch is sure to read empty preferences.
        app.getSharedPreferences("JdAndroidUUID", Context.MODE_PRIVATE).edit().clear().commit();
        String second = launch(app);
        // With its stored parts gone, the id is made anew and must not equal the first one.
        assertNotEquals(first, second);
        // The remade id is itself stored, so a further launch returns it unchanged.
        assertEquals(second, launch(app));
    }

    /** A new process: the SDK's memory is gone, its preferences stay. */
    private static String launch(Application app) {
        // These fields are set by name through reflection, so renaming either one in MemoryCache
        // or UuidPrefs breaks this test at runtime rather than at compile time.
        ReflectionHelpers.setStaticField(MemoryCache.class, "instance", null);
        ReflectionHelpers.setStaticField(UuidPrefs.class, "prefs", null);
        return DeviceUuid.getUuid(app);
    }
}
