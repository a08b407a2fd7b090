/*
 * Carries the data for one experience-fund response in three nested holders: the loan the
 * experience fund goes into (LoanBean, which holds a list of titled detail sections), the ranges
 * of ordinary loans (NormalLoanInfo), and the user's own holdings (UserExperienceFundInfoBean).
 * Every getter and setter in the outer and nested classes reads or writes exactly one field, so
 * nothing is computed or checked here and calls can come in any order. A field that is never set
 * keeps the Java default: zero for numbers, false for booleans, and null for strings, lists and
 * nested objects.
 */
package com.lanvevo.bean;

import java.util.List;

/**
 * 体验金资金实体对象
 */
public class MyExperienceFundResponseBean extends BaseResponseBean {
    /**
     * An int count of days stored apart from experience_fund_effective_days; neither is computed
     * from the other, so setting one to 7 leaves the other unchanged.
     */
    private int reward_effect_days;// 奖励生效天数
    private int experience_fund_effective_days;// 体验金生效天数
    /**
     * Null until setNormal_loan_info is called, so code that reads its limits through
     * getNormal_loan_info must handle a null result.
     */
    private NormalLoanInfo normal_loan_info;// 普通标的情况
    /**
     * A double that reads 0.0 when never set, so an omitted offer and an offer of zero look the
     * same.
     */
    private double offer_experience_amount;
    /**
     * Held exactly as given; it is not derived here from loan.daily_rate or
     * offer_experience_amount.
     */
    private double interest;// 体验金收益

    /**
     * Null until setLoan is called; the getter returns the same LoanBean object, so changes made
     * through it show up in this response.
     */
    private LoanBean loan;// 体验金标的
    /**
     * Null until it is set; like loan, it is returned by reference and not copied.
     */
    private UserExperienceFundInfoBean user_experience_fund_info;// 用户持有的体验金情况

    public int getReward_effect_days() {
        return reward_effect_days;
    }

    public void setReward_effect_days(int reward_effect_days) {
        this.reward_effect_days = reward_effect_days;
    }

    public int getExperience_fund_effective_days() {
        return experience_fund_effective_days;
    }

    public void setExperience_fund_effective_days(int experience_fund_effective_days) {
        this.experience_fund_effective_days = experience_fund_effective_days;
    }

    public NormalLoanInfo getNormal_loan_info() {
        return normal_loan_info;
    }

    public void setNormal_loan_info(NormalLoanInfo normal_loan_info) {
        this.normal_loan_info = normal_loan_info;
    }

    public double getOffer_experience_amount() {
        return offer_experience_amount;
    }

    public void setOffer_experience_amount(double offer_experience_amount) {
        this.offer_experience_amount = offer_experience_amount;
    }

