/*
 * Inflates activity_key_flood_control through its generated view binding and shows the root view.
 * The screen has no handlers, no state and reads no intent extras.
 */
package KeyFloodControl;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obvarix.fourping.databinding.ActivityKeyFloodControlBinding;

/**
 * 重点防汛: shows activity_key_flood_control.
 */
public class KeyFloodControlActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityKeyFloodControlBinding.inflate(getLayoutInflater()).getRoot());
    }
}
