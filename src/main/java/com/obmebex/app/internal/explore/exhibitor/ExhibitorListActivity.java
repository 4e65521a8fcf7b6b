package com.obmebex.app.internal.explore.exhibitor;

import androidx.appcompat.app.AppCompatActivity;

import com.obmebex.app.R;

import org.androidannotations.annotations.AfterExtras;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * Opens with its title: the exhibitors', or the sponsors' when the extra sponsors is set.
 */
@EActivity
public class ExhibitorListActivity extends AppCompatActivity {

    @Extra
    protected boolean sponsors;

    @AfterExtras
    protected void setupTitle() {
        if (sponsors) {
            setTitle(R.string.sponsor_title_menu);
        }
    }
}
