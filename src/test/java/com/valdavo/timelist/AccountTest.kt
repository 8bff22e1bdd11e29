/*
 * Runs the account flows end to end under Robolectric: guest, WeChat, phone-code and password
 * login, the agreement checks, the terms pages, profile edits that survive a restart, logout and
 * account removal. AppDriver launches the app and settles the activity stack after each step.
 * TimeListServer answers the app's API, and SmsInbox holds the codes it sends, which the tests
 * read in place of a phone. Helpers tap views by id and wait on the looper until a condition
 * holds. registerPhone creates users directly through ApiClient, so only the flow under test goes
 * through the screens.
 */
package com.valdavo.timelist

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.api.ApiClient
import com.valdavo.timelist.LoginSteps.SmsInbox
import com.valdavo.timelist.LoginSteps.find
import com.valdavo.timelist.LoginSteps.openLogin
import com.valdavo.timelist.LoginSteps.pickOtherLogin
import com.valdavo.timelist.LoginSteps.waitFor
import com.valdavo.timelist.module.login.LoginActivity
import com.valdavo.timelist.module.login.LoginPasswordActivity
import com.valdavo.timelist.module.login.LoginPhoneActivity
import com.valdavo.timelist.module.login.LoginPhoneCaptchaActivity
import com.valdavo.timelist.module.login.LoginPhoneNewPasswordActivity
import com.valdavo.timelist.module.login.removeaccount.RemoveAccountActivity
import com.valdavo.timelist.module.main.MainActivity
import com.valdavo.timelist.module.privacy.PrivacyActivity
import com.valdavo.timelist.module.userprofile.UserProfileActivity
import com.valdavo.timelist.user.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.TimeListServer
import java.io.File

