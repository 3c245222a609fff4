/*
 * Runs four independent cooking countdowns on one screen. Each countdown has a name, a time
 * display, start, pause and reset buttons, an alarm ringtone and a blinking row background. Two
 * pages share the activity. layout_1 lists the timers, and layout_2 is a form for hours, minutes,
 * seconds and a name. A row button stores its index in timer_number and opens the form, and the
 * form's start button writes the entered duration into that timer and resets it. Each timer keeps
 * its own group of fields suffixed 1 to 4, and its numbered methods touch only that group. When a
 * countdown ends it wakes the screen through the one shared wake lock, rings and blinks until its
 * row button is pressed.
 */
package com.e.coking_timer_1;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Locale;

public class MainActivity extends AppCompatActivity {

	EditText edittext_seconds;
	EditText edittext_minuts;
	EditText edittext_hours;
	EditText editText_mealname;

	TextView editText_mealname1;
	TextView editText_mealname2;
	TextView editText_mealname3;
	TextView editText_mealname4;

	LinearLayout linearLayout1;
	LinearLayout linearLayout2;
	LinearLayout linearLayout3;
	LinearLayout linearLayout4;

	TextView textview_1_4;
	TextView textview_2_4;
	TextView textview_3_4;
	TextView textview_4_4;

	Button btn_explication;

	Button btn_timer_1;
	Button btn_zero_1;
	Button btn_start_1;
	Button btn_pause_1;

	Button btn_timer_2;
	Button btn_zero_2;
	Button btn_start_2;
	Button btn_pause_2;

	Button btn_timer_3;
	Button btn_zero_3;
	Button btn_start_3;
	Button btn_pause_3;

	Button btn_timer_4;
	Button btn_zero_4;
	Button btn_start_4;
	Button btn_pause_4;

	Button btn_cancel;
	Button btn_start;

	ConstraintLayout layout_1;
	ConstraintLayout layout_2;

	/**
	 * Index, 1 to 4, of the timer the input page is editing, set by each row button. It stays 0
	 * until a row button is first pressed, and while it is 0 the input page's start button changes
	 * no timer.
	 */
	int timer_number = 0;

	/**
	 * Default duration of every timer before the user enters one: 10000 ms, shown as 0:00:10.
	 */
	private static final long START_TIME_IN_MILLIS = 10000;

	/**
	 * State of timer 1, repeated for timers 2 to 4. The countdown object stays null until the
	 * first start, mTimeLeftInMillis_1 keeps the remaining time across a pause, and total_time_1
	 * is what a reset restores.
	 */
	private CountDownTimer mCountDownTimer1;
	ObjectAnimator anim_1;
	Ringtone r1;
	/**
	 * Set to true by startTimer_1 and to false by pause and reset. resetTimer_1 reads it to decide
	 * whether a countdown must be cancelled first.
	 */
	boolean mTimer_1_Running = false;
	private long mTimeLeftInMillis_1;
	int total_time_1;

	private CountDownTimer mCountDownTimer2;
	ObjectAnimator anim_2;
	Ringtone r2;
	boolean mTimer_2_Running = false;
	private long mTimeLeftInMillis_2;
	int total_time_2;

	private CountDownTimer mCountDownTimer3;
	ObjectAnimator anim_3;
	Ringtone r3;
	boolean mTimer_3_Running = false;
	private long mTimeLeftInMillis_3;
	int total_time_3;

	private CountDownTimer mCountDownTimer4;
	ObjectAnimator anim_4;
	Ringtone r4;
	boolean mTimer_4_Running = false;
	private long mTimeLeftInMillis_4;
	int total_time_4;

	/**
	 * Shared by all four timers. Each onFinish acquires it and releases it at once, and the
	 * ACQUIRE_CAUSES_WAKEUP flag makes that acquire turn the screen on.
	 */
	private PowerManager.WakeLock wl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// supprimer la barre d'action
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// mode plein écran
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		//changer la langue
		Locale locale = new Locale("en");
		// Sets English both as the default locale and in the resources' configuration, so string
		// resources and the Locale.getDefault() used when formatting the countdowns both resolve
		// to English.
		Locale.setDefault(locale);
		Configuration config = new Configuration(getResources().getConfiguration());
		config.locale = locale;
		getResources().updateConfiguration(config,getResources().getDisplayMetrics());

