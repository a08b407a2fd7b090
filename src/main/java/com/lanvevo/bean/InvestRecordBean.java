/*
 * Holds the values of one investment record as private fields, each reached through a getter and
 * setter that store or return the value with no checks, conversion or side effects. Nothing here
 * derives one field from another, so amounts, dates and day counts agree only if the code that
 * fills the bean sets them that way. Implementing Serializable lets an instance go through Java
 * serialization, which works here because every field is a primitive or a String.
 */
package com.lanvevo.bean;

import java.io.Serializable;

public class InvestRecordBean implements Serializable{
    	/**
    	 * Until a setter runs, numeric fields read 0, the boolean reads false and the Strings are
    	 * null, so an unfilled bean shows zero amounts and a null title rather than failing.
    	 */
    	private long id;
		private long	loan_id ;
   		private String	loan_title ;
		/**
		 * Reads false until setIs_dynamic_days is called; the getter for it is named
		 * is_dynamic_days() rather than following the isXxx pattern of the other booleans in this
		 * package.
		 */
		private boolean is_dynamic_days;
		private double	annualized_rate ;
		/**
		 * The two repay-day values are shorts, so each holds -32768 to 32767 and a caller passing
		 * an int must cast; for example, (short) 40000 wraps to -25536.
		 */
		private short	 invest_repay_day0;
		private short	 invest_repay_day1;
		/**
		 * Money values are doubles, so sums carry binary rounding: 0.1 + 0.2 gives
		 * 0.30000000000000004, and any display needs its own rounding.
		 */
		private double	amount ;
		private double amount_interest;
		private double	invest_received_amount;
		private double	invest_unreceived_amount ;
		private String	status ;
		/**
		 * Dates are kept as Strings and never parsed here, so their format is whatever the setter
		 * was given.
		 */
		private String	date_of_maturity ;
		private String	init_date_of_maturity ;
		private String max_date_of_maturity;
		/**
		 * init_days_of_loan and max_days_of_loan are independent ints; nothing here keeps the init
		 * value at or below the max.
		 */
		private int	init_days_of_loan ;
		private int max_days_of_loan;
		private String	payment_type ;
		private String payment_type_desc;
		/**
		 * invest_days0 and invest_days1 are separate ints with separate accessors, and nothing
		 * ties them to each other or to the repay-day pair above.
		 */
		private int	invest_days0 ;
		private int	invest_days1 ;

		public long getId() {
			return id;
		}

		public void setId(long id) {
			this.id = id;
		}

		public long getLoan_id() {
			return loan_id;
		}

		public void setLoan_id(long loan_id) {
			this.loan_id = loan_id;
		}


		public String getLoan_title() {
			return loan_title;
		}

		public void setLoan_title(String loan_title) {
			this.loan_title = loan_title;
		}


		public boolean is_dynamic_days() {
			return is_dynamic_days;
		}

		public void setIs_dynamic_days(boolean is_dynamic_days) {
			this.is_dynamic_days = is_dynamic_days;
		}

		public double getAnnualized_rate() {
			return annualized_rate;
		}

		public void setAnnualized_rate(double annualized_rate) {
			this.annualized_rate = annualized_rate;
		}

		public short getInvest_repay_day0() {
			return invest_repay_day0;
		}

		public void setInvest_repay_day0(short invest_repay_day0) {
			this.invest_repay_day0 = invest_repay_day0;
		}

		public short getInvest_repay_day1() {
			return invest_repay_day1;
		}

		public void setInvest_repay_day1(short invest_repay_day1) {
			this.invest_repay_day1 = invest_repay_day1;
		}

		public double getAmount() {
			return amount;
		}

		public void setAmount(double amount) {
			this.amount = amount;
		}

		public double getAmount_interest() {
			return amount_interest;
		}

		public void setAmount_interest(double amount_interest) {
			this.amount_interest = amount_interest;
		}

		public double getInvest_received_amount() {
			return invest_received_amount;
		}

		public void setInvest_received_amount(double invest_received_amount) {
			this.invest_received_amount = invest_received_amount;
		}

		public double getInvest_unreceived_amount() {
			return invest_unreceived_amount;
		}

		public void setInvest_unreceived_amount(double invest_unreceived_amount) {
			this.invest_unreceived_amount = invest_unreceived_amount;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getDate_of_maturity() {
			return date_of_maturity;
		}

		public void setDate_of_maturity(String date_of_maturity) {
			this.date_of_maturity = date_of_maturity;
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

		public String getPayment_type() {
			return payment_type;
		}

		public void setPayment_type(String payment_type) {
			this.payment_type = payment_type;
		}

		public String getPayment_type_desc() {
			return payment_type_desc;
		}

		public void setPayment_type_desc(String payment_type_desc) {
			this.payment_type_desc = payment_type_desc;
		}

		public int getInvest_days0() {
			return invest_days0;
		}

		public void setInvest_days0(int invest_days0) {
			this.invest_days0 = invest_days0;
		}

		public int getInvest_days1() {
			return invest_days1;
		}

		public void setInvest_days1(int invest_days1) {
			this.invest_days1 = invest_days1;
		}
}
