/*
 * Extends the withdrawal confirmation with a bank card, a province and a city. The card comes from
 * the intent, and the province and city are picked from lists read by DataFromXML. It swaps in its
 * own layout and request through the layout() and form() hooks. Its click() handles the two
 * pickers itself, checks the get-code tap, and hands every other view to the parent. The picker
 * window is created once and reconfigured on each use.
 */
package com.lanvevo.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.lanvevo.R;
import com.lanvevo.bean.BankCardInfoBean;
import com.lanvevo.bean.CityModel;
import com.lanvevo.bean.ProvinceModel;
import com.lanvevo.service.PayService;
import com.lanvevo.service.pay.AsyncForm;
import com.lanvevo.util.DataFromXML;

import java.util.ArrayList;

/**
 * 绑卡并提现确认（宝易互通未绑卡、京东支付已绑卡时，由WithdrawActivity打开，金额为"WITHDRAW_AMOUNT"，
 * 银行卡为"CARD"）：选开户行省市后获取验证码即申请绑卡提现表单（PayService.bindCardFastWithdraw），
 * 其余同提现确认（WithdrawConfirmActivity2）。
 */
public class WithdrawConfirmBindCardActivity extends WithdrawConfirmActivity2 {
    @BindView(R.id.withdraw_bank_card)
    TextView withdrawBankCard;
    @BindView(R.id.withdraw_select_province)
    TextView withdrawSelectProvince;
    @BindView(R.id.withdraw_select_city)
    TextView withdrawSelectCity;

    /**
     * Null when the intent has no CARD; the card label then stays unset and get-code taps do
     * nothing.
     */
    private BankCardInfoBean card;
    private ArrayList<ProvinceModel> provinceModels;
    private OptionsPopupWindow optionsPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent sets the layout, binds the views and injects the services, so the card label
        // below already exists.
        super.onCreate(savedInstanceState);
        card = (BankCardInfoBean) getIntent().getSerializableExtra("CARD");
        if (card != null) {
            withdrawBankCard.setText(card.getBank_name() + " " + card.getMask_cardno());
        }
        provinceModels = DataFromXML.getProvinces(this);
        optionsPopupWindow = new OptionsPopupWindow(this);
    }

    @Override
    int layout() {
        return R.layout.withdraw_confirm_bind_card_activity;
    }

    @Override
    AsyncForm form(PayService payService) {
        // Province and city are read when the code is requested, so they are the values shown at
        // that moment; card is non-null here because click() checks it first.
        return payService.bindCardFastWithdraw(withdraw_amount, card.getCard_no(),
                withdrawSelectProvince.getText().toString().trim(), withdrawSelectCity.getText().toString().trim());
    }

    @Override
    void click(View view) {
        // Both texts are read before dispatch, so every branch sees the same values.
        String province = withdrawSelectProvince.getText().toString().trim();
        String city = withdrawSelectCity.getText().toString().trim();
        switch (view.getId()) {
            case R.id.withdraw_select_province:
                pick(DataFromXML.getProvinceName(provinceModels), withdrawSelectProvince);
                break;
            case R.id.withdraw_select_city:
                // City choices depend on the province, so an empty province blocks the city
                // picker.
                if ("".equals(province)) {
                    toast("请先选择开户行省份");
                } else {
                    pick(DataFromXML.getCityName(DataFromXML.getCities(provinceModels, province)), withdrawSelectCity);
                }
                break;
            case R.id.withdraw_get_auth_code:
                if (card == null) {
                    return;
                }
                // Province and city are checked before delegating, so the parent's countdown only
                // starts once both are set.
                if ("".equals(province) || "".equals(city)) {
                    toast("请选择开户行省市");
                    return;
                }
                super.click(view);
                break;
            default:
                // back and confirm go to the parent unchanged.
                super.click(view);
        }
    }

    /**
     * 在底部弹出选择框，选中项填入target；选省后城市改为该省第一个城市
     */
    private void pick(ArrayList<String> names, TextView target) {
        optionsPopupWindow.setPicker(names);
        // indexOf gives -1 when the current text is not in the list, for example an empty label,
        // and Math.max turns that into 0, the first entry.
        optionsPopupWindow.setSelectOptions(Math.max(0, names.indexOf(target.getText().toString().trim())));
        // Each call replaces the previous listener, so a selection always fills the picker's
        // current target.
        optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                target.setText(names.get(options1));
                // Choosing a province resets the city to that province's first city, or to empty
                // if it has none, so a city from another province is not kept.
                if (target == withdrawSelectProvince) {
                    ArrayList<CityModel> cities = DataFromXML.getCities(provinceModels, names.get(options1));
                    withdrawSelectCity.setText(cities == null || cities.isEmpty() ? "" : cities.get(0).getName());
                }
            }
        });
        // withdrawAmount only supplies the window to attach to; the popup is placed at the bottom
        // of the screen.
        optionsPopupWindow.showAtLocation(withdrawAmount, Gravity.BOTTOM, 0, 0);
    }
}