		// The layout is inflated after the language change, so it shows the English strings.
		// requestWindowFeature has to run before this call, since window features are fixed once
		// content is set.
		setContentView(R.layout.activity_main);



		// The listeners and timer methods below read these view fields, so every lookup must
		// finish before any listener can fire.
		layout_1 = findViewById(R.id.layout_1);
		layout_2 = findViewById(R.id.layout_2);

		btn_cancel = findViewById(R.id.btn_cancel);
		btn_start = findViewById(R.id.btn_Start);
		edittext_seconds = findViewById(R.id.editText_seconds);
		edittext_minuts = findViewById(R.id.editText_min);
		edittext_hours = findViewById(R.id.editText_hours);

		editText_mealname = findViewById(R.id.editText_Mealname);

		linearLayout1 = findViewById(R.id.linearLayout_1_1);
		linearLayout2 = findViewById(R.id.linearLayout_2_1);
		linearLayout3 = findViewById(R.id.linearLayout_3_1);
		linearLayout4 = findViewById(R.id.linearLayout_4_1);

		textview_1_4 = findViewById(R.id.textView_1_4);
		textview_2_4 = findViewById(R.id.textView_2_4);
		textview_3_4 = findViewById(R.id.textView_3_4);
		textview_4_4 = findViewById(R.id.textView_4_4);

		btn_timer_1 = findViewById(R.id.btn_Timer_1);
		btn_start_1 = findViewById(R.id.btn_Start_timer_1);
		btn_pause_1 = findViewById(R.id.btn_Pause_timer_1);
		btn_zero_1 = findViewById(R.id.btn_Zero_timer_1);

		btn_timer_2 = findViewById(R.id.btn_Timer_2);
		btn_start_2 = findViewById(R.id.btn_Start_timer_2);
		btn_pause_2 = findViewById(R.id.btn_Pause_timer_2);
		btn_zero_2 = findViewById(R.id.btn_Zero_timer_2);

		btn_timer_3 = findViewById(R.id.btn_Timer_3);
		btn_start_3 = findViewById(R.id.btn_Start_timer_3);
		btn_pause_3 = findViewById(R.id.btn_Pause_timer_3);
		btn_zero_3 = findViewById(R.id.btn_Zero_timer_3);

		btn_timer_4 = findViewById(R.id.btn_Timer_4);
		btn_start_4 = findViewById(R.id.btn_Start_timer_4);
		btn_pause_4 = findViewById(R.id.btn_Pause_timer_4);
		btn_zero_4 = findViewById(R.id.btn_Zero_timer_4);

		editText_mealname1 = findViewById(R.id.Text_mealname_1_2);
		editText_mealname2 = findViewById(R.id.Text_mealname_2_2);
		editText_mealname3 = findViewById(R.id.Text_mealname_3_2);
		editText_mealname4 = findViewById(R.id.Text_mealname_4_2);

		// initialiser les notifications sonores
		Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
		// Each timer gets its own Ringtone object for the same default alarm sound, so each one
		// plays and stops its own alarm.
		r1 = RingtoneManager.getRingtone(getApplicationContext(), notification);
		// Animates the row's backgroundColor property from red to white. Duration, evaluator and
		// repeat are only set when the alarm fires, in manageBlinkEffect_1.
		anim_1 = ObjectAnimator.ofInt(linearLayout1, "backgroundColor", Color.RED, Color.WHITE);
		r2 = RingtoneManager.getRingtone(getApplicationContext(), notification);
		anim_2 = ObjectAnimator.ofInt(linearLayout2, "backgroundColor", Color.RED, Color.WHITE);
		r3 = RingtoneManager.getRingtone(getApplicationContext(), notification);
		anim_3 = ObjectAnimator.ofInt(linearLayout3, "backgroundColor", Color.RED, Color.WHITE);
		r4 = RingtoneManager.getRingtone(getApplicationContext(), notification);
		anim_4 = ObjectAnimator.ofInt(linearLayout4, "backgroundColor", Color.RED, Color.WHITE);




