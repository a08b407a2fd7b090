/*
 * Connects RegisterActivity to its layout. Twenty-three activity fields are filled by id, thirteen
 * views forward taps to click(View), and the phone, verification-code and password EditTexts
 * forward text changes to one onTextChanged(CharSequence, int, int, int). Each of those three gets
 * its own TextWatcher, kept beside its view. unbind clears the fields, then detaches every click
 * listener and watcher, and may run only once. Any required view that is missing or of the wrong
 * class makes the constructor throw.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lanvevo.R;

/**
 * Binds RegisterActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null check in unbind relies on it.
   */
  private RegisterActivity target;

  private View viewregister_activity_clear_password;
  private View viewregister_activity_clear_auth_code;
  private View viewregister_activity_clear_phone;
  private View viewregister_activity_phone_num;
  /**
   * Each watcher is kept in a field because removeTextChangedListener needs the same instance that
   * was added; a new watcher would not match.
   */
  private TextWatcher viewregister_activity_phone_numTextWatcher;
  private View viewregister_activity_verification_code;
  private TextWatcher viewregister_activity_verification_codeTextWatcher;
  private View viewregister_activity_password;
  private TextWatcher viewregister_activity_passwordTextWatcher;
  private View viewregister_activity_clear_referrer_phone_num;
  private View viewregister_activity_confirm_button;
  private View viewregister_activity_get_auth_code;
  private View viewregister_activity_has_referrer_layout;
  private View viewregister_activity_show_password;
  private View viewagreement_unchecked_layout;
  private View viewregister_activity_use_agreement;
  private View viewto_login_page;
  private View viewlogin_page_cancel;
  private View viewback;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Lookups start at the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // current_activity_name is the same header title id that the other activities bind.
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    target.agreement_unchecked_pic = Utils.findRequiredViewAsType(source, R.id.agreement_unchecked_pic, "field 'agreement_unchecked_pic'", ImageView.class);
    // The clear-password field uses a camelCase name while its id uses underscores, so trace it by
    // id.
    view = Utils.findRequiredView(source, R.id.register_activity_clear_password, "field 'registerActivityClearPassword' and method 'click'");
    target.registerActivityClearPassword = Utils.castView(view, R.id.register_activity_clear_password, "field 'registerActivityClearPassword'", ImageView.class);
    viewregister_activity_clear_password = view;
    // Debouncing lets the first tap through and drops quick repeats until it re-enables, so each
    // of these views calls click() once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The auth-code and phone clear images follow the same pattern: an ImageView field plus a
    // click listener on the same view.
    view = Utils.findRequiredView(source, R.id.register_activity_clear_auth_code, "field 'registerActivityClearAuthCode' and method 'click'");
    target.registerActivityClearAuthCode = Utils.castView(view, R.id.register_activity_clear_auth_code, "field 'registerActivityClearAuthCode'", ImageView.class);
    viewregister_activity_clear_auth_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_activity_clear_phone, "field 'registerActivityClearPhone' and method 'click'");
    target.registerActivityClearPhone = Utils.castView(view, R.id.register_activity_clear_phone, "field 'registerActivityClearPhone'", ImageView.class);
    viewregister_activity_clear_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Phone, verification code and password are each bound as both an EditText field and a text
    // source that feeds onTextChanged.
    view = Utils.findRequiredView(source, R.id.register_activity_phone_num, "field 'register_activity_phone_num' and method 'onTextChanged'");
    target.register_activity_phone_num = Utils.castView(view, R.id.register_activity_phone_num, "field 'register_activity_phone_num'", EditText.class);
    viewregister_activity_phone_num = view;
    // Only onTextChanged forwards; the before and after callbacks are empty, so the activity hears
    // of each edit once, after the new characters have replaced the old ones.
    viewregister_activity_phone_numTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The arguments carry no view, so the same handler runs for edits in any of the three
        // fields, and nothing in the arguments names the field that changed.
        target.onTextChanged(p0, p1, p2, p3);
      }
    };
    ((TextView) view).addTextChangedListener(viewregister_activity_phone_numTextWatcher);
    // Verification code edits reach the same onTextChanged as phone edits.
    view = Utils.findRequiredView(source, R.id.register_activity_verification_code, "field 'register_activity_verification_code' and method 'onTextChanged'");
    target.register_activity_verification_code = Utils.castView(view, R.id.register_activity_verification_code, "field 'register_activity_verification_code'", EditText.class);
    viewregister_activity_verification_code = view;
    // Each field gets its own watcher instance rather than one shared watcher, so each can be
    // removed from its own view in unbind.
    viewregister_activity_verification_codeTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }
    };
    ((TextView) view).addTextChangedListener(viewregister_activity_verification_codeTextWatcher);
    // Password edits also go to onTextChanged, through a third watcher instance.
    view = Utils.findRequiredView(source, R.id.register_activity_password, "field 'register_activity_password' and method 'onTextChanged'");
    target.register_activity_password = Utils.castView(view, R.id.register_activity_password, "field 'register_activity_password'", EditText.class);
    viewregister_activity_password = view;
    viewregister_activity_passwordTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }
    };
    ((TextView) view).addTextChangedListener(viewregister_activity_passwordTextWatcher);
    // The referrer clear image is a click source. The referrer EditText right after it gets a
    // field but no watcher, so its edits never reach onTextChanged.
    view = Utils.findRequiredView(source, R.id.register_activity_clear_referrer_phone_num, "field 'register_activity_clear_referrer_phone_num' and method 'click'");
    target.register_activity_clear_referrer_phone_num = Utils.castView(view, R.id.register_activity_clear_referrer_phone_num, "field 'register_activity_clear_referrer_phone_num'", ImageView.class);
    viewregister_activity_clear_referrer_phone_num = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.register_activity_referrer_phone_num = Utils.findRequiredViewAsType(source, R.id.register_activity_referrer_phone_num, "field 'register_activity_referrer_phone_num'", EditText.class);
    target.register_activity_referrer_pic = Utils.findRequiredViewAsType(source, R.id.register_activity_referrer_pic, "field 'register_activity_referrer_pic'", ImageView.class);
    // This layout and title1 and title2 are plain View fields; findRequiredView accepts any class
    // for them.
    target.register_activity_referrer_blank_layout = Utils.findRequiredView(source, R.id.register_activity_referrer_blank_layout, "field 'register_activity_referrer_blank_layout'");
    view = Utils.findRequiredView(source, R.id.register_activity_confirm_button, "field 'register_activity_confirm_button' and method 'click'");
    target.register_activity_confirm_button = Utils.castView(view, R.id.register_activity_confirm_button, "field 'register_activity_confirm_button'", Button.class);
    viewregister_activity_confirm_button = view;
    // The confirm button goes through the same debounced click() path as every other tap here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.title1 = Utils.findRequiredView(source, R.id.title1, "field 'title1'");
    target.title2 = Utils.findRequiredView(source, R.id.title2, "field 'title2'");
    // The auth-code view is a TextView field as well as a click source; castView throws
    // IllegalStateException if the layout holds a different class.
    view = Utils.findRequiredView(source, R.id.register_activity_get_auth_code, "field 'registerActivityGetAuthCode' and method 'click'");
    target.registerActivityGetAuthCode = Utils.castView(view, R.id.register_activity_get_auth_code, "field 'registerActivityGetAuthCode'", TextView.class);
    viewregister_activity_get_auth_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // registerActivityContent is checked as a LinearLayout, so changing that container's class in
    // the layout makes binding throw.
    target.registerActivityContent = Utils.findRequiredViewAsType(source, R.id.register_activity_content, "field 'registerActivityContent'", LinearLayout.class);
    // Views with login_page ids are required in this layout too; if any is missing, binding throws
    // and no later view gets bound.
    target.login_page_title = Utils.findRequiredViewAsType(source, R.id.login_page_title, "field 'login_page_title'", TextView.class);
    target.login_page_register = Utils.findRequiredViewAsType(source, R.id.login_page_register, "field 'login_page_register'", TextView.class);
    target.register_activity_experience_layout = Utils.findRequiredView(source, R.id.register_activity_experience_layout, "field 'register_activity_experience_layout'");
    target.register_activity_experience_text = Utils.findRequiredViewAsType(source, R.id.register_activity_experience_text, "field 'register_activity_experience_text'", TextView.class);
    // The has-referrer layout is a plain View field that also takes clicks.
    view = Utils.findRequiredView(source, R.id.register_activity_has_referrer_layout, "field 'register_activity_has_referrer_layout' and method 'click'");
    target.register_activity_has_referrer_layout = view;
    viewregister_activity_has_referrer_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The show-password image is both a field and a click source; what a tap does depends on
    // RegisterActivity.click.
    view = Utils.findRequiredView(source, R.id.register_activity_show_password, "field 'registerActivityShowPassword' and method 'click'");
    target.registerActivityShowPassword = Utils.castView(view, R.id.register_activity_show_password, "field 'registerActivityShowPassword'", ImageView.class);
    viewregister_activity_show_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here to the end the views are click-only: no activity field, just the reference that
    // unbind needs to detach them.
    view = Utils.findRequiredView(source, R.id.agreement_unchecked_layout, "method 'click'");
    viewagreement_unchecked_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The use_agreement view and the agreement_unchecked_layout above send different ids to the
    // same click().
    view = Utils.findRequiredView(source, R.id.register_activity_use_agreement, "method 'click'");
    viewregister_activity_use_agreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // to_login_page is click-only too, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.to_login_page, "method 'click'");
    viewto_login_page = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // login_page_cancel and back both go to click(), and the activity separates them by id.
    view = Utils.findRequiredView(source, R.id.login_page_cancel, "method 'click'");
    viewlogin_page_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A repeat unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled before the listeners go, so the activity must not read any of
    // them after unbind.
    target.current_activity_name = null;
    target.agreement_unchecked_pic = null;
    target.registerActivityClearPassword = null;
    target.registerActivityClearAuthCode = null;
    target.registerActivityClearPhone = null;
    target.register_activity_phone_num = null;
    target.register_activity_verification_code = null;
    target.register_activity_password = null;
    target.register_activity_clear_referrer_phone_num = null;
    target.register_activity_referrer_phone_num = null;
    target.register_activity_referrer_pic = null;
    target.register_activity_referrer_blank_layout = null;
    target.register_activity_confirm_button = null;
    target.title1 = null;
    target.title2 = null;
    target.registerActivityGetAuthCode = null;
    target.registerActivityContent = null;
    target.login_page_title = null;
    target.login_page_register = null;
    target.register_activity_experience_layout = null;
    target.register_activity_experience_text = null;
    target.register_activity_has_referrer_layout = null;
    target.registerActivityShowPassword = null;

    // Click views are detached in the order their fields are declared; detaching drops the
    // listeners that captured target.
    viewregister_activity_clear_password.setOnClickListener(null);
    viewregister_activity_clear_password = null;
    viewregister_activity_clear_auth_code.setOnClickListener(null);
    viewregister_activity_clear_auth_code = null;
    viewregister_activity_clear_phone.setOnClickListener(null);
    viewregister_activity_clear_phone = null;
    ((TextView) viewregister_activity_phone_num).removeTextChangedListener(viewregister_activity_phone_numTextWatcher);
    // The watcher was just removed from its EditText using the stored instance, so only now can
    // both references be dropped.
    viewregister_activity_phone_numTextWatcher = null;
    viewregister_activity_phone_num = null;
    ((TextView) viewregister_activity_verification_code).removeTextChangedListener(viewregister_activity_verification_codeTextWatcher);
    // The verification code follows the same order: remove the watcher, then forget it and its
    // view.
    viewregister_activity_verification_codeTextWatcher = null;
    viewregister_activity_verification_code = null;
    ((TextView) viewregister_activity_password).removeTextChangedListener(viewregister_activity_passwordTextWatcher);
    viewregister_activity_passwordTextWatcher = null;
    viewregister_activity_password = null;
    // The remaining click views are released one by one; each is still non-null here, because the
    // constructor throws rather than leave one unset.
    viewregister_activity_clear_referrer_phone_num.setOnClickListener(null);
    viewregister_activity_clear_referrer_phone_num = null;
    viewregister_activity_confirm_button.setOnClickListener(null);
    viewregister_activity_confirm_button = null;
    viewregister_activity_get_auth_code.setOnClickListener(null);
    viewregister_activity_get_auth_code = null;
    viewregister_activity_has_referrer_layout.setOnClickListener(null);
    viewregister_activity_has_referrer_layout = null;
    viewregister_activity_show_password.setOnClickListener(null);
    viewregister_activity_show_password = null;
    viewagreement_unchecked_layout.setOnClickListener(null);
    viewagreement_unchecked_layout = null;
    viewregister_activity_use_agreement.setOnClickListener(null);
    viewregister_activity_use_agreement = null;
    viewto_login_page.setOnClickListener(null);
    viewto_login_page = null;
    viewlogin_page_cancel.setOnClickListener(null);
    viewlogin_page_cancel = null;
    // This is the last reference released; the binding now holds neither the activity nor any
    // view.
    viewback.setOnClickListener(null);
    viewback = null;
  }
}
