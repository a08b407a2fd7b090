/*
 * Lets a signed-in user draw and confirm a gesture pattern, then stores its SHA-1 hash locally and
 * sends it to the server. Events from LockPatternView drive a Stage state machine in
 * onPatternDetected: a first drawing of at least four cells is kept in mChosenPattern, a second
 * drawing must match it, and updateStage applies each stage's header, input switch and display
 * mode. The stage and the chosen pattern survive recreation through onSaveInstanceState and
 * initData. The FROM_WHERE extra decides where the user goes after success, cancel or back, and a
 * Handler message finishes the activity shortly after a successful upload.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.RuiApplication;
import com.lanvevo.app.App;
import com.lanvevo.bean.CreateGesturePwdResultBean;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.AuthService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.LockPatternUtils;
import com.lanvevo.util.Sha1Util;
import com.lanvevo.util.ToastUtil;
import com.lanvevo.widgets.LockPatternView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 激活手势密码页
 */
public class CreateGesturePasswordActivity extends BaseActivity implements View.OnClickListener {

	private LockPatternView mLockPatternView;
	/**
	 * Holds the first valid drawing. It is null until one is accepted, and the confirmation
	 * drawing is compared against it.
	 */
	protected ArrayList<LockPatternView.Cell> mChosenPattern = null;
	private static final int ID_EMPTY_MESSAGE = -1;
	protected TextView mHeaderText;
	/**
	 * Current step of the flow; onPatternDetected reads it to decide how to treat a new drawing,
	 * and it is saved by ordinal.
	 */
	private Stage mUiStage = Stage.Introduction;
	private static final String KEY_UI_STAGE = "uiStage";
	private static final String KEY_PATTERN_CHOICE = "chosenPattern";
	private TextView cancel;
	private TextView forget;
	private TextView reset_gesture_password;
	@BindView(R.id.gesture_create_text0) TextView gesture_create_text0;//请再次确认手势密码
	private Vibrator vibrator;
	private User user;
	private String token;
	private String from_where;
	public final static int IS_CREATE_ON_FIRST_LOGIN = 0x871;