		// The remaining time starts equal to the total, so the first display and a first start
		// without input both use the 10 s default.
		total_time_1 = (int) START_TIME_IN_MILLIS;
		total_time_2 = (int) START_TIME_IN_MILLIS;
		total_time_3 = (int) START_TIME_IN_MILLIS;
		total_time_4 = (int) START_TIME_IN_MILLIS;
		mTimeLeftInMillis_1 = total_time_1;
		mTimeLeftInMillis_2 = total_time_2;
		mTimeLeftInMillis_3 = total_time_3;
		mTimeLeftInMillis_4 = total_time_4;

		// Pause_buttons != visible
		btn_pause_1.setVisibility(View.INVISIBLE);
		btn_pause_2.setVisibility(View.INVISIBLE);
		btn_pause_3.setVisibility(View.INVISIBLE);
		btn_pause_4.setVisibility(View.INVISIBLE);

		// show the timers page, hide the input page
		layout_1.setVisibility(View.VISIBLE);
		layout_2.setVisibility(View.INVISIBLE);

		// The wake lock is created once here and later acquired only briefly when a countdown
		// finishes.
		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		// DICTIONNAIRE DES PARAMETRES D UTILISATION DE L' ECRAN
		//   PROXIMITY_SCREEN_OFF_WAKE_LOCK = 32   /   ON_AFTER_RELEASE =   536870912     /     FULL_WAKE_LOCK = 26   /     PARTIAL_WAKE_LOCK = 1   /      SCREEN_BRIGHT_WAKE_LOCK = 10  /     SCREEN_DIM_WAKE_LOCK = 6
		wl = pm.newWakeLock(  PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.FULL_WAKE_LOCK, "TAG");

