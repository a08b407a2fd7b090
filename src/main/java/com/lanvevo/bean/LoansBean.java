/*
 * Holds one loan record as a flat serializable value: each private field has a getter and a setter
 * that return or store it unchanged, with no validation, derivation or cross-field checks. Rates,
 * amounts, day counts, dates and display texts are all set independently. Related fields such as
 * amount and uninvest_amount agree only if whoever fills the bean sets them together. Unset fields
 * keep Java defaults: 0 for numbers, false for booleans and null for strings, which a reader
 * cannot tell apart from a real zero or false.
 */
package com.lanvevo.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances be written with Java serialization; every field is a
 * primitive or a String, so the whole object serializes without needing any other type to be
 * serializable.
 */
public class LoansBean implements Serializable {
	/**
	 * id is a long while guarantee_id and loanproposal_id are ints, so those two top out at
	 * 2,147,483,647 and a larger value cast into them would overflow.
	 */
	private long id;
	/**
	 * Field names are snake case and the accessors mirror them; a mapper that binds by field name
	 * would need these exact spellings, so renaming a field can change what it reads or writes.
	 */
	private String loan_no;
	private String title;
	private String format_title;//带活动标签的title
	/**
	 * The three annualized rates and daily_rate are separate stored values; no method computes one
	 * from another, so setting annualized_rate leaves daily_rate and the other two unchanged.
	 */
	private double annualized_rate;
	private double annualized_rate0;
	private double annualized_rate1;
	private double daily_rate;
	/**
	 * Money amounts are doubles, so arithmetic on them carries binary rounding, for example 0.1 +
	 * 0.2 yields 0.30000000000000004; round before showing or comparing sums.
	 */
	private double amount;
	private int invest_days;
	private double amount_interest;
	private String payment_type;
	private boolean is_dynamic_days;
	/**
	 * The current, initial and maximum day counts are set independently, and the class enforces no
	 * order among them, such as initial not exceeding maximum, so any such check belongs to the
	 * caller.
	 */
	private int days_of_loan;
	/**
	 * Descriptive texts like days_of_loan_desc are stored as given and are not regenerated when
	 * days_of_loan changes.
	 */
	private String days_of_loan_desc;
	private int init_days_of_loan;
	private int max_days_of_loan;
	/**
	 * Dates and most times are kept as raw Strings with no parsing, so comparing or sorting them
	 * goes by character order and matches time order only if every value uses the same fixed-width
	 * format.
	 */
	private String date_of_value;
	private String date_of_maturity;
	private String date_of_maturity_desc;
	private String init_date_of_maturity;
	private String max_date_of_maturity;
	private String loan_logo_image;
	private String company_name;
	private String company_credit_level;
	private String guarantee_type;
	private int guarantee_id;
	private String guarantee_name;
	/**
	 * invest_open_time is a long while invest_close_time is a String, so the two cannot be
	 * compared directly without converting one of them.
	 */
	private long invest_open_time;
	private String invest_close_time;
	/**
	 * The class does not check min_invest_amount against max_invest_amount or either against
	 * amount; both read 0 when never set.
	 */
	private double min_invest_amount;
	/**
	 * uninvest_amount, invest_paid and invest_money_paid are stored, not derived from amount, so
	 * they stay as last set when amount changes.
	 */
	private double uninvest_amount;
	private double invest_paid;
	private double invest_money_paid;
	private String start_time;
	private String end_time;
	private String status;
	private String rate_show;
	private String rate_show_tips;
	private String guarantee_category;
	/**
	 * Booleans such as permission_of_new_user read false when never set, the same as an explicit
	 * false.
	 */
	private boolean permission_of_new_user;
	private String loan_type;
	private String category;
	private int repays_count;
	private String loan_repay_status;
	private int invest_user_count;
	private double last_invest_over;
	private String loan_period;
	/**
	 * As an int this percentage holds whole numbers only, and the setter accepts any int, so
	 * values outside 0 to 100 pass through unchanged.
	 */
	private int finish_percent;
	/**
	 * As an int, the largest countdown it can hold is 2,147,483,647, which in milliseconds is
	 * about 24.8 days.
	 */
	private int invest_countdown_ms;
	private int unfinished_invest_count;
	private int reward_count;
	private int loanproposal_id;
	private String loan_tag;
	private String special_user_id;//指定用户id
	private boolean has_add_notification;//是否添加提醒
	private String activity_loan_tag;
	private double max_invest_amount;
	private boolean allow_reward;
	private boolean allow_coupon;
	private int risk_level;//风险等级

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getLoan_no() {
		return loan_no;
	}