/** The account jobs from the launcher, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty activity stack.
     */
    private val driver = AppDriver()
    /**
     * A getter, so each read sees the session as it stands after logins and logouts.
     */
    private val session get() = UserSession.getInstance()

    @Before
    fun startServer() {
        // Runs before each test, because registerPhone calls the API before any screen is opened.
        TimeListServer.startShared()
        SmsInbox.listen()
    }

    /** The login screen closed with RESULT_OK for the splash, which opened the main screen. */
    private fun assertLoggedIn(login: LoginActivity) {
        // The login activity must already be finished; callers wait for isDestroyed before this
        // check.
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertTrue(driver.current<Activity>() is MainActivity)
    }

    private fun edit(activity: Activity, id: Int, text: String) =
        activity.findViewById<EditText>(id).setText(text)

    /**
     * performClick runs the view's click handling directly, with no touch events.
     */
    private fun tap(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * Waits until the most recent toast shows exactly this text.
     */
    private fun waitForToast(text: String) =
        waitFor(driver, "toast $text") { ShadowToast.getTextOfLatestToast() == text }

    /** A phone user with a password, made through the app's ApiClient (code, login, password). */
    private fun registerPhone(phone: String, password: String) {
        val api = ApiClient.instance.api
        api.sendCaptcha(phone).execute()
        // The code the server sent is taken from SmsInbox; logging in with it yields the user
        // whose uid then gets the password.
        val user = api.loginCaptcha(phone, SmsInbox.lastCode(phone)!!).execute().body()!!.data!!
        api.setPassword(user.uid, password).execute()
    }

    /** Login screen -> other login -> 密码登录, with both agreements ticked. */
    private fun openPasswordLogin(login: LoginActivity): LoginPasswordActivity {
        // Ticks the agreement on the login screen; the password screen has its own box, ticked
        // below.
        tap(login, R.id.privacyLayout)
        pickOtherLogin(driver, login, "密码登录")
        val screen = driver.current<LoginPasswordActivity>()
        tap(screen, R.id.privacyCheckBox)
        return screen
    }

    private fun loginWithPassword(phone: String, password: String) {
        val login = openLogin(driver)
        val screen = openPasswordLogin(login)
        edit(screen, R.id.accountEdit, phone)
        edit(screen, R.id.passwordEdit, password)
        tap(screen, R.id.loginBtn)
        // The login activity is destroyed once it finishes and AppDriver closes it.
        waitFor(driver, "password login") { login.isDestroyed }
    }

    /** Main screen -> Mine tab -> the user row. */
    private fun openProfile(driver: AppDriver): UserProfileActivity {
        val main = driver.current<MainActivity>()
        tap(main, R.id.mineTab)
        // settle lets the tab switch finish before the user row is tapped.
        driver.settle()
        tap(main, R.id.userLayout)
        // The second settle opens the profile activity that the tap started.
        return driver.settle() as UserProfileActivity
    }

    private fun profileText(profile: Activity, id: Int) = profile.findViewById<TextView>(id).text.toString()

    @Test
    fun guestLoginFromTheOtherLoginList() {
        // toMain returns the screen the guest flow ends on.
        assertTrue(GuestLogin.toMain(driver) is MainActivity)
        assertTrue(session.isTrialUser())
    }

    @Test
    fun loginWaitsForTheAgreementTick() {
        val login = openLogin(driver)
        pickOtherLogin(driver, login, "试用")
        pickOtherLogin(driver, login, "密码登录")
        // None of these taps comes after the agreement tick.
        tap(login, R.id.wxLogin)
        // A second of looper time, so any delayed start or login would have run before the checks.
        driver.advance(1000)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.privacyTips).visibility)
        // No other screen opened and no user was saved.
        assertSame(login, driver.current())
        assertNull(session.user)
    }

    @Test
    fun termsAndPrivacyPagesOpenFromTheLoginLinks() {
        val login = openLogin(driver)
        val text = login.findViewById<TextView>(R.id.privacy)
        // The agreement text holds one LinkSpan per link type; onClick is called on the span
        // directly instead of tapping at a text position.
        val links = (text.text as Spanned).getSpans(0, text.length(), LoginActivity.LinkSpan::class.java)
        for ((type, title, page) in listOf(Triple("terms", "用户协议", "terms"), Triple("privacy", "隐私政策", "privacy"))) {
            links.single { it.type == type }.onClick(text)
            val shown = driver.settle() as PrivacyActivity
            assertTrue(find(shown.window.decorView, title) != null)
            val webView = shown.findViewById<WebView>(R.id.webView)
            // The web view loads the about page named after the link type.
            assertEquals("http://www.app.example/about/$page.html", shadowOf(webView).lastLoadedUrl)
            // Back returns to the same login screen for the next link.
            assertSame(login, driver.back())
        }
    }

    @Test
    fun weChatLoginLogsInANonTrialUser() {
        val login = openLogin(driver)
        tap(login, R.id.privacyLayout)
        // The agreement is ticked first; without it WeChat login is held back, as
        // loginWaitsForTheAgreementTick shows.
        tap(login, R.id.wxLogin)
        waitFor(driver, "WeChat login") { login.isDestroyed }
        assertLoggedIn(login)
        // WeChat login gives a user that is not a trial user.
        assertFalse(session.user!!.isTrial())
    }

    @Test
    fun phoneLoginWithTheCodeTheServerSent() {
        val phone = "13800000004"
        // The phone already has an account, so the code login below logs in without the
        // new-password screen.
        registerPhone(phone, "secret4")
        val login = openLogin(driver)
        tap(login, R.id.phoneLogin)
        val phoneScreen = driver.settle() as LoginPhoneActivity
        edit(phoneScreen, R.id.phoneEdit, phone)
        tap(phoneScreen, R.id.privacyCheckBox)
        tap(phoneScreen, R.id.sendCaptchaBtn)
        val captcha = waitFor(driver, "code sent") { driver.current<Activity>() is LoginPhoneCaptchaActivity }!!
        // The tip names the phone the code went to.
        assertEquals("验证码已发送至 $phone", profileText(captcha, R.id.captchaTip))

        // 0 is not a code the server sent, so the login is refused with a toast.
        edit(captcha, R.id.captchaEdit, "0")
        tap(captcha, R.id.loginBtn)
        waitForToast("验证码错误")
        // A minute on, the resend button asks the server for a new code; that one logs in.
        val sent = SmsInbox.codes(phone).size
        driver.advance(60_000)
        tap(captcha, R.id.captchaCountDown)
        waitFor(driver, "a new code") { SmsInbox.codes(phone).size == sent + 1 }
        edit(captcha, R.id.captchaEdit, SmsInbox.lastCode(phone)!!)
        tap(captcha, R.id.loginBtn)
        waitFor(driver, "code login") { login.isDestroyed }
        assertLoggedIn(login)
        // The session user is the phone's account.
        assertEquals(phone, session.user!!.phone)
    }

    /** Launcher -> phone login -> the code sent to a new phone: the login screen and the new-password screen. */
    private fun openNewPassword(phone: String): Pair<LoginActivity, Activity> {
        val login = openLogin(driver)
        tap(login, R.id.phoneLogin)
        // Only its views are used, so it is not cast to LoginPhoneActivity.
        val phoneScreen = driver.settle()!!
        edit(phoneScreen, R.id.phoneEdit, phone)
        tap(phoneScreen, R.id.privacyCheckBox)
        tap(phoneScreen, R.id.sendCaptchaBtn)
        val captcha = waitFor(driver, "code sent") { driver.current<Activity>() is LoginPhoneCaptchaActivity }!!
        edit(captcha, R.id.captchaEdit, SmsInbox.lastCode(phone)!!)
        tap(captcha, R.id.loginBtn)
        // A phone with no account goes from the code screen to the new-password screen, while the
        // login screen stays open beneath it.
        return login to waitFor(driver, "new user") { driver.current<Activity>() is LoginPhoneNewPasswordActivity }!!
    }

    @Test
    fun firstPhoneLoginSetsThePassword() {
        val phone = "13800000006"
        val (login, newPassword) = openNewPassword(phone)
        edit(newPassword, R.id.passwordEdit, "secret6")
        tap(newPassword, R.id.sureBtn)
        waitFor(driver, "password set") { login.isDestroyed }
        assertLoggedIn(login)
        // The password set on the screen works for a direct password login through ApiClient.
        assertTrue(ApiClient.instance.api.loginPassword(phone, "secret6").execute().body()!!.isSuccessful)
    }

    @Test
    fun newPasswordScreenShowsTheServersRefusal() {
        val (_, newPassword) = openNewPassword("13800000007")
        // The password field is left empty; the server's refusal text is shown as a toast.
        tap(newPassword, R.id.sureBtn)
        waitForToast("缺少参数 password")
        // The new-password screen stays on top after the refusal.
        assertSame(newPassword, driver.current())
    }

    @Test
    fun passwordLoginRefusesAWrongPassword() {
        val phone = "13800000005"
        registerPhone(phone, "secret5")
        val login = openLogin(driver)
        val screen = openPasswordLogin(login)
        edit(screen, R.id.accountEdit, phone)
        edit(screen, R.id.passwordEdit, "wrong")
        tap(screen, R.id.loginBtn)
        waitForToast("账号或密码错误")
        // After the refusal the password screen stays on top, and the right password then logs in
        // from it.
        assertSame(screen, driver.current())
        edit(screen, R.id.passwordEdit, "secret5")
        tap(screen, R.id.loginBtn)
        waitFor(driver, "password login") { login.isDestroyed }
        assertLoggedIn(login)
        assertEquals(phone, session.user!!.phone)
    }

    @Test
    fun profileEditsShowAfterARestart() {
        registerPhone("13800000038", "secret38")
        loginWithPassword("13800000038", "secret38")
        val profile = openProfile(driver)

        tap(profile, R.id.nicknameLayout)
        // Each profile field opens an AppCompat dialog, taken from ShadowDialog as the latest one
        // shown.
        val nickname = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        nickname.findViewById<EditText>(R.id.nicknameEdit)!!.setText("小林")
        nickname.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(driver, "nickname") { profileText(profile, R.id.nicknameText) == "小林" }

        tap(profile, R.id.sexLayout)
        val sex = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Item 1 of the list is the one shown as 女.
        sex.listView.performItemClick(null, 1, 1)
        waitFor(driver, "sex") { profileText(profile, R.id.sexText) == "女" }

        tap(profile, R.id.ageLayout)
        val age = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        age.findViewById<EditText>(R.id.ageEdit)!!.setText("30")
        age.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(driver, "age") { profileText(profile, R.id.ageText) == "30" }

        // A second driver launches the app from the launcher again, so the profile must show what
        // was saved, not what the first driver's screens still hold.
        val restarted = AppDriver()
        restarted.launch()
        // Half a second lets the launcher move on to the main screen for the user who is logged
        // in.
        assertTrue(restarted.advance(500) is MainActivity)
        val again = openProfile(restarted)
        assertEquals(listOf("小林", "女", "30"),
            listOf(R.id.nicknameText, R.id.sexText, R.id.ageText).map { profileText(again, it) })
    }

    @Test
    fun profileAreaShowsAfterReopeningAndARestart() {
        registerPhone("13800000042", "secret42")
        loginWithPassword("13800000042", "secret42")
        val profile = openProfile(driver)
        tap(profile, R.id.areaLayout)
        val area = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        area.findViewById<EditText>(R.id.areaEdit)!!.setText("广东 深圳")
        area.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(driver, "area") { profileText(profile, R.id.areaText) == "广东 深圳" }
        // Back closes the profile, so reopening it reads the area again.
        driver.back()
        assertEquals("广东 深圳", profileText(openProfile(driver), R.id.areaText))

        val restarted = AppDriver()
        restarted.launch()
        assertTrue(restarted.advance(500) is MainActivity)
        assertEquals("广东 深圳", profileText(openProfile(restarted), R.id.areaText))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun profileDialogButtonsReadOnTheDialog() {
        registerPhone("13800000041", "secret41")
        loginWithPassword("13800000041", "secret41")
        tap(openProfile(driver), R.id.nicknameLayout)
        driver.settle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val shot = AppDriver.screenshot(dialog.window!!.decorView, File("target/screens/nickname_dialog.png"))
        for (which in listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE)) {
            val button = dialog.getButton(which)
            // The button's top-left in window coordinates, which match the bitmap's since the shot
            // is of the decor view.
            val at = IntArray(2).also { button.getLocationInWindow(it) }
            // the dialog's own colour at the button's corner
            assertNotEquals(shot.getPixel(at[0] + 1, at[1] + 1), button.currentTextColor)
            // The whole button lies inside the drawn bitmap.
            assertTrue(at[0] + button.width <= shot.width && at[1] + button.height <= shot.height)
        }
    }

    @Test
    fun logoutReturnsToTheLoginScreen() {
        registerPhone("13800000039", "secret39")
        loginWithPassword("13800000039", "secret39")
        // Read before logout, which clears the session user.
        val uid = session.uid
        val profile = openProfile(driver)
        tap(profile, R.id.logoutBtn)
        waitFor(driver, "logout") { driver.current<Activity>() is LoginActivity }
        assertNull(session.user)
        // the server ended the login too
        assertEquals("请先登录", ApiClient.instance.api.updateAge(uid, "1").execute().body()!!.msg)
    }

    @Test
    fun removedAccountCannotLogInAgain() {
        registerPhone("13800000040", "secret40")
        loginWithPassword("13800000040", "secret40")
        val profile = openProfile(driver)
        // The toolbar's right icon opens a popup menu, read below as the application's latest
        // popup window.
        profile.toolBarLayout!!.getTitleRightIc().performClick()
        driver.settle()
        val menu = shadowOf(profile.application).latestPopupWindow.contentView as ViewGroup
        // The popup's content is either the ListView itself or a view whose first child is one.
        val list = if (menu is ListView) menu else menu.getChildAt(0) as ListView
        // find picks the row by its text.
        list.performItemClick(find(list, "注销帐号"), 0, 0)
        val remove = driver.settle() as RemoveAccountActivity

        tap(remove, R.id.nextBtn)
        // Without the tick, next only shows this toast.
        assertEquals("请先阅读并同意注销须知", ShadowToast.getTextOfLatestToast())
        tap(remove, R.id.privacyCheckBox)
        tap(remove, R.id.nextBtn)
        driver.settle()
        val fragment = remove.supportFragmentManager.findFragmentByTag("remove_account")!!
        // The confirm dialog is a child fragment of the remove_account fragment, so it is looked
        // up in that fragment's childFragmentManager.
        val dialog = fragment.childFragmentManager.findFragmentByTag("remove_account_dialog") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.sureBtn).performClick()
        // Confirming removal logs out and returns to the login screen.
        val login = waitFor(driver, "account removed") { driver.current<Activity>() is LoginActivity } as LoginActivity
        assertNull(session.user)

        // The same login screen is used to try the removed account's phone and password again.
        val screen = openPasswordLogin(login)
        edit(screen, R.id.accountEdit, "13800000040")
        edit(screen, R.id.passwordEdit, "secret40")
        tap(screen, R.id.loginBtn)
        // The server refuses the removed account and no user is saved.
        waitForToast("账号已注销")
        assertNull(session.user)
    }
}
