package com.ixvinix.overlay.tasker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens a Tasker/Locale host opens to edit one of this app's plugin settings. The
 * host reads the edited setting from the result; leaving without one cancels the edit.
 */
public abstract class AbstractPluginActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing chosen yet: backing out leaves the host's setting as it was.
        setResult(RESULT_CANCELED);
    }
}
