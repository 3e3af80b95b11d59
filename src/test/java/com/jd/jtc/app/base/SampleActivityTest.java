/*
 * Checks that SampleActivity installs the Toolbar from its layout as its support action bar. The
 * toolbar starts with the app name as its title, and a title set through getSupportActionBar must
 * show up on that same Toolbar.
 */
package com.jd.jtc.app.base;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.Toolbar;

import com.jd.jdsourcetrace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SampleActivityTest {
    @Test
    public void toolbarOfTheLayoutBecomesTheActionBar() {
        SampleActivity activity = Robolectric.setupActivity(SampleActivity.class);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());
        activity.getSupportActionBar().setTitle("x");
        assertEquals("x", toolbar.getTitle().toString());
    }
}