	Animation cycleAnim;
	@Inject SessionService sessionService;
	@Inject AuthService authService;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gesturepassword_create);
		ButterKnife.bind(this);
		// Injection fills sessionService and authService, which the next lines read, so it must
		// come before them.
		App.cmpt(this).inject(this);
		vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		user = sessionService.getUser();
		token = sessionService.getToken();
		// userId is only logged; the user actually used by this activity comes from
		// sessionService.
		int userId = getIntent().getIntExtra("USER_ID", -1);
		from_where = getIntent().getStringExtra("FROM_WHERE");
		Log.v("CREATE_GESTURE_USER_ID", userId+"");
		initView();
		// initData calls updateStage, which touches mHeaderText and mLockPatternView, so initView
		// must run first; listeners are attached last so the stage is set before any pattern event
		// can be handled.
		initData(savedInstanceState);
		setListener();
		
	}
	private void initView(){
		mLockPatternView = (LockPatternView) findViewById(R.id.gesture_create_lock_pattern);
		mLockPatternView.setTactileFeedbackEnabled(true);
		mHeaderText = (TextView) findViewById(R.id.gesture_create_text);
		cancel = (TextView) findViewById(R.id.cancel_gesture_password);
		forget = (TextView) findViewById(R.id.forget_gesture_password);
		reset_gesture_password = (TextView) findViewById(R.id.reset_gesture_password);
		// onClick compares against this exact label to choose between restarting the drawing and
		// switching account.
		reset_gesture_password.setText("重新设置");
		cycleAnim = AnimationUtils.loadAnimation(this, R.anim.text_shake);
	}
	private void setListener(){
		mLockPatternView.setOnPatternListener(mChooseNewLockPatternListener);
		cancel.setOnClickListener(this);
		forget.setOnClickListener(this);
		reset_gesture_password.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cancel_gesture_password:
				// The result is set before finish so the calling activity receives it on every
				// cancel path.
				setResult(4010, new Intent());
				if("RegisterActivity".equals(from_where)){
					Intent intent = new Intent();
					intent.setClass(CreateGesturePasswordActivity.this, OpenFundAccountActivity.class);
					startActivity(intent);
				}else {
					User user  = sessionService.getUser();
					if (user!=null){
						// Outside registration, cancelling overwrites the stored pattern hash
						// under the user's id with an empty string.
						getSharedPreferences("lanvevo",MODE_PRIVATE)
								.edit()
								.putString(user.getId()+"","")
								.commit();
					}

				}
				// On the forgotten-pattern path the user is sent on to IndexActivity rather than
				// simply returned to the caller.
				if ("LaunchPageActivity_Forget_Gesture_Password".equals(from_where)){
					Intent intent = new Intent();
					intent.setClass(CreateGesturePasswordActivity.this, IndexActivity.class);
					startActivity(intent);
				}
				finish();
				break;
			case R.id.forget_gesture_password:
				Intent intent = new Intent();
				intent.setClass(CreateGesturePasswordActivity.this, LoginActivity.class);
				intent.putExtra("FROM_WHERE", "CreateGesturePasswordActivity");
				startActivity(intent);
				break;
			case R.id.reset_gesture_password:
				// The action depends on the button's current label: 重新设置 restarts from the first
				// drawing and hides the button, while 使用其他账户登录 opens login and clears the session.
				if("重新设置".equals(reset_gesture_password.getText().toString().trim())){
					reset_gesture_password.setVisibility(View.GONE);
					updateStage(Stage.Introduction);
					gesture_create_text0.setText("请绘制手势密码");
				}else if ("使用其他账户登录".equals(reset_gesture_password.getText().toString().trim())){
					Intent login_intent =  new Intent();
					login_intent.setClass(CreateGesturePasswordActivity.this, LoginActivity.class);
					startActivity(login_intent);

					// Saving an empty token with a null user signs the current account out before
					// this activity closes.
					sessionService.saveTokenAndUser("", null);
					finish();
				}
				// This runs for both labels, so no partial drawing stays on screen.
				mLockPatternView.clearPattern();
				break;
			default:
				break;
		}

	}
	private void initData(Bundle savedInstanceState) {
		// Save and restore the state if there is one...
		if (savedInstanceState == null) {
			updateStage(Stage.Introduction);
		} else {
			// restore from previous state
			final String patternString = savedInstanceState
					.getString(KEY_PATTERN_CHOICE);
			if (patternString != null) {
				// stringToPattern rebuilds the cell list from the string that onSaveInstanceState
				// wrote.
				mChosenPattern = LockPatternUtils.stringToPattern(patternString);
			}
			// The stage was stored as its ordinal, so reordering the Stage constants would restore
			// the wrong step from saved state.
			updateStage(Stage.values()[savedInstanceState.getInt(KEY_UI_STAGE)]);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the ordinal is stored; initData indexes Stage.values() with it.
		outState.putInt(KEY_UI_STAGE, mUiStage.ordinal());
		if (mChosenPattern != null) {
			outState.putString(KEY_PATTERN_CHOICE,
					LockPatternUtils.patternToString(mChosenPattern));
		}
	}

	/**
	 * The pattern listener that responds according to a user choosing a new
	 * lock pattern.
	 */
	protected LockPatternView.OnPatternListener mChooseNewLockPatternListener = new LockPatternView.OnPatternListener() {

		public void onPatternStart() {
			// A new stroke cancels any pending delayed clear, so a fresh drawing is not wiped in
			// the middle of the gesture.
			mLockPatternView.removeCallbacks(mClearPatternRunnable);
			mHeaderText.setText("");
		}

		public void onPatternCleared() {
			mLockPatternView.removeCallbacks(mClearPatternRunnable);
		}

		public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {

		}

		public void onPatternDetected(List<LockPatternView.Cell> pattern) {
			if (pattern == null)
				return;
			// A null list returns above and leaves the stage unchanged.
			switch (mUiStage) {
				case Introduction:
				case ChoiceTooShort:
					// Four cells is the minimum: a 3-cell drawing goes to ChoiceTooShort and the
					// user stays on the first step, while a 4-cell drawing is copied and the flow
					// advances.
					if (pattern.size() < 4) {
						updateStage(Stage.ChoiceTooShort);
						mHeaderText.setVisibility(View.VISIBLE);
					} else {
						// The cells are copied into a new list owned by this activity, so the
						// saved choice does not depend on the list passed in.
						mChosenPattern = new ArrayList<LockPatternView.Cell>(pattern);
						updateStage(Stage.FirstChoiceValid);
						mHeaderText.setVisibility(View.VISIBLE);
					}
					break;
				case NeedToConfirm:
				case ConfirmWrong:

					if (mChosenPattern == null)
						throw new IllegalStateException("null chosen pattern in stage 'need to confirm");
					// List equality is order-sensitive, so the same cells drawn in a different
					// sequence count as wrong.
					if (mChosenPattern.equals(pattern)) {
						updateStage(Stage.ChoiceConfirmed);
						mHeaderText.setVisibility(View.VISIBLE);
					}
					else {
						updateStage(Stage.ConfirmWrong);
						mHeaderText.setVisibility(View.VISIBLE);
					}

					break;

				default:
					// Reached in FirstChoiceValid or ChoiceConfirmed. FirstChoiceValid moves
					// straight on to NeedToConfirm and ChoiceConfirmed disables input, so a
					// drawing arriving here breaks the expected stage order.
					throw new IllegalStateException("Unexpected stage " + mUiStage + " when "
							+ "entering the pattern.");
			}
		}
	};
	/**
	 * Finishes the activity when message 1 arrives, which delays closing after a successful
	 * upload.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what==1) {
				finish();
			}
		};
	};

	/**
	 * Keep track internally of where the user is in choosing a pattern.
	 */
	protected enum Stage {
		/**
		 * Each constant carries a header string id, a footer id, and whether drawing is allowed in
		 * that step.
		 */
		Introduction(
				R.string.lockpattern_recording_intro_header1, ID_EMPTY_MESSAGE, true),
		ChoiceTooShort(
				R.string.lockpattern_recording_incorrect_too_short, ID_EMPTY_MESSAGE, true),
		FirstChoiceValid(
				R.string.lockpattern_pattern_entered_header, ID_EMPTY_MESSAGE, false),
		NeedToConfirm(
				R.string.lockpattern_need_to_confirm, ID_EMPTY_MESSAGE, true),
		ConfirmWrong(
				R.string.lockpattern_need_to_unlock_wrong, ID_EMPTY_MESSAGE, true),
		ChoiceConfirmed
				(R.string.lockpattern_pattern_confirmed_header, ID_EMPTY_MESSAGE, false);

		Stage(int headerMessage, int footerMessage, boolean patternEnabled) {
			this.headerMessage = headerMessage;
			this.footerMessage = footerMessage;
			this.patternEnabled = patternEnabled;
		}

		final int headerMessage;
		final int footerMessage;
		final boolean patternEnabled;
	}



	/**
	 * Switches to the given stage and updates the header, input and pattern display.
	 */
	private void updateStage(Stage stage) {
		mUiStage = stage;
		// ChoiceTooShort sets its own header below using a formatted argument, so the plain header
		// is skipped for it.
		if (stage != Stage.ChoiceTooShort) {
			mHeaderText.setText(stage.headerMessage);
		}

		// same for whether the pattern is enabled
		if (stage.patternEnabled) {
			mLockPatternView.enableInput();
		} else {
			mLockPatternView.disableInput();
		}

		// the rest of the stuff varies enough that it is easier just to handle
		// on a case by case basis.
		mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);

		switch (stage) {
			case Introduction:
				mLockPatternView.clearPattern();
				break;
			case ChoiceTooShort:
				mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
				// The header string is formatted with 4, the same minimum length that
				// onPatternDetected checks.
				mHeaderText.setText(getResources().getString(stage.headerMessage, 4));
				// A wrong drawing stays visible for one second before it is cleared, together with
				// a 500 ms vibration and a shake of the header.
				postClearPatternRunnable();
				vibrator.vibrate(500);
				mHeaderText.startAnimation(cycleAnim);
				break;
			case FirstChoiceValid:
				// Recursing into NeedToConfirm enables input and clears the drawing. The lines
				// after it then override that stage's header, leaving it empty and hidden, while
				// gesture_create_text0 asks the user to confirm.
				updateStage(Stage.NeedToConfirm);
				reset_gesture_password.setVisibility(View.VISIBLE);
				mHeaderText.setVisibility(View.INVISIBLE);
				mHeaderText.setText("");
				gesture_create_text0.setText("请再次确认手势密码");
				break;
			case NeedToConfirm:
				mLockPatternView.clearPattern();
				break;
			case ConfirmWrong:
				mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
				postClearPatternRunnable();
				vibrator.vibrate(500);
				mHeaderText.startAnimation(cycleAnim);
				break;
			case ChoiceConfirmed:
				// This stage's flag has already disabled input, so no further drawing arrives
				// while the upload runs.
				saveChosenPatternAndFinish();
				break;
		}
	}

	protected void onStop() {
		super.onStop();
	}

	// clears the drawn pattern
	private Runnable mClearPatternRunnable = new Runnable() {
		public void run() {
			mLockPatternView.clearPattern();
		}
	};

	// clear the drawn pattern after a short delay
	private void postClearPatternRunnable() {
		// Removing the pending clear first leaves only one scheduled, so two quick failures cannot
		// clear the next drawing early.
		mLockPatternView.removeCallbacks(mClearPatternRunnable);
		mLockPatternView.postDelayed(mClearPatternRunnable, 1000);
	}

	/**
	 * Saves the hashed pattern locally, sends it to the server and finishes on success.
	 */
	private void saveChosenPatternAndFinish() {
		final ArrayList<LockPatternView.Cell> pattern = mChosenPattern;
		SharedPreferences prefs = getSharedPreferences("lanvevo", MODE_PRIVATE);
		// Defaults to an empty string when no RegistrationID has been saved.
		String rid = prefs.getString("RegistrationID","");
		final SharedPreferences.Editor editor = prefs.edit();
		if(user!=null){
			editor.putLong("USER_ID",user.getId());
			// The local hash is stored with the user's id as key, the same key that cancel and
			// back blank out. Without a user nothing is written, but the upload still runs.
			editor.putString(""+user.getId(), Sha1Util.SHA1(LockPatternUtils.patternToString(pattern)));
		}
		// commit writes synchronously, so the hash is on disk before the network call starts.
		editor.commit();
		// The same SHA-1 of the pattern string goes to the server together with the session token
		// and registration id; navigation and finishing happen only in the success callback.
		authService.createGesturePassword("android", token, Sha1Util.SHA1(LockPatternUtils.patternToString(pattern)), rid, OnResult.on(this, new OnResult.Success<CreateGesturePwdResultBean>() {
			@Override
			public void success(CreateGesturePwdResultBean createGesturePwdResultBean, Response response) {
				RuiApplication.getInstance().setIsLocked(true);
				ToastUtil.showToast(CreateGesturePasswordActivity.this, "设置成功", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
				if ("RegisterActivity".equals(from_where)) {
					Intent intent = new Intent();
					intent.setClass(CreateGesturePasswordActivity.this, OpenFundAccountActivity.class);
					startActivity(intent);
				} else if ("GesturePasswordActivity".equals(from_where)) {
					Intent intent = new Intent();
					// Only the result is set for this caller; finishing happens through the
					// delayed handler message below.
					setResult(5001, intent);
				}else if("LaunchPageActivity_Forget_Gesture_Password".equals(from_where)){
					Intent intent =  new Intent();
					intent.setClass(CreateGesturePasswordActivity.this,IndexActivity.class);
					startActivity(intent);
				}
				Message message = new Message();
				message.what = 1;
				// The activity finishes 500 ms later through handler, and onDestroy drops the
				// message if the activity is destroyed first.
				handler.sendMessageDelayed(message, 500);
			}

		}, new OnResult.Failure() {
			@Override
			public void failure(Context context, RetrofitError retrofitError) {
				// On failure the stage stays ChoiceConfirmed with input disabled, so the user can
				// only use the visible reset or cancel buttons.
				ToastUtil.showToast(CreateGesturePasswordActivity.this, "网络无法连接，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
			}
		}));
	}


	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("CreateGesturePasswordActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("CreateGesturePasswordActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending finish messages are removed so none is delivered after destruction.
		if (handler!=null){
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back acts like cancel outside registration: it blanks the stored hash and, on the
		// forgotten-pattern path, opens IndexActivity, but it sets no result.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			User user  = sessionService.getUser();
			if (user!=null){
				getSharedPreferences("lanvevo",MODE_PRIVATE)
						.edit()
						.putString(user.getId()+"","")
						.commit();
			}
			if ("LaunchPageActivity_Forget_Gesture_Password".equals(from_where)){
				Intent intent = new Intent();
				intent.setClass(CreateGesturePasswordActivity.this, IndexActivity.class);
				startActivity(intent);
			}
			finish();
			// Returning true stops the default back handling from running as well.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
