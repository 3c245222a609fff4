/*
 * Robolectric tests drive MainActivity's four timer slots by clicking their views, typing into the
 * settings page's fields and advancing the main looper's clock. They then check the shown texts,
 * which of Start or Pause is visible, the row background colours, and the ringtone and blink
 * animator fields the activity exposes. setUp builds a fresh activity for each test after giving
 * the host an alarm sound and a ring volume. The SLOTS table and its column constants let one
 * helper or loop serve any slot, so slots two to four are checked against the same expectations as
 * slot one.
 */
package com.e.coking_timer_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Each slot's views (btn_Timer_N, Text_mealname_N_2, textView_N_4, Start, Pause, Zero, row) and row colour. */
	static final int[][] SLOTS = {
		{R.id.btn_Timer_1, R.id.Text_mealname_1_2, R.id.textView_1_4, R.id.btn_Start_timer_1, R.id.btn_Pause_timer_1, R.id.btn_Zero_timer_1, R.id.linearLayout_1_1, R.color.ivan4},
		{R.id.btn_Timer_2, R.id.Text_mealname_2_2, R.id.textView_2_4, R.id.btn_Start_timer_2, R.id.btn_Pause_timer_2, R.id.btn_Zero_timer_2, R.id.linearLayout_2_1, R.color.ivan3},
		{R.id.btn_Timer_3, R.id.Text_mealname_3_2, R.id.textView_3_4, R.id.btn_Start_timer_3, R.id.btn_Pause_timer_3, R.id.btn_Zero_timer_3, R.id.linearLayout_3_1, R.color.ivan5},
		{R.id.btn_Timer_4, R.id.Text_mealname_4_2, R.id.textView_4_4, R.id.btn_Start_timer_4, R.id.btn_Pause_timer_4, R.id.btn_Zero_timer_4, R.id.linearLayout_4_1, R.color.ivan6},
	};
	/**
	 * Column indices into each SLOTS row; COLOUR holds a colour resource rather than a view id, so
	 * only colour() reads it.
	 */
	static final int TIMER = 0, NAME = 1, TIME = 2, START = 3, PAUSE = 4, ZERO = 5, ROW = 6, COLOUR = 7;

	/**
	 * Kept so a test can drive the lifecycle itself, as theEndWakesTheScreenRingsAndBlinks does
	 * with pause, stop and destroy.
	 */
	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void setUp() {
		// The device's alarm sound, which the host lacks, and a ring volume (a Ringtone plays on the ring stream).
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
				RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new ShadowMediaPlayer.MediaInfo(600_000, 0));
		AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
		audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
		// Keeps a started blink running until the test looks at it.
		ShadowChoreographer.setPaused(true);
		// setup() takes the activity through create, start and resume, so its views are attached
		// and respond to clicks.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	View view(int id) {
		return activity.findViewById(id);
	}

	String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	boolean shown(int id) {
		return view(id).getVisibility() == View.VISIBLE;
	}

	void tap(int id) {
		// performClick returns true only when a click listener is set, so this also fails if the
		// view has no handler.
		assertTrue(view(id).performClick());
	}

	void idle(int seconds) {
		// Advances the main looper's clock and runs the messages that fall due in that span, so a
		// countdown posted once a second ticks once per simulated second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	int colour(int slot) {
		return activity.getResources().getColor(SLOTS[slot][COLOUR]);
	}

	int background(int slot) {
		// The cast assumes the row's background is a ColorDrawable; any other drawable would throw
		// ClassCastException.
		return ((ColorDrawable) view(SLOTS[slot][ROW]).getBackground()).getColor();
	}

	Ringtone ringtone(int slot) {
		// The array is built on each call, so it reads the fields' current values rather than ones
		// captured earlier.
		return new Ringtone[] {activity.r1, activity.r2, activity.r3, activity.r4}[slot];
	}

	ObjectAnimator blink(int slot) {
		return new ObjectAnimator[] {activity.anim_1, activity.anim_2, activity.anim_3, activity.anim_4}[slot];
	}

	/** Each slot's meal name and time, in slot order. */
	String[] shownTexts() {
		// Names go at even indices and times at odd ones; for example, slot 2's name is at 4 and
		// its time at 5.
		String[] texts = new String[8];
		for (int slot = 0; slot < 4; slot++) {
			texts[2 * slot] = text(SLOTS[slot][NAME]);
			texts[2 * slot + 1] = text(SLOTS[slot][TIME]);
		}
		return texts;
	}

	/** Taps the slot's button, types the fields (null leaves one empty) and taps Start. */
	void set(int slot, String hours, String min, String sec, String meal) {
		tap(SLOTS[slot][TIMER]);
		int[] fields = {R.id.editText_hours, R.id.editText_min, R.id.editText_seconds, R.id.editText_Mealname};
		String[] values = {hours, min, sec, meal};
		for (int i = 0; i < fields.length; i++) {
			// The settings page must open with every field empty, even after an earlier visit left
			// text behind.
			assertEquals("", text(fields[i]));
			if (values[i] != null)
				((EditText) view(fields[i])).setText(values[i]);
		}
		tap(R.id.btn_Start);
	}

	void assertTimersPage() {
		assertTrue(shown(R.id.layout_1));
		assertFalse(shown(R.id.layout_2));
	}

	/** Starts the slot with 2 seconds and lets it end. */
	void ring(int slot) {
		set(slot, null, null, "2", "Soup");
		// The settings page's Start only stores the setting; the slot's own Start begins the
		// countdown.
		tap(SLOTS[slot][START]);
		// Three seconds covers the two-second countdown with a second to spare, so the end has
		// fired.
		idle(3);
	}

	@Test
	public void startsFullScreenOnTheTimersPage() {
		assertNull(activity.getSupportActionBar());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals("en", activity.getResources().getConfiguration().locale.getLanguage());
		assertTimersPage();
		for (int slot = 0; slot < 4; slot++) {
			// Before anything is set, every slot shows a ten-second default.
			assertEquals("0:00:10", text(SLOTS[slot][TIME]));
			assertTrue(shown(SLOTS[slot][START]));
			assertFalse(shown(SLOTS[slot][PAUSE]));
			assertEquals(colour(slot), background(slot));
		}
	}

	@Test
	public void settingASlotShowsItsNameAndTime() {
		tap(SLOTS[0][TIMER]);
		assertTrue(shown(R.id.layout_2));
		assertFalse(shown(R.id.layout_1));
		((EditText) view(R.id.editText_min)).setText("7");
		// Cancel leaves "7" in the minutes field, which the next set() call expects to find
		// emptied.
		tap(R.id.btn_cancel);

		// The fields left from before are emptied when the page opens again.
		set(0, "1", "30", "5", "Pasta");
		assertTimersPage();
		assertEquals("Pasta", text(SLOTS[0][NAME]));
		// Hours are shown without padding, and minutes and seconds with two digits: 1 h, 30 min
		// and 5 s read "1:30:05".
		assertEquals("1:30:05", text(SLOTS[0][TIME]));

		set(0, null, null, null, null);
		assertEquals("", text(SLOTS[0][NAME]));
		// Empty fields count as zero and an empty meal name as blank text.
		assertEquals("0:00:00", text(SLOTS[0][TIME]));
	}

	@Test
	public void cancelLeavesTheSlotAsItWas() {
		tap(SLOTS[0][TIMER]);
		((EditText) view(R.id.editText_seconds)).setText("30");
		((EditText) view(R.id.editText_Mealname)).setText("Rice");
		tap(R.id.btn_cancel);
		assertTimersPage();
		assertEquals("", text(SLOTS[0][NAME]));
		assertEquals("0:00:10", text(SLOTS[0][TIME]));
	}

	@Test
	public void startCountsDownEverySecond() {
		tap(SLOTS[0][START]);
		assertFalse(shown(SLOTS[0][START]));
		assertTrue(shown(SLOTS[0][PAUSE]));
		idle(1);
		assertEquals("0:00:09", text(SLOTS[0][TIME]));
		idle(3);
		// Four seconds have passed in all, so 10 − 4 = 6.
		assertEquals("0:00:06", text(SLOTS[0][TIME]));
	}

	@Test
	public void pauseKeepsTheTimeLeftAndStartResumesIt() {
		tap(SLOTS[0][START]);
		idle(3);
		tap(SLOTS[0][PAUSE]);
		assertTrue(shown(SLOTS[0][START]));
		assertFalse(shown(SLOTS[0][PAUSE]));
		idle(5);
		// Three running seconds leave 7; the five paused seconds change nothing.
		assertEquals("0:00:07", text(SLOTS[0][TIME]));
		tap(SLOTS[0][START]);
		idle(2);
		// Two more running seconds take 7 down to 5.
		assertEquals("0:00:05", text(SLOTS[0][TIME]));
	}

	@Test
	public void zeroStopsTheCountdownAndShowsTheSetTotal() {
		// Before any start there is no countdown to stop.
		tap(SLOTS[0][ZERO]);
		set(0, null, "1", "0", "Eggs");
		tap(SLOTS[0][START]);
		idle(5);
		// One minute is 60 s, so after five seconds 55 remain.
		assertEquals("0:00:55", text(SLOTS[0][TIME]));
		tap(SLOTS[0][ZERO]);
		// Zero shows the total that was set (60 s), not the ten-second default.
		assertEquals("0:01:00", text(SLOTS[0][TIME]));
		assertTrue(shown(SLOTS[0][START]));
		assertFalse(shown(SLOTS[0][PAUSE]));
		idle(5);
		// The time stays at 60 s after five more seconds, which shows the countdown has stopped.
		assertEquals("0:01:00", text(SLOTS[0][TIME]));

		// Setting a running slot stops its countdown too.
		tap(SLOTS[0][START]);
		idle(2);
		set(0, null, null, "30", "Eggs");
		idle(5);
		// If the earlier countdown were still running, five seconds would have taken 30 down to
		// 25.
		assertEquals("0:00:30", text(SLOTS[0][TIME]));
	}

	@Test
	public void theEndWakesTheScreenRingsAndBlinks() {
		ring(0);
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		// The end took the wake lock exactly once and no longer holds it.
		assertEquals(1, shadowOf(lock).getTimesHeld());
		assertFalse(lock.isHeld());
		assertTrue(ringtone(0).isPlaying());
		assertTrue(blink(0).isRunning());
		assertEquals(view(SLOTS[0][ROW]), blink(0).getTarget());

		// Destroying the activity (a rotation, leaving the app) silences its alarm and its countdowns.
		tap(SLOTS[1][START]);
		controller.pause().stop().destroy();
		assertFalse(ringtone(0).isPlaying());
		assertFalse(blink(0).isRunning());
		// Eleven seconds pass the end of slot 2's ten-second countdown, so no ring or blink means
		// destroy cancelled it.
		idle(11);
		assertFalse(ringtone(1).isPlaying());
		assertFalse(blink(1).isRunning());
	}

	@Test
	public void tappingTheRingingSlotStopsTheAlarm() {
		ring(0);
		// On a ringing slot this button stops the alarm and stays on the timers page instead of
		// opening the settings.
		tap(SLOTS[0][TIMER]);
		assertFalse(ringtone(0).isPlaying());
		assertFalse(blink(0).isRunning());
		// The row's own colour comes back once the blink stops.
		assertEquals(colour(0), background(0));
		assertTimersPage();
	}

	@Test
	public void slotsTwoToFourWorkOnTheirOwnViews() {
		// Slot one is covered by the other tests, so the loop starts at the second slot.
		for (int slot = 1; slot < 4; slot++) {
			String[] before = shownTexts();
			set(slot, null, "2", "0", "Meal " + slot);
			assertEquals("Meal " + slot, text(SLOTS[slot][NAME]));
			tap(SLOTS[slot][START]);
			idle(3);
			// Two minutes is 120 s, and three seconds later 117 s remain, shown as "0:01:57".
			assertEquals("0:01:57", text(SLOTS[slot][TIME]));
			tap(SLOTS[slot][PAUSE]);
			tap(SLOTS[slot][ZERO]);
			assertEquals("0:02:00", text(SLOTS[slot][TIME]));

			// ring() replaces the two-minute setting with two seconds, so the alarm comes soon.
			ring(slot);
			assertTrue(ringtone(slot).isPlaying());
			assertEquals(view(SLOTS[slot][ROW]), blink(slot).getTarget());
			assertTrue(blink(slot).isRunning());
			tap(SLOTS[slot][TIMER]);
			assertFalse(ringtone(slot).isPlaying());
			assertFalse(blink(slot).isRunning());
			assertTimersPage();
			assertEquals(colour(slot), background(slot));

			String[] after = shownTexts();
			// Every other slot must keep its texts and colour, which catches a handler wired to
			// the wrong slot's views.
			for (int other = 0; other < 4; other++) {
				if (other != slot) {
					assertEquals(before[2 * other], after[2 * other]);
					assertEquals(before[2 * other + 1], after[2 * other + 1]);
					assertEquals(colour(other), background(other));
				}
			}
		}
	}

	@Test
	public void helpOpensTheExplicationOnTop() {
		tap(SLOTS[0][START]);
		tap(R.id.btn_Explication);
		// Robolectric records the intent instead of launching it, so the test builds the started
		// activity itself.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(explication.class.getName(), intent.getComponent().getClassName());
		explication help = Robolectric.buildActivity(explication.class, intent).setup().get();
		// The first child of the content frame is the layout's root, which the test expects to be
		// a TextView.
		TextView shown = (TextView) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(help.getString(R.string.explication_text), shown.getText().toString());
		idle(2);
		// The timers keep running while the help page is on top: 10 − 2 = 8.
		assertEquals("0:00:08", text(SLOTS[0][TIME]));
		help.onBackPressed();
		assertTrue(help.isFinishing());
	}
}