	public void setLoan_no(String loan_no) {
		this.loan_no = loan_no;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFormat_title() {
		return format_title;
	}

	public void setFormat_title(String format_title) {
		this.format_title = format_title;
	}

	public double getAnnualized_rate() {
		return annualized_rate;
	}

	public void setAnnualized_rate(double annualized_rate) {
		this.annualized_rate = annualized_rate;
	}

	public double getAnnualized_rate0() {
		return annualized_rate0;
	}

	public void setAnnualized_rate0(double annualized_rate0) {
		this.annualized_rate0 = annualized_rate0;
	}

	public double getAnnualized_rate1() {
		return annualized_rate1;
	}

	public void setAnnualized_rate1(double annualized_rate1) {
		this.annualized_rate1 = annualized_rate1;
	}
	public double getDaily_rate() {
		return daily_rate;
	}

	public void setDaily_rate(double daily_rate) {
		this.daily_rate = daily_rate;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public int getInvest_days() {
		return invest_days;
	}

	public void setInvest_days(int invest_days) {
		this.invest_days = invest_days;
	}

	public double getAmount_interest() {
		return amount_interest;
	}

	public void setAmount_interest(double amount_interest) {
		this.amount_interest = amount_interest;
	}

	public String getPayment_type() {
		return payment_type;
	}

	public void setPayment_type(String payment_type) {
		this.payment_type = payment_type;
	}

	/**
	 * The getter takes the field's own name instead of an is-prefixed name like isIs_dynamic_days,
	 * so tools that pair accessors by JavaBeans naming see setIs_dynamic_days without a matching
	 * getter and treat the property as write-only; reflection on the field itself is unaffected.
	 */
	public boolean is_dynamic_days() {
		return is_dynamic_days;
	}

	public void setIs_dynamic_days(boolean is_dynamic_days) {
		this.is_dynamic_days = is_dynamic_days;
	}

	public int getDays_of_loan() {
		return days_of_loan;
	}

	public void setDays_of_loan(int days_of_loan) {
		this.days_of_loan = days_of_loan;
	}

	public String getDays_of_loan_desc() {
		return days_of_loan_desc;
	}

	public void setDays_of_loan_desc(String days_of_loan_desc) {
		this.days_of_loan_desc = days_of_loan_desc;
	}

	public int getInit_days_of_loan() {
		return init_days_of_loan;
	}

	public void setInit_days_of_loan(int init_days_of_loan) {
		this.init_days_of_loan = init_days_of_loan;
	}

	public int getMax_days_of_loan() {
		return max_days_of_loan;
	}

	public void setMax_days_of_loan(int max_days_of_loan) {
		this.max_days_of_loan = max_days_of_loan;
	}

	public String getDate_of_value() {
		return date_of_value;
	}

	public void setDate_of_value(String date_of_value) {
		this.date_of_value = date_of_value;
	}

	public String getDate_of_maturity() {
		return date_of_maturity;
	}

	public void setDate_of_maturity(String date_of_maturity) {
		this.date_of_maturity = date_of_maturity;
	}

	public String getDate_of_maturity_desc() {
		return date_of_maturity_desc;
	}

	public void setDate_of_maturity_desc(String date_of_maturity_desc) {
		this.date_of_maturity_desc = date_of_maturity_desc;
	}

	public String getInit_date_of_maturity() {
		return init_date_of_maturity;
	}

	public void setInit_date_of_maturity(String init_date_of_maturity) {
		this.init_date_of_maturity = init_date_of_maturity;
	}

	public String getMax_date_of_maturity() {
		return max_date_of_maturity;
	}

	public void setMax_date_of_maturity(String max_date_of_maturity) {
		this.max_date_of_maturity = max_date_of_maturity;
	}

	public String getLoan_logo_image() {
		return loan_logo_image;
	}

	public void setLoan_logo_image(String loan_logo_image) {
		this.loan_logo_image = loan_logo_image;
	}

	public String getCompany_name() {
		return company_name;
	}

	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}

	public String getCompany_credit_level() {
		return company_credit_level;
	}

	public void setCompany_credit_level(String company_credit_level) {
		this.company_credit_level = company_credit_level;
	}

	public String getGuarantee_type() {
		return guarantee_type;
	}

	public void setGuarantee_type(String guarantee_type) {
		this.guarantee_type = guarantee_type;
	}

	public int getGuarantee_id() {
		return guarantee_id;
	}

	public void setGuarantee_id(int guarantee_id) {
		this.guarantee_id = guarantee_id;
	}

	public String getGuarantee_name() {
		return guarantee_name;
	}

	public void setGuarantee_name(String guarantee_name) {
		this.guarantee_name = guarantee_name;
	}

	public long getInvest_open_time() {
		return invest_open_time;
	}

	public void setInvest_open_time(long invest_open_time) {
		this.invest_open_time = invest_open_time;
	}

	public String getInvest_close_time() {
		return invest_close_time;
	}

	public void setInvest_close_time(String invest_close_time) {
		this.invest_close_time = invest_close_time;
	}

	public double getMin_invest_amount() {
		return min_invest_amount;
	}

	public void setMin_invest_amount(double min_invest_amount) {
		this.min_invest_amount = min_invest_amount;
	}

	public double getUninvest_amount() {
		return uninvest_amount;
	}

	public void setUninvest_amount(double uninvest_amount) {
		this.uninvest_amount = uninvest_amount;
	}

	public double getInvest_paid() {
		return invest_paid;
	}

	public void setInvest_paid(double invest_paid) {
		this.invest_paid = invest_paid;
	}

	public double getInvest_money_paid() {
		return invest_money_paid;
	}

	public void setInvest_money_paid(double invest_money_paid) {
		this.invest_money_paid = invest_money_paid;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRate_show() {
		return rate_show;
	}

	public void setRate_show(String rate_show) {
		this.rate_show = rate_show;
	}

	public String getRate_show_tips() {
		return rate_show_tips;
	}

	public void setRate_show_tips(String rate_show_tips) {
		this.rate_show_tips = rate_show_tips;
	}

	public String getGuarantee_category() {
		return guarantee_category;
	}

	public void setGuarantee_category(String guarantee_category) {
		this.guarantee_category = guarantee_category;
	}

	public boolean isPermission_of_new_user() {
		return permission_of_new_user;
	}

	public void setPermission_of_new_user(boolean permission_of_new_user) {
		this.permission_of_new_user = permission_of_new_user;
	}

	public String getLoan_type() {
		return loan_type;
	}

	public void setLoan_type(String loan_type) {
		this.loan_type = loan_type;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public int getRepays_count() {
		return repays_count;
	}

	public void setRepays_count(int repays_count) {
		this.repays_count = repays_count;
	}

	public String getLoan_repay_status() {
		return loan_repay_status;
	}

	public void setLoan_repay_status(String loan_repay_status) {
		this.loan_repay_status = loan_repay_status;
	}

	public int getInvest_user_count() {
		return invest_user_count;
	}

	public void setInvest_user_count(int invest_user_count) {
		this.invest_user_count = invest_user_count;
	}

	public double getLast_invest_over() {
		return last_invest_over;
	}

	public void setLast_invest_over(double last_invest_over) {
		this.last_invest_over = last_invest_over;
	}

	public String getLoan_period() {
		return loan_period;
	}

	public void setLoan_period(String loan_period) {
		this.loan_period = loan_period;
	}

	public int getFinish_percent() {
		return finish_percent;
	}

	public void setFinish_percent(int finish_percent) {
		this.finish_percent = finish_percent;
	}

	public int getInvest_countdown_ms() {
		return invest_countdown_ms;
	}

	public void setInvest_countdown_ms(int invest_countdown_ms) {
		this.invest_countdown_ms = invest_countdown_ms;
	}

	public int getUnfinished_invest_count() {
		return unfinished_invest_count;
	}

	public void setUnfinished_invest_count(int unfinished_invest_count) {
		this.unfinished_invest_count = unfinished_invest_count;
	}

	public int getReward_count() {
		return reward_count;
	}

	public void setReward_count(int reward_count) {
		this.reward_count = reward_count;
	}

	public int getLoanproposal_id() {
		return loanproposal_id;
	}

	public void setLoanproposal_id(int loanproposal_id) {
		this.loanproposal_id = loanproposal_id;
	}

	public String getLoan_tag() {
		return loan_tag;
	}

	public void setLoan_tag(String loan_tag) {
		this.loan_tag = loan_tag;
	}

	/**
	 * Kept as a String even though the other ids here are numeric, so matching it against a
	 * numeric id needs a conversion.
	 */
	public String getSpecial_user_id() {
		return special_user_id;
	}

	public void setSpecial_user_id(String special_user_id) {
		this.special_user_id = special_user_id;
	}
	
	public boolean isHas_add_notification() {
		return has_add_notification;
	}

	public void setHas_add_notification(boolean has_add_notification) {
		this.has_add_notification = has_add_notification;
	}

	public String getActivity_loan_tag() {
		return activity_loan_tag;
	}

	public void setActivity_loan_tag(String activity_loan_tag) {
		this.activity_loan_tag = activity_loan_tag;
	}

	public double getMax_invest_amount() {
		return max_invest_amount;
	}

	public void setMax_invest_amount(double max_invest_amount) {
		this.max_invest_amount = max_invest_amount;
	}

	/**
	 * allow_reward and allow_coupon default to false, so a bean whose flags were never set reads
	 * as allowing neither.
	 */
	public boolean isAllow_reward() {
		return allow_reward;
	}

	public void setAllow_reward(boolean allow_reward) {
		this.allow_reward = allow_reward;
	}

	public boolean isAllow_coupon() {
		return allow_coupon;
	}

	public void setAllow_coupon(boolean allow_coupon) {
		this.allow_coupon = allow_coupon;
	}

	/**
	 * The setter puts no bounds on risk_level; an unset bean reads 0.
	 */
	public int getRisk_level() {
		return risk_level;
	}

	public void setRisk_level(int risk_level) {
		this.risk_level = risk_level;
	}

}
