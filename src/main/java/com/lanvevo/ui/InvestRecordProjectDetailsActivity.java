/*
 * Shows one invest record, passed in by the caller as a serialized InvestRecordBean. Amounts and
 * the rate are formatted through DisplayUtil and each is tagged with its label and unit. Views are
 * bound in onCreate before any of them is written. When the extra is absent, the screen keeps only
 * its title and layout defaults. The back view finishes the activity, and onResume and onPause
 * report the page to MobclickAgent.
 */
package com.lanvevo.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.InvestRecordBean;
import com.lanvevo.util.DisplayUtil;

/**
 * 投资记录项目详情：显示投资记录列表传入的一条记录（intent extra "INVEST_DETAIL_INFO"）
 */
public class InvestRecordProjectDetailsActivity extends BaseActivity {

    @BindView(R.id.current_activity_name)
    TextView currentActivityName;
    @BindView(R.id.invest_record_details_title)
    TextView detailsTitle;
    @BindView(R.id.invest_record_details_amount)
    TextView detailsAmount;
    @BindView(R.id.invest_record_details_rate)
    TextView detailsRate;
    @BindView(R.id.invest_record_details_interest)
    TextView detailsInterest;
    @BindView(R.id.invest_record_details_received)
    TextView detailsReceived;
    @BindView(R.id.invest_record_details_unreceived)
    TextView detailsUnreceived;
    @BindView(R.id.invest_record_details_maturity)
    TextView detailsMaturity;
    @BindView(R.id.invest_record_details_payment_type)
    TextView detailsPaymentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invest_record_project_details_activity);
        // Must follow setContentView, because the lookups search the window's view tree and find
        // nothing before the layout is inflated.
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        currentActivityName.setText("项目详情");
        // The cast assumes any extra present is an InvestRecordBean. A missing extra gives null,
        // and showRecord is skipped.
        InvestRecordBean record = (InvestRecordBean) getIntent().getSerializableExtra("INVEST_DETAIL_INFO");
        if (record != null) {
            showRecord(record);
        }
    }

    private void showRecord(InvestRecordBean record) {
        detailsTitle.setText(record.getLoan_title());
        // Amount, expected interest, received and unreceived lines share one pattern: the label,
        // then getAssetTotalAmount of the raw value, then the unit 元.
        detailsAmount.setText("投资金额：" + DisplayUtil.getAssetTotalAmount(record.getAmount()) + "元");
        detailsRate.setText("年化收益：" + DisplayUtil.shortDisplayRate(record.getAnnualized_rate()) + "%");
        detailsInterest.setText("预期收益：" + DisplayUtil.getAssetTotalAmount(record.getAmount_interest()) + "元");
        detailsReceived.setText("已回款：" + DisplayUtil.getAssetTotalAmount(record.getInvest_received_amount()) + "元");
        detailsUnreceived.setText("待回款：" + DisplayUtil.getAssetTotalAmount(record.getInvest_unreceived_amount()) + "元");
        // A loan of variable length matures somewhere between its earliest and latest date.
        if (record.is_dynamic_days()) {
            // For a dynamic-days record the line reads 到期日：A~B, where A is the initial and B the
            // maximum maturity value exactly as the bean returns them.
            detailsMaturity.setText("到期日：" + record.getInit_date_of_maturity() + "~" + record.getMax_date_of_maturity());
        } else {
            detailsMaturity.setText("到期日：" + record.getDate_of_maturity());
        }
        detailsPaymentType.setText("还款方式：" + record.getPayment_type_desc());
    }

    @OnClick(R.id.back)
    void click(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name string goes to onPageStart here and to onPageEnd in onPause, which is
        // how the two calls are paired.
        MobclickAgent.onPageStart("InvestRecordProjectDetailsActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InvestRecordProjectDetailsActivity");
        MobclickAgent.onPause(this);
    }
}
