// Stand-in for the B4A AppCompat preferences library: AppCompatPreferenceActivity, the AppCompat base of a
// preferences activity whose screen (a PreferenceViewWrapper fragment) is built by its code on every create.
package de.amberhome.preferences;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AppCompatPreferenceActivity extends AppCompatActivity {
    // The activity rebuilds its views and fragment itself, so no saved fragment is restored
    // into a container that does not exist yet.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }
}
