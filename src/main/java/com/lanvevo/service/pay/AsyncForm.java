/*
 * Runs a two-step payment flow on Android background tasks. then() asks Ruiapi for a named form
 * with the given params and stores the reply in formResult. It passes either the reply's error or
 * this object to the caller's callbacks. submit() may be used only after that success callback,
 * because AsyncSubmit copies the encryption xml and mac, trancode and merchantno out of
 * formResult. AsyncSubmit turns the password, plus a verify code if one is given, into JSON with
 * Gson. It sends that JSON to Umbpay.submit on another background task and hands the result to a
 * callback.
 */
package com.lanvevo.service.pay;

import android.os.AsyncTask;

import java.util.Map;

public class AsyncForm {
    protected Ruiapi ruiapi;

    protected Umbpay umbpay;

    protected String name;

    protected Map<String, Object> params;

    public boolean isFinished = false;

    public Ruiapi.FormResult formResult;

    public AsyncForm(Ruiapi ruiapi, Umbpay umbpay, String name, Map<String, Object> params) {
        this.ruiapi = ruiapi;
        this.umbpay = umbpay;
        this.name = name;
        this.params = params;
    }

    /**
     * Returns at once, because the request runs later on an AsyncTask. formResult stays null until
     * a callback fires, and both callbacks run on the background thread, not the UI thread.
     */
    public AsyncForm then(final Then<AsyncForm> then, final Then<FormError> error) {
        new AsyncTask<Void, Void, Ruiapi.FormResult>() {
            @Override
            protected Ruiapi.FormResult doInBackground(Void... params) {
                System.out.println("##AAA#");
                try {
                    formResult = ruiapi.form(name, AsyncForm.this.params);
                    // A reply carrying an error goes only to error. Otherwise then receives this
                    // object, whose formResult is now set.
                    if(formResult.error != null) {
                        error.then(formResult.error);
                    } else {
                        then.then(AsyncForm.this);
                    }

                    return formResult;
                } catch (Exception e) {
                    e.printStackTrace();
                    // No readable answer came (no network, an empty or non-JSON body): the
                    // caller is told, as for an error reply.
                    if (formResult == null) {
                        FormError formError = new FormError();
                        formError.msg = "网络连接异常";
                        error.then(formError);
                    }
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Ruiapi.FormResult formResult) {
                super.onPostExecute(formResult);
            }
        }.execute();
        return this;
    }

    public AsyncSubmit submit(String password) {
        return submit(password, null);
    }

    /**
     * A null verifycode gives a password-only payload, and any other value adds a verifycode
     * field.
     */
    public AsyncSubmit submit(String password, String verifycode) {
        return new AsyncSubmit(this, password, verifycode);
    }

    public static class AsyncSubmit {
        protected JsonDescriberPassword encrypt;
        protected String trancode;
        protected String merchantno;
        protected Umbpay umbpay;

        /**
         * Reads formResult.form right away, so a successful then() must have completed first.
         */
        public AsyncSubmit(AsyncForm asyncForm, String password, String verifycode) {
            umbpay = asyncForm.umbpay;
            if(verifycode == null) {
                encrypt = new JsonDescriberPassword(asyncForm.formResult.form.encrypt.xml, asyncForm.formResult.form.encrypt.mac, password);
            } else {
                encrypt = new JsonDescriberPasswordAndVerifycode(asyncForm.formResult.form.encrypt.xml, asyncForm.formResult.form.encrypt.mac, password, verifycode);
            }
            trancode = asyncForm.formResult.form.trancode;
            merchantno = asyncForm.formResult.form.merchantno;
        }

        /**
         * With a null error callback, then is called even when the result is null.
         */
        public void then(final Then<UmbpayResult> then) {
            then(then, null);
        }

        /**
         * Like then(then), and when no answer comes back from the payment service, error gets a
         * FormError with a message to show instead.
         */
        public void then(final Then<UmbpayResult> then, final Then<FormError> error) {
            try {
                new AsyncTask<Void, Void, UmbpayResult>() {
                    @Override
                    protected UmbpayResult doInBackground(Void... params) {
                        UmbpayResult result = null;
                        try {
                            String json = Ruiapi.gson.toJson(encrypt);
                            System.out.print("UmbpayResult===========");
                            result = umbpay.submit(json, trancode, merchantno);
                            // If an error callback exists, a null result goes to it below instead
                            // of to then.
                            if (result != null || error == null) {
                                then.then(result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Also reached when the JSON conversion or the submit call throws, because
                        // result is still null.
                        if (result == null && error != null) {
                            FormError formError = new FormError();
                            formError.msg = "网络连接异常";
                            error.then(formError);
                        }
                        return null;
                    }
                }.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Gson serialises public fields by name, so the payload gains a verifycode key beside the
         * inherited ones.
         */
        protected static class JsonDescriberPasswordAndVerifycode extends JsonDescriberPassword{
            public String verifycode;

            public JsonDescriberPasswordAndVerifycode(String xml, String mac, String password, String verifycode) {
                super(xml, mac, password);
                this.verifycode = verifycode;
            }
        }

        /**
         * Serialised to JSON with keys password, xml and mac.
         */
        protected static class JsonDescriberPassword {
            public String password;
            public String xml;
            public String mac;
            public JsonDescriberPassword(String xml, String mac, String password) {
                this.xml = xml;
                this.mac = mac;
                this.password = password;
            }
        }
    }

    /**
     * One-method callback used for both the success path and the error path.
     */
    public interface Then<R> {
        public void then(R result);
    }
}
