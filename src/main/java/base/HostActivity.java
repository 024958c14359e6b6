package base;

import androidx.appcompat.app.AppCompatActivity;

/** The app's base activity: registers activity results and hosts fragments and material views. */
public class HostActivity extends AppCompatActivity {
}
