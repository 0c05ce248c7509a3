/*
 * Reads the camera's "indexcode" extra once, then on a button tap forwards it to VideoActivity.
 * The same value is passed as both "indexcode" and "haikangcode", and the stored access_token is
 * passed as "haikangtoken".
 */
package VideoMonitor;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.obvarix.fourping.databinding.ActivityVideo2Binding;

/**
 * Camera chosen on the monitor map ("indexcode"); its button opens the live video of that camera.
 */
public class VideoActivity2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityVideo2Binding binding = ActivityVideo2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String indexcode = getIntent().getStringExtra("indexcode");
        // VideoActivity moves the camera by indexcode and asks the stream url with haikangcode and
        // haikangtoken.
        binding.tvbutton.setOnClickListener(v -> startActivity(new Intent(this, VideoActivity.class)
                .putExtra("indexcode", indexcode)
                .putExtra("haikangcode", indexcode)
                .putExtra("haikangtoken", SPUtils.getInstance().getString("access_token"))));
    }
}