		btn_explication = findViewById(R.id.btn_Explication);
		// Opens the explication screen through F_Explication.
		btn_explication.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				F_Explication();
			}
		});



		// LOGIC OF THE PAGE
		btn_start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String sec = edittext_seconds.getText().toString();
				String min = edittext_minuts.getText().toString();
				String hours = edittext_hours.getText().toString();

				// Prefixing "0" lets an empty field parse as 0. For example, "" becomes "0", which
				// is 0, while "45" becomes "045", which is still 45.
				sec = "0"+sec;
				min = "0"+min;
				hours = "0"+hours;

				int int_sec = Integer.valueOf(sec);
				int int_min = Integer.valueOf(min);
				int int_hours = Integer.valueOf(hours);

				// Only the timer chosen by the last row button is changed. When timer_number is 0,
				// none of the four branches runs and the page just closes.
				if (timer_number == 1){
					// Copies the typed name into timer 1's label.
					editText_mealname1.setText(editText_mealname.getText() ) ;
					// Example: 1 h, 2 min and 3 s give 3600000 + 120000 + 3000 = 3723000 ms. The
					// remaining time is set to the same value, so the next start counts down from
					// the new total.
					total_time_1 = int_hours*3600*1000 + int_min*60*1000  + int_sec*1000  ;
					mTimeLeftInMillis_1 = total_time_1;

					// Cancels a countdown that is still running, shows the new total and leaves
					// the start button visible, so the timer waits for a start press.
					resetTimer_1();
				}
				if (timer_number == 2){
					editText_mealname2.setText(editText_mealname.getText() ) ;
					total_time_2 = int_hours*3600*1000 + int_min*60*1000  + int_sec*1000  ;
					mTimeLeftInMillis_2 = total_time_2;

					resetTimer_2();
				}
				if (timer_number == 3){
					editText_mealname3.setText(editText_mealname.getText() ) ;
					total_time_3 = int_hours*3600*1000 + int_min*60*1000  + int_sec*1000  ;
					mTimeLeftInMillis_3 = total_time_3;

					resetTimer_3();
				}
				if (timer_number == 4){
					editText_mealname4.setText(editText_mealname.getText() ) ;
					total_time_4 = int_hours*3600*1000 + int_min*60*1000  + int_sec*1000  ;
					mTimeLeftInMillis_4 = total_time_4;

					resetTimer_4();
				}

				// Returns to the timers page whichever timer, if any, was updated.
				layout_1.setVisibility(View.VISIBLE);
				layout_2.setVisibility(View.INVISIBLE);

			} });

		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Closes the input page without touching any timer. The entered text stays until
				// set_text clears it the next time a row button opens the page.
				layout_1.setVisibility(View.VISIBLE);
				layout_2.setVisibility(View.INVISIBLE);
			} });





		btn_timer_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				set_text(); // clear the input fields
				// Records which timer the input page edits. The input page's start button reads
				// this value.
				timer_number = 1;
				// condition to vissualise the right page
				if ( !anim_1.isRunning() ) {

					// The isRunning check comes before the blink is ended below. So a press while
					// timer 1 blinks only silences it and keeps the timers page, and the next
					// press opens the input page.
					layout_1.setVisibility(View.INVISIBLE);
					layout_2.setVisibility(View.VISIBLE);
					btn_start_1.setVisibility(View.VISIBLE);
					btn_pause_1.setVisibility(View.INVISIBLE);
				}
				// Silences the alarm if it is still ringing.
				if (r1.isPlaying())
					r1.stop();
				// end() jumps the animation to its final white value, and the next line then
				// replaces that with the row's own color resource.
				if (anim_1.isRunning())	{
					anim_1.end();
					linearLayout1.setBackgroundColor(getResources().getColor(R.color.ivan4));
				}

				}
		});
		btn_start_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startTimer_1();
			} });
		btn_pause_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pauseTimer_1();
			} });
		btn_zero_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				resetTimer_1();
			} });

		// Same flow as timer 1's row button, acting on timer 2's fields and restoring color ivan3.
		btn_timer_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				set_text(); // clear the input fields
				timer_number = 2;
				// condition to vissualise the right page
				if ( !anim_2.isRunning() ) {

					layout_1.setVisibility(View.INVISIBLE);
					layout_2.setVisibility(View.VISIBLE);
					btn_start_2.setVisibility(View.VISIBLE);
					btn_pause_2.setVisibility(View.INVISIBLE);
				}
				if (r2.isPlaying())
					r2.stop();
				if (anim_2.isRunning())	{
					anim_2.end();
					linearLayout2.setBackgroundColor(getResources().getColor(R.color.ivan3));
				}
			}
		});
		btn_start_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startTimer_2();
			} });
		btn_pause_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pauseTimer_2();
			} });
		btn_zero_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				resetTimer_2();
			} });

		// Same flow for timer 3, restoring color ivan5.
		btn_timer_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				set_text(); // clear the input fields
				timer_number = 3;
				// condition to vissualise the right page
				if ( !anim_3.isRunning() ) {

					layout_1.setVisibility(View.INVISIBLE);
					layout_2.setVisibility(View.VISIBLE);
					btn_start_3.setVisibility(View.VISIBLE);
					btn_pause_3.setVisibility(View.INVISIBLE);
				}
				if (r3.isPlaying())
					r3.stop();
				if (anim_3.isRunning())	{
					anim_3.end();
					linearLayout3.setBackgroundColor(getResources().getColor(R.color.ivan5));
				}
			}
		});
		btn_start_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startTimer_3();
			} });
		btn_pause_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pauseTimer_3();
			} });
		btn_zero_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				resetTimer_3();
			} });

		// Same flow for timer 4, restoring color ivan6.
		btn_timer_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				set_text(); // clear the input fields
				timer_number = 4;
				// condition to vissualise the right page
				if ( !anim_4.isRunning() ) {

					layout_1.setVisibility(View.INVISIBLE);
					layout_2.setVisibility(View.VISIBLE);
					btn_start_4.setVisibility(View.VISIBLE);
					btn_pause_4.setVisibility(View.INVISIBLE);
				}
				if (r4.isPlaying())
					r4.stop();
				if (anim_4.isRunning())	{
					anim_4.end();
					linearLayout4.setBackgroundColor(getResources().getColor(R.color.ivan6));
				}
			}
		});
		btn_start_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startTimer_4();
			} });
		btn_pause_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pauseTimer_4();
			} });
		btn_zero_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				resetTimer_4();
			} });

		// Fills the four displays with their initial 10 s value before any tick has run.
		updateCountDownText_1();
		updateCountDownText_2();
		updateCountDownText_3();
		updateCountDownText_4();
	}

	/**
	 * Stops the countdowns, alarms and blinks, which would otherwise outlive this activity's views.
	 */
	@Override
	protected void onDestroy() {
		// The null checks are needed because a countdown object exists only after its timer has
		// been started at least once.
		if (mCountDownTimer1 != null) mCountDownTimer1.cancel();
		if (mCountDownTimer2 != null) mCountDownTimer2.cancel();
		if (mCountDownTimer3 != null) mCountDownTimer3.cancel();
		if (mCountDownTimer4 != null) mCountDownTimer4.cancel();
		r1.stop();
		r2.stop();
		r3.stop();
		r4.stop();
		// cancel() stops each blink at its current color, without jumping to the end value as
		// end() would.
		anim_1.cancel();
		anim_2.cancel();
		anim_3.cancel();
		anim_4.cancel();
		super.onDestroy();
	}



	/**
	 * Counts from mTimeLeftInMillis_1 rather than the total, so after a pause it resumes where it
	 * stopped. Each call builds a new CountDownTimer that ticks about once a second.
	 */
	private void startTimer_1() {
		btn_start_1.setVisibility(View.INVISIBLE);
		btn_pause_1.setVisibility(View.VISIBLE);

		mCountDownTimer1 = new CountDownTimer(mTimeLeftInMillis_1, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Stores each tick's remaining time, so a pause keeps it and the display reads it.
				mTimeLeftInMillis_1 = millisUntilFinished;
				updateCountDownText_1();
			}

			@Override
			public void onFinish() {
				// Acquiring the wake lock and releasing it at once wakes the screen for the alarm
				// without keeping the lock held.
				wl.acquire();
				wl.release();
				r1.play();
				// The blink repeats until timer 1's row button ends it or the activity is
				// destroyed.
				manageBlinkEffect_1();

			}
		}.start();

		mTimer_1_Running = true;

	}
	/**
	 * Needs mCountDownTimer1 to be non-null. It is reached only through the pause button, shown
	 * only after a start, or from resetTimer_1 when the running flag is set.
	 */
	private void pauseTimer_1() {
		// The remaining time is left as the last tick stored it, so startTimer_1 resumes from
		// there.
		mCountDownTimer1.cancel();
		btn_start_1.setVisibility(View.VISIBLE);
		btn_pause_1.setVisibility(View.INVISIBLE);
		mTimer_1_Running =false ;

	}
	/**
	 * A running countdown is cancelled first, then the remaining time goes back to total_time_1
	 * and the display and buttons show a stopped timer.
	 */
	private void resetTimer_1() {
		if (mTimer_1_Running)
		{
			pauseTimer_1();
		}
		mTimeLeftInMillis_1 = total_time_1;
		updateCountDownText_1();
		btn_start_1.setVisibility(View.VISIBLE);
		btn_pause_1.setVisibility(View.INVISIBLE);
		mTimer_1_Running = false;
	}
	private void updateCountDownText_1() {
		// Example: 3723000 ms gives 3723 % 60 = 3 s, 62 % 60 = 2 min and 1 % 24 = 1 h, shown as
		// 1:02:03. Hours wrap at 24, so 25 h would show as 1:00:00.
		int seconds_ = (int) (mTimeLeftInMillis_1 / 1000) % 60;
		int minuts_ = (int) ((mTimeLeftInMillis_1 / (1000*60) % 60));
		int hours_ = (int) ((mTimeLeftInMillis_1 / (1000*60*60) % 24));
		// Hours are printed without padding, while minutes and seconds are padded to two digits.
		String timeLeftFormatted = String.format(Locale.getDefault(), "%01d:%02d:%02d", hours_,minuts_,seconds_	);

		textview_1_4.setText(timeLeftFormatted);
	}
	private void manageBlinkEffect_1() {
		// Each pass from red to white takes 1500 ms. REVERSE with INFINITE repeats turns this into
		// a red-white-red blink that runs until end() or cancel() is called.
		anim_1.setDuration(1500);
		// ArgbEvaluator blends each color channel separately. Without it, the animator would
		// interpolate the packed int values and pass through unrelated colors.
		anim_1.setEvaluator(new ArgbEvaluator());
		anim_1.setRepeatMode(ValueAnimator.REVERSE);
		anim_1.setRepeatCount(ValueAnimator.INFINITE);
		anim_1.start();
	}

	/**
	 * The methods for timers 2, 3 and 4 repeat those of timer 1 line for line, each reading and
	 * writing only its own numbered fields and views.
	 */
	private void startTimer_2() {
		btn_start_2.setVisibility(View.INVISIBLE);
		btn_pause_2.setVisibility(View.VISIBLE);

		mCountDownTimer2 = new CountDownTimer(mTimeLeftInMillis_2, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				mTimeLeftInMillis_2 = millisUntilFinished;
				updateCountDownText_2();
			}

			@Override
			public void onFinish() {
				// Wakes the screen for timer 2's alarm in the same way as timer 1.
				wl.acquire();
				wl.release();
				r2.play();
				manageBlinkEffect_2();

			}
		}.start();

		mTimer_2_Running = true;

	}
	private void pauseTimer_2() {
		// Same precondition as pauseTimer_1: reached only after a start, so mCountDownTimer2 is
		// set.
		mCountDownTimer2.cancel();
		btn_start_2.setVisibility(View.VISIBLE);
		btn_pause_2.setVisibility(View.INVISIBLE);
		mTimer_2_Running =false ;

	}
	private void resetTimer_2() {
		if (mTimer_2_Running)
		{
			pauseTimer_2();
		}
		mTimeLeftInMillis_2 = total_time_2;
		updateCountDownText_2();
		btn_start_2.setVisibility(View.VISIBLE);
		btn_pause_2.setVisibility(View.INVISIBLE);
		mTimer_2_Running = false;
	}
	private void updateCountDownText_2() {
		// Same arithmetic as timer 1: seconds and minutes wrap at 60 and hours wrap at 24.
		int seconds_ = (int) (mTimeLeftInMillis_2 / 1000) % 60;
		int minuts_ = (int) ((mTimeLeftInMillis_2 / (1000*60) % 60));
		int hours_ = (int) ((mTimeLeftInMillis_2 / (1000*60*60) % 24));
		String timeLeftFormatted = String.format(Locale.getDefault(), "%01d:%02d:%02d", hours_,minuts_,seconds_	);

		textview_2_4.setText(timeLeftFormatted);
	}
	private void manageBlinkEffect_2() {
		anim_2.setDuration(1500);
		anim_2.setEvaluator(new ArgbEvaluator());
		anim_2.setRepeatMode(ValueAnimator.REVERSE);
		anim_2.setRepeatCount(ValueAnimator.INFINITE);
		anim_2.start();
	}

	/**
	 * Timer 3's start, pause, reset, display and blink methods follow.
	 */
	private void startTimer_3() {
		btn_start_3.setVisibility(View.INVISIBLE);
		btn_pause_3.setVisibility(View.VISIBLE);

		mCountDownTimer3 = new CountDownTimer(mTimeLeftInMillis_3, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				mTimeLeftInMillis_3 = millisUntilFinished;
				updateCountDownText_3();
			}

			@Override
			public void onFinish() {
				wl.acquire();
				wl.release();
				r3.play();
				manageBlinkEffect_3();

			}
		}.start();

		mTimer_3_Running = true;

	}
	private void pauseTimer_3() {
		// Reached only after startTimer_3 has created the countdown.
		mCountDownTimer3.cancel();
		btn_start_3.setVisibility(View.VISIBLE);
		btn_pause_3.setVisibility(View.INVISIBLE);
		mTimer_3_Running =false ;

	}
	private void resetTimer_3() {
		if (mTimer_3_Running)
		{
			pauseTimer_3();
		}
		mTimeLeftInMillis_3 = total_time_3;
		updateCountDownText_3();
		btn_start_3.setVisibility(View.VISIBLE);
		btn_pause_3.setVisibility(View.INVISIBLE);
		mTimer_3_Running = false;
	}
	private void updateCountDownText_3() {
		int seconds_ = (int) (mTimeLeftInMillis_3 / 1000) % 60;
		int minuts_ = (int) ((mTimeLeftInMillis_3 / (1000*60) % 60));
		int hours_ = (int) ((mTimeLeftInMillis_3 / (1000*60*60) % 24));
		String timeLeftFormatted = String.format(Locale.getDefault(), "%01d:%02d:%02d", hours_,minuts_,seconds_	);

		textview_3_4.setText(timeLeftFormatted);
	}
	private void manageBlinkEffect_3() {
		anim_3.setDuration(1500);
		anim_3.setEvaluator(new ArgbEvaluator());
		anim_3.setRepeatMode(ValueAnimator.REVERSE);
		anim_3.setRepeatCount(ValueAnimator.INFINITE);
		anim_3.start();
	}

	/**
	 * Timer 4's start, pause, reset, display and blink methods follow.
	 */
	private void startTimer_4() {
		btn_start_4.setVisibility(View.INVISIBLE);
		btn_pause_4.setVisibility(View.VISIBLE);

		mCountDownTimer4 = new CountDownTimer(mTimeLeftInMillis_4, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				mTimeLeftInMillis_4 = millisUntilFinished;
				updateCountDownText_4();
			}

			@Override
			public void onFinish() {
				wl.acquire();
				wl.release();
				r4.play();
				manageBlinkEffect_4();

			}
		}.start();

		mTimer_4_Running = true;

	}
	private void pauseTimer_4() {
		// Reached only after startTimer_4 has created the countdown.
		mCountDownTimer4.cancel();
		btn_start_4.setVisibility(View.VISIBLE);
		btn_pause_4.setVisibility(View.INVISIBLE);
		mTimer_4_Running =false ;

	}
	private void resetTimer_4() {
		if (mTimer_4_Running)
		{
			pauseTimer_4();
		}
		mTimeLeftInMillis_4 = total_time_4;
		updateCountDownText_4();
		btn_start_4.setVisibility(View.VISIBLE);
		btn_pause_4.setVisibility(View.INVISIBLE);
		mTimer_4_Running = false;
	}
	private void updateCountDownText_4() {
		int seconds_ = (int) (mTimeLeftInMillis_4 / 1000) % 60;
		int minuts_ = (int) ((mTimeLeftInMillis_4 / (1000*60) % 60));
		int hours_ = (int) ((mTimeLeftInMillis_4 / (1000*60*60) % 24));
		String timeLeftFormatted = String.format(Locale.getDefault(), "%01d:%02d:%02d", hours_,minuts_,seconds_	);

		textview_4_4.setText(timeLeftFormatted);
	}
	private void manageBlinkEffect_4() {
		anim_4.setDuration(1500);
		anim_4.setEvaluator(new ArgbEvaluator());
		anim_4.setRepeatMode(ValueAnimator.REVERSE);
		anim_4.setRepeatCount(ValueAnimator.INFINITE);
		anim_4.start();
	}


	/**
	 * Empties the three duration fields and the name field. Each row button calls it before
	 * opening the input page, so earlier entries do not carry over.
	 */
	public void set_text(){
		edittext_seconds.setText("");
		edittext_minuts.setText("");
		edittext_hours.setText("");
		editText_mealname.setText("");

	}
	/**
	 * Starts the explication activity. This activity is not finished here, so the call itself does
	 * not cancel any timers.
	 */
	public void F_Explication(){
		Intent intent = new Intent(this, explication.class);
		startActivity(intent);
	}
}
