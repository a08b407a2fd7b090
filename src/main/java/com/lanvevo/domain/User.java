/*
 * Holds one account's profile and status as a serializable bean: phone and email strings,
 * nickname, registration and audit times, role, several flags, id-card fields, a gesture password
 * and a numeric risk level with its description. Every field is private and reached through a
 * getter and setter pair with no validation, conversion or derived values, so each value reads
 * back exactly as it was set.
 */
package com.lanvevo.domain;

import java.io.Serializable;

public class User implements Serializable {

  /**
   * Fixed so that serialized User objects keep the same stream identity; changing it makes Java
   * deserialization of streams written earlier fail with InvalidClassException.
   */
  public static final long serialVersionUID = -8729517592792582916L;

  /**
   * Nothing initializes the fields, so unset ints such as id, refer_user_id and risk_level read
   * back as 0, booleans as false and strings as null.
   */
  private int id;

  /**
   * The plain and mask_ variants of the phone and id-card fields are stored separately, and no
   * setter fills one from the other.
   */
  private String secure_phone;

  private String mask_secure_phone;

  private String mask_secure_email;

  private String nickname;

  /**
   * Times are kept as raw strings with no parsing or format check, so any text set here is
   * returned unchanged.
   */
  private String register_time;

  private String register_by;

  private boolean is_active;

  private boolean is_borrower;

  private String role;

  /**
   * has_yeepay and has_umbpay are independent flags, so both may be true at once.
   */
  private boolean has_yeepay;

  private boolean has_umbpay;

  private int refer_user_id;

  private String server_type;

  private String audit_time;

  private boolean has_gesture_password;

  private boolean is_newuser;

  private String idcard_name;

  private String idcard_number;

  private String mask_idcard_name;

  private String mask_idcard_number;

  /**
   * Setting gesture_password leaves has_gesture_password unchanged, and the reverse also holds;
   * callers set each one explicitly.
   */
  private String gesture_password;

  private boolean has_address;

  private String risk_level_desc;

  private int risk_level;

  private boolean is_vip;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getSecure_phone() {
    return secure_phone;
  }

  public void setSecure_phone(String secure_phone) {
    this.secure_phone = secure_phone;
  }

  public String getMask_secure_phone() {
    return mask_secure_phone;
  }

  public void setMask_secure_phone(String mask_secure_phone) {
    this.mask_secure_phone = mask_secure_phone;
  }

  public String getMask_secure_email() {
    return mask_secure_email;
  }

  public void setMask_secure_email(String mask_secure_email) {
    this.mask_secure_email = mask_secure_email;
  }

  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public String getRegister_time() {
    return register_time;
  }

  public void setRegister_time(String register_time) {
    this.register_time = register_time;
  }

  public String getRegister_by() {
    return register_by;
  }

  public void setRegister_by(String register_by) {
    this.register_by = register_by;
  }

  /**
   * This accessor is named is_active, not isIs_active like isIs_vip, and is_borrower and
   * is_newuser follow the same pattern; callers must use these exact names.
   */
  public boolean is_active() {
    return is_active;
  }

  public void setIs_active(boolean is_active) {
    this.is_active = is_active;
  }

  public boolean is_borrower() {
    return is_borrower;
  }

  public void setIs_borrower(boolean is_borrower) {
    this.is_borrower = is_borrower;
  }

  public String getRole() {
    return role;
  }

  public void setRole(String role) {
    this.role = role;
  }

  public boolean isHas_yeepay() {
    return has_yeepay;
  }

  public void setHas_yeepay(boolean has_yeepay) {
    this.has_yeepay = has_yeepay;
  }

  public boolean isHas_umbpay() {
    return has_umbpay;
  }

  public void setHas_umbpay(boolean has_umbpay) {
    this.has_umbpay = has_umbpay;
  }

  public int getRefer_user_id() {
    return refer_user_id;
  }

  public void setRefer_user_id(int refer_user_id) {
    this.refer_user_id = refer_user_id;
  }

  public String getServer_type() {
    return server_type;
  }

  public void setServer_type(String server_type) {
    this.server_type = server_type;
  }

  public String getAudit_time() {
    return audit_time;
  }

  public void setAudit_time(String audit_time) {
    this.audit_time = audit_time;
  }

  public String getMask_idcard_name() {
    return mask_idcard_name;
  }

  public void setMask_idcard_name(String mask_idcard_name) {
    this.mask_idcard_name = mask_idcard_name;
  }

  public String getMask_idcard_number() {
    return mask_idcard_number;
  }

  public void setMask_idcard_number(String mask_idcard_number) {
    this.mask_idcard_number = mask_idcard_number;
  }

  public String getGesture_password() {
    return gesture_password;
  }

  public void setGesture_password(String gesture_password) {
    this.gesture_password = gesture_password;
  }

  public boolean isHas_gesture_password() {
    return has_gesture_password;
  }

  public void setHas_gesture_password(boolean has_gesture_password) {
    this.has_gesture_password = has_gesture_password;
  }

  public boolean is_newuser() {
    return is_newuser;
  }

  public void setIs_newuser(boolean is_newuser) {
    this.is_newuser = is_newuser;
  }

  public String getIdcard_name() {
    return idcard_name;
  }

  public void setIdcard_name(String idcard_name) {
    this.idcard_name = idcard_name;
  }

  public String getIdcard_number() {
    return idcard_number;
  }

  public void setIdcard_number(String idcard_number) {
    this.idcard_number = idcard_number;
  }

  public boolean isHas_address() {
    return has_address;
  }

  public void setHas_address(boolean has_address) {
    this.has_address = has_address;
  }

  public String getRisk_level_desc() {
    return risk_level_desc;
  }

  public void setRisk_level_desc(String risk_level_desc) {
    this.risk_level_desc = risk_level_desc;
  }

  public int getRisk_level() {
    return risk_level;
  }

  /**
   * Stored as given; setRisk_level does not touch risk_level_desc, so both must be set to keep
   * them consistent.
   */
  public void setRisk_level(int risk_level) {
    this.risk_level = risk_level;
  }

  public boolean isIs_vip() {
    return is_vip;
  }

  public void setIs_vip(boolean is_vip) {
    this.is_vip = is_vip;
  }
}
