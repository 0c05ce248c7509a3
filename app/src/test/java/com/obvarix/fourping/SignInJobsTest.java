/*
 * Covers the sign-in screens against a local StubServer. XiangYangLoginActivity and LoginActivity
 * validate input and refuse wrong passwords and unreachable servers with toasts. On success they
 * store access_token, createUser and userName in SPUtils and open MainActivity.
 * RetrievePwdActivity, VerificationCodeActivity and SettingPwdActivity are walked through in turn,
 * and the phone numbers regexPhone accepts are checked. SPUtils is cleared before each test, so no
 * stored token or remembered password carries over.
 */
package com.obvarix.fourping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static harness.Session.toast;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.blankj.utilcode.util.SPUtils;
import com.obvarix.fourping.databinding.ActivityXiangYangLoginBinding;
import gaode.API;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import server.StubServer;

/** Sign-in at the launcher, sign-in through the VPN and local auth, and password retrieval. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    // One server per sandbox: ServiceCreator keeps the API.baseAPI it first sees.
    private static StubServer server;

    @Before
    public void start() throws Exception {
        // Started only when absent; the login test's unreachable case stops the server and nulls
        // the field, so the next test starts a new one here.
        if (server == null) server = StubServer.start(0);
        API.baseAPI = API.basezhuAPI = API.basexiangyangAPI = server.baseUrl();
        SPUtils.getInstance().clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void xiangYangSignInHandsOnTheSessionAndOpensMain() throws Exception {
        XiangYangLoginActivity a = Robolectric.buildActivity(XiangYangLoginActivity.class).setup().get();
        View submit = a.findViewById(R.id.tvsubmit);
        // Empty fields are checked in order, account first and then password, each with its own
        // toast.
        submit.performClick();
        waitFor(() -> "请输入用户名".equals(toast()));
        type(a, R.id.login_account_ed, "xuncha01");
        submit.performClick();
        waitFor(() -> "请输入密码".equals(toast()));

        type(a, R.id.login_account_ed1, "wrong");
        submit.performClick();
        // A wrong password toasts failure, opens nothing and stores no access_token.
        waitFor(() -> "登录失败，账号或密码错误".equals(toast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("", SPUtils.getInstance().getString("access_token"));
        API.basexiangyangAPI = "http://127.0.0.1:1/"; // the server can't be reached
        submit.performClick();
        waitFor(() -> "网络异常".equals(toast()));
        // The real URL is restored so that the correct password below reaches the server.
        API.basexiangyangAPI = server.baseUrl();

        type(a, R.id.login_account_ed1, "patrol123");
        submit.performClick();
        // peekNextStartedActivity waits without consuming the intent, which is then taken for the
        // assertions.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("登录成功", toast());
        // A successful sign-in stores a 32-character token and the account name under both
        // createUser and userName.
        assertEquals(32, SPUtils.getInstance().getString("access_token").length());
        assertEquals("xuncha01", SPUtils.getInstance().getString("createUser"));
        assertEquals("xuncha01", SPUtils.getInstance().getString("userName"));

        // The portal's screens read this session: loginrong finds the user and gets a Rong token.
        MainActivity portal = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // js calls the portal's loginrong bridge method, which reads the stored session; the test
        // passes once getRongyuntoken is set.
        harness.Session.js(portal, "loginrong");
        waitFor(() -> portal.getRongyuntoken() != null);
    }

    @Test
    public void dataBindingLayoutInflatesToItsBinding() {
        // The activity's content root carries its generated binding, and inflating the same layout
        // again gives a new binding registered on its own root.
        Activity a = Robolectric.buildActivity(XiangYangLoginActivity.class).setup().get();
        View root = ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(DataBindingUtil.getBinding(root) instanceof ActivityXiangYangLoginBinding);
        ViewDataBinding b = DataBindingUtil.inflate(a.getLayoutInflater(), R.layout.activity_xiang_yang_login, null, false);
        assertTrue(b instanceof ActivityXiangYangLoginBinding);
        assertSame(b, DataBindingUtil.getBinding(b.getRoot()));
    }

    @Test
    public void loginRemembersThePasswordAndRefusesBadOrUnreachableSignIn() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(R.id.login).performClick();
        waitFor(() -> "请输入用户名".equals(toast()));
        // isShowLoading is false after validation failures, wrong passwords and network errors
        // alike, so the loading state is cleared on each path.
        assertFalse(a.isShowLoading());

        EditText psw = a.findViewById(R.id.account_login_psw);
        // ivShowPassword toggles psw between visible and hidden password input types, and a second
        // press restores the hidden type.
        a.findViewById(R.id.ivShowPassword).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, psw.getInputType());
        a.findViewById(R.id.ivShowPassword).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, psw.getInputType());
        a.findViewById(R.id.losePassword).performClick();
        assertEquals(RetrievePwdActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        type(a, R.id.account_login_name, "Admin");
        type(a, R.id.account_login_psw, "admin123");
        // rememberPwd is pressed before login, so a new LoginActivity refills the password and
        // shows the box selected.
        a.findViewById(R.id.rememberPwd).performClick();
        a.findViewById(R.id.login).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals("Admin", SPUtils.getInstance().getString("createUser"));
        assertEquals("Admin", SPUtils.getInstance().getString("userName"));
        assertEquals(32, SPUtils.getInstance().getString("access_token").length());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("admin123", ((EditText) again.findViewById(R.id.account_login_psw)).getText().toString());
        assertTrue(again.findViewById(R.id.rememberPwd).isSelected());
        type(again, R.id.account_login_psw, "wrong");
        again.findViewById(R.id.login).performClick();
        waitFor(() -> "登录失败，账号或密码错误".equals(toast()));
        assertFalse(again.isShowLoading());

        // Stopping the server and nulling the field makes this click fail to connect; the next
        // test's setup starts a new server.
        server.stop();
        server = null;
        again.findViewById(R.id.login).performClick();
        waitFor(() -> "网络异常".equals(toast()));
        assertFalse(again.isShowLoading());
    }

    @Test
    public void retrievePwdChecksThePhoneThenWalksToSettingPwd() throws Exception {
        RetrievePwdActivity a = Robolectric.buildActivity(RetrievePwdActivity.class).setup().get();
        View next = a.findViewById(R.id.login);
        next.performClick();
        waitFor(() -> "请输入手机号".equals(toast()));
        // 16612345678 has eleven digits but a prefix regexPhone rejects, so it toasts the format
        // error; 13812345678 passes and opens VerificationCodeActivity.
        type(a, R.id.account_login_psw, "16612345678");
        next.performClick();
        waitFor(() -> "手机号格式不正确".equals(toast()));
        type(a, R.id.account_login_psw, "13812345678");
        next.performClick();
        Intent code = shadowOf(a).getNextStartedActivity();
        assertEquals(VerificationCodeActivity.class.getName(), code.getComponent().getClassName());
        // ivleft finishes each screen of this walk.
        a.findViewById(R.id.ivleft).performClick();
        assertTrue(a.isFinishing());

        Activity v = Robolectric.buildActivity(VerificationCodeActivity.class, code).setup().get();
        v.findViewById(R.id.login).performClick();
        Intent setting = shadowOf(v).getNextStartedActivity();
        assertEquals(SettingPwdActivity.class.getName(), setting.getComponent().getClassName());
        v.findViewById(R.id.ivleft).performClick();
        assertTrue(v.isFinishing());

        Activity s = Robolectric.buildActivity(SettingPwdActivity.class, setting).setup().get();
        s.findViewById(R.id.ivleft).performClick();
        assertTrue(s.isFinishing());
        // A second SettingPwdActivity built from the same intent shows login returning to
        // LoginActivity and finishing.
        Activity back = Robolectric.buildActivity(SettingPwdActivity.class, setting).setup().get();
        back.findViewById(R.id.login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());
        assertTrue(back.isFinishing());
    }

    @Test
    public void phonePatternNeedsAListedPrefixAndElevenDigits() {
        // regexPhone needs only a constructed activity, so setup is skipped.
        RetrievePwdActivity a = Robolectric.buildActivity(RetrievePwdActivity.class).get();
        for (String ok : new String[] {"13012345678", "14512345678", "15312345678", "18912345678", "17712345678"}) {
            assertTrue(ok, a.regexPhone(ok));
        }
        // Rejected cases: the prefixes 146, 154 and 184, ten digits, twelve digits, and a leading
        // space.
        for (String bad : new String[] {"14612345678", "15412345678", "18412345678", "1381234567", "138123456789", " 13812345678"}) {
            assertFalse(bad, a.regexPhone(bad));
        }
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Advances the looper clock 50 ms per round and checks after idling, failing once 5 s have
     * passed.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; ; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }
}
