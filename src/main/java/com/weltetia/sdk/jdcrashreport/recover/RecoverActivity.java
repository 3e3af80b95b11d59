/*
 * Builds its layout in code: a title, one text line per screen from the intent extra, and a reopen
 * button. start launches it in a fresh task, carrying the screen intents of the crashed process.
 * The button restarts those intents as one back stack, or the launcher class when the list is
 * empty, and then finishes this screen.
 */
package com.weltetia.sdk.jdcrashreport.recover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.jdsourcetrace.R;

import java.util.ArrayList;

/**
 * Shown after a crash: lists the screens that were open and offers to reopen them (the launcher
 * screen when none of them can be). The list travels in the intent, as the crashed process ends.
 */
public class RecoverActivity extends Activity {
    static final String EXTRA_INTENTS = "recover_intents";

    public static void start(Context context, ArrayList<Intent> screens) {
        // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK removes
        // the other screens of that task, so the recover screen stands alone.
        Intent intent = new Intent(context, RecoverActivity.class)
                .putParcelableArrayListExtra(EXTRA_INTENTS, screens)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<Intent> screens = getIntent().getParcelableArrayListExtra(EXTRA_INTENTS);
        // 16 dp in pixels; for example, density 2.75 gives round(44.0) = 44.
        int padding = Math.round(getResources().getDisplayMetrics().density * 16);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText(R.string.crash_recover_title);
        title.setTextSize(18);
        layout.addView(title);
        // The extra is missing when this screen is opened without start, and the list is then left
        // empty.
        if (screens != null) {
            for (Intent screen : screens) {
                TextView item = new TextView(this);
                item.setText(screenName(screen));
                item.setPadding(0, padding / 2, 0, 0);
                layout.addView(item);
            }
        }

        RoundRectButton reopen = new RoundRectButton(this);
        reopen.setText(R.string.crash_recover_reopen);
        reopen.setTextColor(Color.WHITE);
        reopen.setOnClickListener(v -> reopen(screens));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = padding;
        layout.addView(reopen, params);
        setContentView(layout);
    }

    private static String screenName(Intent screen) {
        if (screen.getComponent() == null) {
            return String.valueOf(screen.getAction());
        }
        String name = screen.getComponent().getClassName();
        // Keeps the simple class name: "a.b.MainActivity" becomes "MainActivity". A name without a
        // dot stays whole, since lastIndexOf gives -1 and the substring starts at 0.
        return name.substring(name.lastIndexOf('.') + 1);
    }

    private void reopen(ArrayList<Intent> screens) {
        if (screens != null && !screens.isEmpty()) {
            // startActivities puts the intents on the back stack in list order, with the last one
            // on top.
            Intent[] intents = screens.toArray(new Intent[0]);
            intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivities(intents);
        } else {
            Class<? extends Activity> launcher = RecoverActivityTracker.getLauncherActivityClass();
            // With no launcher class, nothing is started and the recover screen just finishes.
            if (launcher != null) {
                startActivity(new Intent(this, launcher).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
        // Finishes in every case, so the recover screen does not stay beneath the reopened
        // screens.
        finish();
    }
}
