/*
 * Checks what the app does at start: what the application has set up before any screen opens, and
 * the splash screen's paths. With no user stored, the splash hands off to the login screen after a
 * delay, and back during that delay cancels it. With a user stored, it goes to the user screen at
 * once. Each test gets AppTest's freshly reset server and restored crash handler, and reads the
 * activities the screens started from the application's queue.
 */
package com.BrireLia.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import com.BrireLia.AppTest;
import com.BrireLia.R;
import com.facebook.widget.LoginButton;
import com.google.analytics.tracking.android.ExceptionReporter;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class StartupTest extends AppTest {

	@Test
	public void appStartSetsUpImageLoaderDatabasePreferencesAndFonts() {
		assertTrue(ImageLoader.getInstance().isInited());
		Cursor posts = app().getDataService().queryUserPosts("nobody");
		// The query runs against an empty table, so the database and its tables exist. The cursor
		// is closed so that no test leaks it.
		assertEquals(0, posts.getCount());
		posts.close();
		// An empty uid means no user is stored, which is the logged-out state the splash tests
		// below start from.
		assertEquals("", app().getUserManager().getUid());
		assertNotNull(Fonts.robotoThin);
		assertNotNull(Fonts.robotoRegular);
		assertNotNull(Fonts.robotoLight);
	}

	@Test
	public void loggedOutSplashOpensTheLoginScreenAfterItsDelay() {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		// Setting up the splash installs the analytics reporter as the JVM-wide handler. AppTest's
		// @After puts the saved handler back.
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionReporter);
		assertNotNull(splash.get().findViewById(android.R.id.content));

		// 1400 ms of looper time is too little and 100 ms more is enough, which pins the splash
		// delay between 1400 and 1500 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
		assertNull(nextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent login = nextStartedActivity();
		assertEquals(SnappLoginActivity.class.getName(), login.getComponent().getClassName());
		assertTrue(splash.get().isFinishing());

		// The login screen opens with its views found and laid out.
		ActivityController<SnappLoginActivity> loginScreen = Robolectric.buildActivity(SnappLoginActivity.class, login).setup();
		SnappLoginActivity screen = loginScreen.get();
		for (int id : new int[] { R.id.wa_login_button, R.id.wa_signup_button, R.id.login_skip_text,
				R.id.facebook_login_button, R.id.login_term_of_user_text }) {
			View view = screen.findViewById(id);
			assertTrue(view.isShown());
			// A height above zero shows that the layout pass ran, not just that the view exists in
			// the hierarchy.
			assertTrue(view.getHeight() > 0);
		}
		assertTrue(screen.findViewById(R.id.facebook_login_button) instanceof LoginButton);
		// Its Facebook login button follows the SDK's static session: let later tests start clean.
		loginScreen.pause().stop().destroy();
	}

	@Test
	public void backDuringTheSplashFinishesWithoutTheLoginScreen() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		splash.onBackPressed();
		// Two seconds is past the 1500 ms the hand-off needed, so any activity started by now
		// would show that back did not cancel it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(splash.isFinishing());
		assertNull(nextStartedActivity());
	}

	@Test
	public void loggedInSplashOpensTheUserScreenAtOnce() {
		app().getUserManager().saveUser("Ann", "ann@example.com", "u-1", "", "", "", false, "", false, false, false, false, false, "pw");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// No idle is needed here: with a stored uid, the user screen is queued during setup
		// itself.
		Intent user = nextStartedActivity();
		assertEquals(UserActivity.class.getName(), user.getComponent().getClassName());
		assertEquals("u-1", user.getStringExtra("USER_ID"));
		assertEquals("Ann", user.getStringExtra("USER_NAME"));
		assertTrue(splash.isFinishing());
	}
}
