/*
 * Tests the rewards area for a user signed in during setUp: ticket lists, the exchange code with
 * its captcha, prize delivery addresses, address management from settings, and the experience
 * fund. award() starts home and opens the 我的奖励 grid item through accountItem. open() clicks a row
 * there and waits for the screen it starts after a backend check, and tap() finds a list row by
 * the name it shows. shows() lets a tick pass before reading texts, so repeated calls inside
 * waitUntil let loads progress. twoAddresses builds the two-address list that both address tests
 * start from, and isDefault reads a row's default mark from the flattened texts.
 */
package com.lanvevo.ui;

import static com.lanvevo.AppDriver.backend;
import static com.lanvevo.AppDriver.click;
import static com.lanvevo.AppDriver.idle;
import static com.lanvevo.AppDriver.listOf;
import static com.lanvevo.AppDriver.next;
import static com.lanvevo.AppDriver.pass;
import static com.lanvevo.AppDriver.signIn;
import static com.lanvevo.AppDriver.start;
import static com.lanvevo.AppDriver.text;
import static com.lanvevo.AppDriver.texts;
import static com.lanvevo.AppDriver.type;
import static com.lanvevo.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvevo.R;
import com.lanvevo.bean.MyAccountFragItemBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import stubserver.BackendServer;

import java.util.Arrays;
import java.util.List;

/** Rewards: tickets, the exchange code, prizes with their delivery addresses, the experience fund. */
@RunWith(RobolectricTestRunner.class)
public class RewardsJobTest {
    /**
     * Every test is signed in as this phone, and the experience-fund test reads its SMS code back
     * by it.
     */
    private static final String PHONE = "13800000017";

    @Before
    public void setUp() {
        backend();
        signIn(PHONE, "abc12345");
    }

