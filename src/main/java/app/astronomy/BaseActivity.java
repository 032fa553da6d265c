package app.astronomy;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's AppCompatActivity base for the splash and first-run screens.
 */
public class BaseActivity extends AppCompatActivity {
}
