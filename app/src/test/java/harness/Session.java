/*
 * Static helpers that tests combine. signIn goes through the real login screen, and webView and js
 * find a shell's WebView and call its registered bridge. openFrom builds whatever screen a bridge
 * call starts. pick and delete lay a RecyclerView out before tapping its items, and field reads
 * private state by reflection. The only state kept between calls is lastPick, which is static so
 * the picker's gap holds from one call to the next.
 */
package harness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvarix.fourping.MainActivity;
import com.obvarix.fourping.R;
import com.obvarix.fourping.XiangYangLoginActivity;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Test helpers: sign in as a user does, at the launcher; call a shell's page bridge; read toasts; pick photos. */
public final class Session {
    private Session() {}

    /** Types account and password into the launcher's sign-in, taps 登录 and opens the MainActivity it starts. */
    public static MainActivity signIn(String account, String password) throws InterruptedException {
        XiangYangLoginActivity login = Robolectric.buildActivity(XiangYangLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_account_ed)).setText(account);
        ((EditText) login.findViewById(R.id.login_account_ed1)).setText(password);
        // Sign-in is asynchronous, so the click only starts it; the loop below waits for the
        // screen it opens.
        login.findViewById(R.id.tvsubmit).performClick();
        // peekNextStartedActivity leaves the Intent queued, so the getNextStartedActivity call
        // after the loop can still take it; after 10 seconds without one, an AssertionError is
        // thrown.
        for (long end = System.currentTimeMillis() + 10000; shadowOf(login).peekNextStartedActivity() == null; Thread.sleep(50)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("sign-in as " + account + " timed out");
            ShadowLooper.idleMainLooper();
        }
        Intent main = shadowOf(login).getNextStartedActivity();
        // MainActivity is built from the Intent the login screen made, so it gets that Intent's
        // extras.
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    public static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        // Depth-first, the first WebView found wins; null means the tree holds none.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /** Calls the page's `android.name(args)` on the interface object the shell registered. */
    public static Object js(Activity a, String name, Object... args) throws Exception {
        Object bridge = shadowOf(webView(a.getWindow().getDecorView())).getJavascriptInterface("android");
        // Methods are matched only by name and number of arguments, and invoke unboxes wrapped
        // numbers and booleans to the parameter types; the return value goes back as it is, boxed.
        for (Method m : bridge.getClass().getMethods())
            if (m.getName().equals(name) && m.getParameterCount() == args.length) return m.invoke(bridge, args);
        throw new NoSuchMethodException(name);
    }

    /** Calls a shell's `go…` bridge method and opens the screen it starts, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> openFrom(Activity shell, String name, Object... args) throws Exception {
        js(shell, name, args);
        Intent next = shadowOf(shell).getNextStartedActivity();
        // The Activity class is loaded by name from the started Intent, and the same Intent is
        // passed on so its extras arrive.
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Text of the latest toast: ToastUtils puts it in its own view's message TextView. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        TextView text = t == null || t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        // A toast with no view, or no message view, falls back to the shadow's text; if there was
        // no toast at all, that text is what the shadow gives back.
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    public static LocalMedia photo() throws IOException {
        File photoFile = File.createTempFile("photo", ".jpg");
        // Three bytes make the file non-empty; the path is also set as the compress path, so code
        // reading either one finds the file.
        Files.write(photoFile.toPath(), new byte[]{1, 2, 3});
        LocalMedia m = new LocalMedia();
        m.setPath(photoFile.getPath());
        m.setCompressPath(photoFile.getPath());
        return m;
    }

    private static long lastPick;

    /**
     * Taps a photo grid's add cell, then answers the picker the app opened with the media picked in one go. The picker
     * ignores a tap within 800 ms of the one before (in any test), so the tap waits that long, as a user's would.
     */
    public static void pick(RecyclerView grid, LocalMedia... media) throws InterruptedException {
        // For example, a pick at 1000 ms followed by this call at 1300 ms sleeps 500 ms; a call
        // more than 800 ms later does not sleep at all.
        Thread.sleep(Math.max(0, lastPick + 800 - System.currentTimeMillis()));
        lastPick = System.currentTimeMillis();
        layout(grid);
        // The add cell is the adapter's last position, and the result goes straight to the
        // picker's registered listener as one selection.
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Arrays.asList(media)));
        ShadowLooper.idleMainLooper();
    }

    /** Taps the delete mark of a photo grid's item, on the grid as it is shown now. */
    public static void delete(RecyclerView grid, int position) {
        layout(grid);
        // The delete mark is the iv_del view inside the item at that position.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_del).performClick();
    }

    private static void layout(RecyclerView grid) {
        // Width is exactly 1080 and height at most 1920; without a layout the grid has no view
        // holders, and findViewHolderForAdapterPosition would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
    }

    /** A private field of o or of its superclasses. */
    public static Object field(Object o, String name) {
        // getDeclaredField sees only fields declared by that class itself, so the loop climbs
        // superclasses. Object is tried too, and only a failure there throws
        // IllegalArgumentException.
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (ReflectiveOperationException e) {
                if (c.getSuperclass() == null) throw new IllegalArgumentException(name);
            }
        }
    }
}
