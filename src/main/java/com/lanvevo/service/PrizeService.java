/*
 * Declares the Retrofit endpoints for prizes and delivery addresses. Each method POSTs a
 * form-encoded body to a fixed path and hands the parsed response bean to its Callback
 * asynchronously. Every call carries the device tag and the session token as fields, just as
 * PayService.form() adds them to payment forms. Addresses are saved, listed, set as default or
 * deleted by their numeric id. A prize is tied either to an existing address id or to a new
 * address given inline.
 */
package com.lanvevo.service;

import com.lanvevo.bean.AddressListResponse;
import com.lanvevo.bean.BindingNewAddressResponse;
import com.lanvevo.bean.DelAddressResponse;
import com.lanvevo.bean.PrizeBindingAddressResponse;
import com.lanvevo.bean.PrizeListResponseBean;
import com.lanvevo.bean.SaveAddressResponse;
import com.lanvevo.bean.SetDefaultAddressResponse;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface PrizeService {
    @FormUrlEncoded
    @POST("/account/setting/prize/list")
    void getPrizeList(@Field("device") String device, @Field("token") String token, Callback<PrizeListResponseBean> cb);

    @FormUrlEncoded
    @POST("/account/setting/address/save")
    void saveAddress(@Field("device") String device, @Field("id") String id, @Field("token") String token,@Field("name") String name,
                     @Field("sex") String sex,@Field("mobile_phone") String mobile_phone,@Field("address") String address, Callback<SaveAddressResponse> cb);

    @FormUrlEncoded
    @POST("/account/setting/address/list")
    void getAddressList(@Field("device") String device, @Field("token") String token, Callback<AddressListResponse> cb);

    @FormUrlEncoded
    @POST("/account/setting/address/setdefault")
    void setAddressDefault(@Field("device") String device, @Field("token") String token, @Field("id") long id, @Field("name") String name,
                           @Field("sex") String sex,@Field("mobile_phone") String mobile_phone,@Field("address") String address, Callback<SetDefaultAddressResponse> cb);

    @FormUrlEncoded
    @POST("/account/setting/address/del")
    void delAddress(@Field("device") String device, @Field("token") String token,@Field("id") long id, Callback<DelAddressResponse> cb);

    @FormUrlEncoded
    @POST("/account/setting/prize/binding")
    void bindingAddress(@Field("device") String device, @Field("token") String token, @Field("prize_id") long prize_id,
                        @Field("address_id") long address_id, Callback<PrizeBindingAddressResponse> cb);

    @FormUrlEncoded
    @POST("/account/setting/prize/new_binding")
    void bindingNewAddress(@Field("device") String device, @Field("token") String token, @Field("prize_id") long prize_id,
                           @Field("name") String name, @Field("sex") String sex, @Field("mobile_phone") String mobile_phone,
                           @Field("address") String address, Callback<BindingNewAddressResponse> cb);

}