    public double getInterest() {
        return interest;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public LoanBean getLoan() {
        return loan;
    }

    public void setLoan(LoanBean loan) {
        this.loan = loan;
    }

    public UserExperienceFundInfoBean getUser_experience_fund_info() {
        return user_experience_fund_info;
    }

    public void setUser_experience_fund_info(UserExperienceFundInfoBean user_experience_fund_info) {
        this.user_experience_fund_info = user_experience_fund_info;
    }

    /**
     * 体验金标的
     */
    public static class LoanBean {
        /**
         * Reads false when never set, so a loan whose closed state was not filled in looks not
         * closed.
         */
        private boolean closed;
        private int    days_of_loan;
        /**
         * annualized_rate and daily_rate are two independent doubles; setting one does not
         * recompute the other, so they agree only if both are set.
         */
        private double annualized_rate;
        private double daily_rate;
        /**
         * The numeric id and the string loan_no are two separate identifiers, and each is set on
         * its own.
         */
        private int id;
        private String loan_logo_image;
        private String loan_no;
        /**
         * Each entry is one titled section with its lines of text; the getter returns the list
         * object itself, so adding to it changes this bean, and it is null when never set.
         */
        private List<LoanDetailJsonBean> loan_detail_json;
        private String loan_desc;
        private String title;
        /**
         * A second title string stored apart from title; nothing here builds one from the other.
         */
        private String format_title;
        private String guarantee_category;
        /**
         * Stored independently of guarantee_category and not looked up from it.
         */
        private String guarantee_category_desc;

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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLoan_no() {
            return loan_no;
        }

        public void setLoan_no(String loan_no) {
            this.loan_no = loan_no;
        }

        public double getAnnualized_rate() {
            return annualized_rate;
        }

        public void setAnnualized_rate(double annualized_rate) {
            this.annualized_rate = annualized_rate;
        }

        public double getDaily_rate() {
            return daily_rate;
        }

        public void setDaily_rate(double daily_rate) {
            this.daily_rate = daily_rate;
        }

        public int getDays_of_loan() {
            return days_of_loan;
        }

        public void setDays_of_loan(int days_of_loan) {
            this.days_of_loan = days_of_loan;
        }

        public String getGuarantee_category() {
            return guarantee_category;
        }

        public void setGuarantee_category(String guarantee_category) {
            this.guarantee_category = guarantee_category;
        }

        public String getGuarantee_category_desc() {
            return guarantee_category_desc;
        }

        public void setGuarantee_category_desc(String guarantee_category_desc) {
            this.guarantee_category_desc = guarantee_category_desc;
        }

        public boolean isClosed() {
            return closed;
        }

        public void setClosed(boolean closed) {
            this.closed = closed;
        }

        public String getLoan_desc() {
            return loan_desc;
        }

        public void setLoan_desc(String loan_desc) {
            this.loan_desc = loan_desc;
        }

        public String getLoan_logo_image() {
            return loan_logo_image;
        }

        public void setLoan_logo_image(String loan_logo_image) {
            this.loan_logo_image = loan_logo_image;
        }

        public List<LoanDetailJsonBean> getLoan_detail_json() {
            return loan_detail_json;
        }

        public void setLoan_detail_json(List<LoanDetailJsonBean> loan_detail_json) {
            this.loan_detail_json = loan_detail_json;
        }

        /**
         * One detail section: a title and a list of strings, both returned by reference and null
         * until set.
         */
        public static class LoanDetailJsonBean {
            private String title;
            private List<String> data;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<String> getData() {
                return data;
            }

            public void setData(List<String> data) {
                this.data = data;
            }
        }
    }

    /**
     * 普通标的情况
     */
    public static class NormalLoanInfo {
        private double min_invest_amount;
        /**
         * min_invest_day and max_invest_day are not checked against each other, so a minimum of 30
         * with a maximum of 7 is stored as given.
         */
        private int min_invest_day;
        private int max_invest_day;

        /**
         * The rate bounds go unchecked in the same way, and all five fields of this class read
         * zero when never set.
         */
        private double min_loan_rate;
        private double max_loan_rate;

        public double getMin_invest_amount() {
            return min_invest_amount;
        }

        public void setMin_invest_amount(double min_invest_amount) {
            this.min_invest_amount = min_invest_amount;
        }

        public int getMin_invest_day() {
            return min_invest_day;
        }

        public void setMin_invest_day(int min_invest_day) {
            this.min_invest_day = min_invest_day;
        }

        public int getMax_invest_day() {
            return max_invest_day;
        }

        public void setMax_invest_day(int max_invest_day) {
            this.max_invest_day = max_invest_day;
        }

        public double getMin_loan_rate() {
            return min_loan_rate;
        }

        public void setMin_loan_rate(double min_loan_rate) {
            this.min_loan_rate = min_loan_rate;
        }

        public double getMax_loan_rate() {
            return max_loan_rate;
        }

        public void setMax_loan_rate(double max_loan_rate) {
            this.max_loan_rate = max_loan_rate;
        }
    }

    /**
     * 用户持有的体验金情况
     */
    public static class UserExperienceFundInfoBean {
        /**
         * An int id that is 0 when unset, which cannot be told apart from a real id of 0.
         */
        private int user_id;
        /**
         * False until it is set, so a user whose value was never filled in reads as not having
         * invested in the experience loan.
         */
        private boolean has_invest_experience_loan;
        /**
         * experience_funds_amount, invest_experience_fund_amount and
         * expired_experience_fund_amount are three separate doubles; none is derived from the
         * others, so setting 1000 here leaves the invested and expired amounts at whatever they
         * held.
         */
        private double experience_funds_amount;
        /**
         * Kept as an unparsed string; experience_funds_remain_days is a separate int and is not
         * computed from this time.
         */
        private String experience_funds_expire_time;
        private int experience_funds_remain_days;

        /**
         * Repaid and unrepaid interest are stored apart and no total is computed, so a caller that
         * needs the sum adds the two getters.
         */
        private double repaid_interest_amount;
        private double unrepaid_interest_amount;
        /**
         * Null until setReward is called.
         */
        private RewardBean reward;

        private double invest_experience_fund_amount;
        private double expired_experience_fund_amount;


        // 奖励生效日期及剩余天数
        private String reward_active_date;
        /**
         * Stored independently of reward_active_date, so this count does not change as time passes
         * unless it is set again.
         */
        private int reward_active_remain_days;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public boolean isHas_invest_experience_loan() {
            return has_invest_experience_loan;
        }

        public void setHas_invest_experience_loan(boolean has_invest_experience_loan) {
            this.has_invest_experience_loan = has_invest_experience_loan;
        }

        public double getExperience_funds_amount() {
            return experience_funds_amount;
        }

        public void setExperience_funds_amount(double experience_funds_amount) {
            this.experience_funds_amount = experience_funds_amount;
        }

        public String getExperience_funds_expire_time() {
            return experience_funds_expire_time;
        }

        public void setExperience_funds_expire_time(String experience_funds_expire_time) {
            this.experience_funds_expire_time = experience_funds_expire_time;
        }

        public int getExperience_funds_remain_days() {
            return experience_funds_remain_days;
        }

        public void setExperience_funds_remain_days(int experience_funds_remain_days) {
            this.experience_funds_remain_days = experience_funds_remain_days;
        }

        public double getRepaid_interest_amount() {
            return repaid_interest_amount;
        }

        public void setRepaid_interest_amount(double repaid_interest_amount) {
            this.repaid_interest_amount = repaid_interest_amount;
        }

        public double getUnrepaid_interest_amount() {
            return unrepaid_interest_amount;
        }

        public void setUnrepaid_interest_amount(double unrepaid_interest_amount) {
            this.unrepaid_interest_amount = unrepaid_interest_amount;
        }

        public RewardBean getReward() {
            return reward;
        }

        public void setReward(RewardBean reward) {
            this.reward = reward;
        }

        public double getInvest_experience_fund_amount() {
            return invest_experience_fund_amount;
        }

        public void setInvest_experience_fund_amount(double invest_experience_fund_amount) {
            this.invest_experience_fund_amount = invest_experience_fund_amount;
        }

        public double getExpired_experience_fund_amount() {
            return expired_experience_fund_amount;
        }

        public void setExpired_experience_fund_amount(double expired_experience_fund_amount) {
            this.expired_experience_fund_amount = expired_experience_fund_amount;
        }

        public String getReward_active_date() {
            return reward_active_date;
        }

        public void setReward_active_date(String reward_active_date) {
            this.reward_active_date = reward_active_date;
        }

        public int getReward_active_remain_days() {
            return reward_active_remain_days;
        }

        public void setReward_active_remain_days(int reward_active_remain_days) {
            this.reward_active_remain_days = reward_active_remain_days;
        }
    }
}
