/*
 * Builds its list from the choices extra, with the check mode taken from choice_mode; any value
 * other than multiple falls back to single. Initial checks come from matching each choice against
 * the split current value. returnChoice turns the checked positions back into values. Single mode
 * returns on the first tap; multiple mode returns when confirm is pressed.
 */
package com.jd.jtc.app.work;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks one (choice_mode 1) or several (choice_mode 2) of the "choices". The current value comes
 * in comma-joined as "choice_value" and is checked at the start. The result carries "name" and
 * the picked values comma-joined as "choice_value", left out when nothing is picked.
 */
public class ChoiceActivity extends BaseActivity {
    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.confirm)
    Button confirm;

    private String name;
    private String[] choices;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent command = getIntent();
        name = command.getStringExtra("name");
        choices = command.getStringArrayExtra("choices");
        int mode = command.getIntExtra("choice_mode", ListView.CHOICE_MODE_SINGLE);
        String current = command.getStringExtra("choice_value");

        // A missing name shows the generic title, and name is then also left out of the result.
        if (name != null) {
            setTitle(name);
        } else {
            setTitle(R.string.title_choice);
        }
        // The toolbar's up arrow acts like back, which closes the screen without calling
        // setResult.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        boolean multiple = mode == ListView.CHOICE_MODE_MULTIPLE;
        listView.setChoiceMode(multiple ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, multiple
                ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice, choices));
        // Matching is exact string equality on each comma piece, so "a, b" does not check "b"
        // because of the space. Values not among the choices are simply ignored.
        if (current != null && !current.isEmpty()) {
            List<String> currentValues = Arrays.asList(current.split(","));
            for (int i = 0; i < choices.length; i++) {
                listView.setItemChecked(i, currentValues.contains(choices[i]));
            }
        }

        if (multiple) {
            // Several values are picked first and then confirmed.
            confirm.setVisibility(View.VISIBLE);
        } else {
            // One tap picks the value and closes the screen.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    returnChoice();
                }
            });
        }
    }

    @OnClick(R.id.confirm)
    public void returnChoice() {
        // In single mode, the tapped row is already checked when the item click listener runs, so
        // this same loop finds exactly that one value.
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        List<String> values = new ArrayList<>();
        for (int i = 0; i < choices.length; i++) {
            if (checked.get(i)) {
                values.add(choices[i]);
            }
        }
        Intent data = new Intent();
        if (name != null) {
            data.putExtra("name", name);
        }
        // An empty pick omits choice_value entirely rather than sending an empty string, so the
        // caller reads null.
        if (!values.isEmpty()) {
            data.putExtra("choice_value", TextUtils.join(",", values));
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
