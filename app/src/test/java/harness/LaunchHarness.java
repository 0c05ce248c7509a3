/*
 * Looks up the launcher Activity by asking the package manager for MAIN/LAUNCHER Intents within
 * this package and builds the first match through setup. It then idles the main looper so the
 * first screen has loaded. Next it walks the decor view to print what is visible, and it draws the
 * same decor view into a bitmap. Native graphics mode makes that drawing produce real pixels for
 * the PNG. The screenshot path comes from the fourping.screenshot property and falls back to
 * target/launcher.png.
 */
package harness;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import gaode.API;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import server.StubServer;

/**
 * The start: launches the manifest's launcher Activity under Robolectric with API's base URLs pointed at the
 * backend stand-in (-Dfourping.server=http://127.0.0.1:8080/, else one started here), prints the texts on
 * screen and writes a PNG screenshot to the path it prints.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchHarness {

    @Test
    public void launch() throws Exception {
        String server = System.getProperty("fourping.server");
        // A missing or empty property starts a StubServer here; its base URL then serves all three
        // APIs.
        if (server == null || server.isEmpty()) server = StubServer.start(0).baseUrl();
        API.baseAPI = server;
        API.basezhuAPI = server;
        API.basexiangyangAPI = server;

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // The first resolved Activity is used; if the manifest had none, get(0) would throw.
        String launcher = found.get(0).activityInfo.name;
        Class<? extends Activity> type = Class.forName(launcher).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        ShadowLooper.idleMainLooper();

        System.out.println("Started " + launcher + " against " + server);
        printTexts(activity.getWindow().getDecorView());

        View root = activity.getWindow().getDecorView();
        // createBitmap refuses a zero width or height, so an unmeasured view still gets a 1 by 1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // getAbsoluteFile makes the printed path usable from any working directory.
        File png = new File(System.getProperty("fourping.screenshot", "target/launcher.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE returns before its children are visited, so nothing under a
        // hidden or gone group is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // The hint is printed only when a TextView has no text, as a user would see it.
            if (text != null && text.length() > 0) System.out.println("  text: " + text);
            else if (hint != null && hint.length() > 0) System.out.println("  hint: " + hint);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