    /** Home, then the 我的账户 tab's grid item of that title. */
    private static Activity accountItem(IndexActivity home, String title) {
        click(home, R.id.bottom_bar_account);
        final GridView grid = (GridView) home.findViewById(R.id.my_account_frag_gridview);
        // The grid fills in after its data loads; scanning it earlier would find no items.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        // Every item whose title matches is clicked; a title with no match clicks nothing.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (title.equals(((MyAccountFragItemBean) grid.getAdapter().getItem(i)).getTitle())) {
                // No view is passed, and i serves as both position and id.
                grid.performItemClick(null, i, i);
            }
        }
        // home is returned because the grid item starts its screen from home.
        return home;
    }

    private static MyAwardActivity award() {
        IndexActivity home = start(IndexActivity.class, null);
        return next(accountItem(home, "我的奖励"), MyAwardActivity.class);
    }

    /** Clicks a row of 我的奖励, which checks the token with the backend before opening its screen. */
    private static <A extends Activity> A open(MyAwardActivity award, int row, Class<A> screen) {
        award.findViewById(row).performClick();
        // The row's screen starts only after the backend token check, so next() must wait for a
        // started activity.
        waitUntil(() -> shadowOf(award).peekNextStartedActivity() != null);
        return next(award, screen);
    }

    private static boolean shows(Activity a, String text) {
        // A tick passes before each read so that asynchronous loads can land between polls.
        pass(1);
        return texts(a).toString().contains(text);
    }

    /** Taps (or long-presses) the row that shows the name, at the position the list gives it. */
    private static void tap(ListView list, int nameId, String name, boolean longPress) {
        // The list gets a tick to lay out its rows before its children are scanned.
        pass(1);
        // Only rows laid out as children are searched, so the name must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView shown = (TextView) row.findViewById(nameId);
            if (shown != null && name.contentEquals(shown.getText())) {
                // Child index and adapter position can differ, so the position is taken from the
                // list itself.
                int position = list.getPositionForView(row);
                if (longPress) {
                    // A long press goes straight to the list's listener; a list without one throws
                    // NullPointerException.
                    list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
                } else {
                    list.performItemClick(row, position, position);
                }
                return;
            }
        }
        // A name that no shown row displays fails the test.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void ticketListsShowTheServedTicketsAndTheirInstructions() {
        MyAwardActivity award = award();
        final RepresentCashActivity cash = open(award, R.id.reward_layout, RepresentCashActivity.class);
        // each tab loads its own list
        waitUntil(() -> shows(cash, "新手注册奖励，投资可用") && shows(cash, "暂时没有已使用的抵现券"));
        assertTrue(texts(cash).toString(), texts(cash).containsAll(Arrays.asList("抵现券", "20元")));
        // The right title button opens the instructions for this kind of ticket.
        click(cash, R.id.right_text_button);
        next(cash, OffsetCashInstructActivity.class);

        // The coupon row opens the same activity class for the other kind of ticket.
        final RepresentCashActivity coupons = open(award, R.id.coupon_layout, RepresentCashActivity.class);
        waitUntil(() -> shows(coupons, "满1000元即享"));
        assertTrue(texts(coupons).toString(), texts(coupons).containsAll(Arrays.asList("加息券", "1.0%")));
        click(coupons, R.id.right_text_button);
        next(coupons, CouponTicketInstructActivity.class);
    }

    @Test
    public void exchangeCodeRefusesAnEmptyCodeAndAWrongCaptchaThenAddsItsReward() {
        MyAwardActivity award = award();
        final ExchangeCodeActivity exchange = open(award, R.id.right_text_button, ExchangeCodeActivity.class);
        // The captcha is known only once the screen has fetched it from BackendServer.
        waitUntil(() -> BackendServer.lastCaptchaText() != null);
        View submit = exchange.findViewById(R.id.submit_button);
        // Submit is not clickable while the fields are empty, yet the click still reaches its
        // listener and gives the empty-code toast.
        assertFalse(submit.isClickable());
        click(exchange, R.id.submit_button);
        assertEquals("请输入正确的兑换码", ShadowToast.getTextOfLatestToast());

        type(exchange, R.id.exchange_code_input, "WELCOME888");
        type(exchange, R.id.auth_code_input, "1111");
        assertTrue(submit.isClickable());
        // The current captcha is kept so that the wait can tell when the refusal loads another.
        final String shown = BackendServer.lastCaptchaText();
        click(exchange, R.id.submit_button);
        waitUntil(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // a refused code loads a new captcha
        waitUntil(() -> !shown.equals(BackendServer.lastCaptchaText()));

        // The captcha the backend made last is the correct answer.
        type(exchange, R.id.auth_code_input, BackendServer.lastCaptchaText());
        // The toast record is cleared so the following check sees only what this submit shows.
        ShadowToast.reset();
        click(exchange, R.id.submit_button);
        waitUntil(() -> "".equals(ShadowToast.getTextOfLatestToast()));
        pass(3);
        // A successful exchange empties the code field.
        assertEquals("", ((EditText) exchange.findViewById(R.id.exchange_code_input)).getText().toString());

        // The exchanged reward then appears in the cash-ticket list.
        final RepresentCashActivity cash = open(award, R.id.reward_layout, RepresentCashActivity.class);
        waitUntil(() -> shows(cash, "兑换码奖励"));
        assertTrue(texts(cash).toString(), texts(cash).contains("8.88元"));
    }

    @Test
    public void prizeIsBoundToANewAddressAfterAnEmptyFieldIsRefused() {
        MyAwardActivity award = award();
        final RewardListActivity prizes = open(award, R.id.kind_reward_layout, RewardListActivity.class);
        waitUntil(() -> shows(prizes, "新手注册礼包"));
        // A new user's prize has no delivery address yet.
        assertTrue(texts(prizes).contains("您还没有填写收货地址"));
        click(prizes, R.id.add_address_button);
        AddRewardAddressActivity add = next(prizes, AddRewardAddressActivity.class);
        type(add, R.id.add_reward_address_activity_name, "王五");
        type(add, R.id.add_reward_address_activity_phone, "13900000002");
        click(add, R.id.add_reward_address_activity_submit);
        // an empty address field: nothing is sent
        assertNull(ShadowDialog.getLatestDialog());
        type(add, R.id.add_reward_address_activity_address, "上海市浦东新区某路2号");
        click(add, R.id.add_reward_address_activity_submit);
        // After saving, the prize screen's address bar shows the name and phone separated by two
        // spaces.
        waitUntil(() -> shows(prizes, "王五  13900000002"));
        pass(3);
        assertTrue(add.isFinishing());

        // bound to another, new address from the prize's address bar
        click(prizes, R.id.prize_bottom_address_info);
        final RewardAddressSelectListActivity select = next(prizes, RewardAddressSelectListActivity.class);
        // The prize's current address is listed and marked as selected.
        waitUntil(() -> shows(select, "已选择"));
        click(select, R.id.reward_address_select_list_create_new_address);
        AddRewardAddressActivity another = next(select, AddRewardAddressActivity.class);
        type(another, R.id.add_reward_address_activity_name, "赵六");
        type(another, R.id.add_reward_address_activity_phone, "13900000003");
        type(another, R.id.add_reward_address_activity_address, "广州市天河区某路3号");
        click(another, R.id.add_reward_address_activity_submit);
        waitUntil(() -> shows(prizes, "赵六  13900000003"));
        // Creating an address from the select list binds it to the prize and closes the select
        // list.
        assertTrue(select.isFinishing());

        // and back to the first one, picked from the list
        click(prizes, R.id.prize_bottom_address_info);
        final RewardAddressSelectListActivity again = next(prizes, RewardAddressSelectListActivity.class);
        waitUntil(() -> shows(again, "王五"));
        // Picking a row in the select list binds that address to the prize again.
        tap(listOf(again, R.id.reward_address_select_list), R.id.reward_address_item_name, "王五", false);
        waitUntil(() -> shows(prizes, "王五  13900000002"));
    }

    /** From settings, 张三 with the given phone is added and then 李四; the list that shows both. */
    private static RewardAddressListActivity twoAddresses(final IndexActivity home, String firstPhone) {
        click(home, R.id.bottom_bar_setting);
        // Settings shows the add label only while the user has no address, so the first tap opens
        // the add screen directly.
        waitUntil(() -> "添加".equals(text(home, R.id.setting_page_reward_address_text)));
        click(home, R.id.setting_page_reward_address);
        AddRewardAddressActivity add = next(home, AddRewardAddressActivity.class);
        type(add, R.id.add_reward_address_activity_name, "张三");
        type(add, R.id.add_reward_address_activity_phone, firstPhone);
        type(add, R.id.add_reward_address_activity_address, "北京市朝阳区某路1号");
        click(add, R.id.add_reward_address_activity_submit);
        // dialogTexts from InvestJobTest reads the texts of the save dialog.
        waitUntil(() -> InvestJobTest.dialogTexts(ShadowDialog.getLatestDialog()).contains("保存成功"));
        pass(3);
        // After the first save the add screen opens the address list.
        RewardAddressListActivity list = next(add, RewardAddressListActivity.class);
        click(list, R.id.reward_address_list_create_new_address);
        AddRewardAddressActivity second = next(list, AddRewardAddressActivity.class);
        type(second, R.id.add_reward_address_activity_name, "李四");
        type(second, R.id.add_reward_address_activity_phone, "13900000004");
        type(second, R.id.add_reward_address_activity_address, "北京市海淀区某路4号");
        click(second, R.id.add_reward_address_activity_submit);
        // Saving the second address closes the old list, and a new list is started from the second
        // add screen.
        waitUntil(list::isFinishing);
        pass(3);
        final RewardAddressListActivity both = next(second, RewardAddressListActivity.class);
        waitUntil(() -> shows(both, "李四"));
        return both;
    }

    @Test
    public void addressesAreEditedMadeDefaultAndDeletedFromSettings() {
        final IndexActivity home = start(IndexActivity.class, null);
        final RewardAddressListActivity both = twoAddresses(home, "13900000001");
        // The first address added becomes the default.
        assertTrue(isDefault(both, "张三"));

        // the row opens its own address; an emptied field is refused, then it is made default
        final ListView rows = listOf(both, R.id.reward_address_list);
        tap(rows, R.id.reward_address_item_name, "李四", false);
        ManageRewardAddressActivity manage = next(both, ManageRewardAddressActivity.class);
        assertEquals("李四", ((EditText) manage.findViewById(R.id.manage_reward_address_activity_name)).getText().toString());
        type(manage, R.id.manage_reward_address_activity_address, "");
        // Setting the default also saves the fields, so an emptied address is refused before
        // anything is sent.
        click(manage, R.id.manage_reward_address_activity_set_default);
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        type(manage, R.id.manage_reward_address_activity_address, "北京市海淀区某路5号");
        click(manage, R.id.manage_reward_address_activity_set_default);
        waitUntil(() -> shows(both, "北京市海淀区某路5号"));
        // The default moves to the edited row, and the other row loses it.
        assertTrue(isDefault(both, "李四"));
        assertFalse(isDefault(both, "张三"));

        // edited
        tap(rows, R.id.reward_address_item_name, "张三", false);
        ManageRewardAddressActivity edit = next(both, ManageRewardAddressActivity.class);
        type(edit, R.id.manage_reward_address_activity_name, "张小三");
        // The right title button saves the edit without changing the default.
        click(edit, R.id.right_text_button);
        waitUntil(() -> shows(both, "张小三"));

        // deleted by a long press; the last one closes the list and settings offers 添加 again
        for (String name : new String[]{"张小三", "李四"}) {
            // Each pass long-presses a row and confirms the deletion with the dialog's left
            // button.
            tap(rows, R.id.reward_address_item_name, name, true);
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left_button).performClick();
            waitUntil(() -> !shows(both, name));
            pass(3);
        }
        assertTrue(both.isFinishing());
        // With no address left, settings shows its add label again.
        assertEquals(View.VISIBLE, home.findViewById(R.id.setting_page_reward_address_text).getVisibility());
    }

    @Test
    public void numbersFrom16And19AreTakenAndAnEditAfterADeleteIsNotReportedAsADelete() {
        // The first address uses a number starting with 19, so that prefix must be accepted.
        final RewardAddressListActivity both = twoAddresses(start(IndexActivity.class, null), "19900000001");

        // one is deleted, then the other gets a number from 16
        final ListView rows = listOf(both, R.id.reward_address_list);
        tap(rows, R.id.reward_address_item_name, "张三", true);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left_button).performClick();
        waitUntil(() -> !shows(both, "张三"));
        pass(3);
        tap(rows, R.id.reward_address_item_name, "李四", false);
        ManageRewardAddressActivity edit = next(both, ManageRewardAddressActivity.class);
        // The remaining address takes a number starting with 16.
        type(edit, R.id.manage_reward_address_activity_phone, "16600000006");
        click(edit, R.id.right_text_button);
        waitUntil(() -> shows(both, "16600000006"));
        // The latest dialog after this edit must not carry the deletion message from before.
        assertFalse(InvestJobTest.dialogTexts(ShadowDialog.getLatestDialog()).contains("地址已删除"));
    }

    /** A row shows name, phone, address, then 默认地址 on the default one. */
    private static boolean isDefault(Activity list, String name) {
        List<String> shown = texts(list);
        // The default label sits three texts after the name; a name at index 4 is checked at index
        // 7.
        int row = shown.indexOf(name);
        return row + 3 < shown.size() && "默认地址".equals(shown.get(row + 3));
    }

    @Test
    public void experienceFundGoesFromUnopenedToUsableToInvested() {
        // The broadcast is sent through the application context to reach the app's push receiver.
        android.app.Application app = RuntimeEnvironment.getApplication();
        IndexActivity home = start(IndexActivity.class, null);
        // an experience-fund push tapped by a user without a bank deposit account
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"action\":\"experience_fund_will_exprie_notify\"}"));
        // The broadcast is delivered before the started screen is looked for.
        idle();
        final MyExperienceFundActivity unopened = next(home, MyExperienceFundActivity.class);
        waitUntil(() -> shows(unopened, "（未生效：开通银行存管账户立即生效）"));
        // For a user without an account, the bottom button leads to account opening.
        click(unopened, R.id.my_experience_fund_has_not_used_bottom_button);
        final FundTrusAccountOpen open = next(unopened, FundTrusAccountOpen.class);
        type(open, R.id.account_open_name, "张三");
        type(open, R.id.account_open_idcard_num, "110101199003077774");
        click(open, R.id.account_open_get_auto_code);
        waitUntil(() -> FundAccountJobTest.toast().startsWith("验证码已经发送到手机"));
        type(open, R.id.account_open_password, "pay12345");
        type(open, R.id.account_open_repassword, "pay12345");
        // The code sent to PHONE is read back from BackendServer.
        type(open, R.id.account_open_auth_code, BackendServer.lastSmsCode(PHONE));
        pass(1);
        click(open, R.id.account_open_next_step);
        waitUntil(() -> FundAccountJobTest.dialog().contains("开户成功"));
        pass(3);
        // A successful opening closes both the opening screen and the unopened fund screen.
        assertTrue(open.isFinishing());
        assertTrue(unopened.isFinishing());

        // A fresh fund screen opened from the account grid now shows the fund as usable.
        final MyExperienceFundActivity usable = next(accountItem(home, "我的体验金"), MyExperienceFundActivity.class);
        waitUntil(() -> shows(usable, "预期收益：5.84元"));
        click(usable, R.id.my_experience_fund_has_not_used_bottom_button);
        // The success screen starts only after a backend reply.
        waitUntil(() -> shadowOf(usable).peekNextStartedActivity() != null);
        MyExperienceInvestSuccessActivity success = next(usable, MyExperienceInvestSuccessActivity.class);
        assertTrue(texts(success).toString(), texts(success).containsAll(Arrays.asList("8888.00元", "3天", "5.84元")));
        // Back returns to the fund screen, which now shows its invested state.
        click(success, R.id.back);
        waitUntil(() -> shows(usable, "距还款还剩"));
        assertTrue(texts(usable).toString(), texts(usable).containsAll(Arrays.asList("预期收益(元)", "5.84")));
        // its income is a cash ticket, not active yet
        click(usable, R.id.my_experience_fund_has_used_income_layout);
        final RepresentCashActivity cash = next(usable, RepresentCashActivity.class);
        waitUntil(() -> shows(cash, "体验金收益，投资可用"));
        assertTrue(texts(cash).toString(), texts(cash).containsAll(Arrays.asList("5.84元", "未生效")));
    }
}
