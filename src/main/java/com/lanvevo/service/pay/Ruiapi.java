/*
 * Posts a named form to the payment backend. form() sends each map entry as a form field to
 * baseurl plus path and parses the JSON reply into a FormResult. The reply carries either an error
 * or an EncryptForm. AsyncSubmit later forwards that form's xml, mac, trancode and merchantno to
 * Umbpay.
 */
package com.lanvevo.service.pay;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Ruiapi {
    protected String baseurl;

    /**
     * Static and shared, and AsyncSubmit also uses it to build its submission JSON.
     */
    protected static Gson gson = new GsonBuilder().create();

    public Ruiapi(String baseurl) {
        this.baseurl = baseurl;
    }

    public FormResult form(String path, Map<String, Object> params) throws IOException {
        OkHttpClient client = new OkHttpClient();
        FormEncodingBuilder builder = new FormEncodingBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        RequestBody body = builder.build();

        Request request = new Request.Builder().url(baseurl +path).post(body).build();
        // The body is parsed whatever the HTTP status. A body that is not JSON matching FormResult
        // makes Gson throw, and the exception reaches AsyncForm.then().
        return gson.fromJson(client.newCall(request).execute().body().string(), FormResult.class);
    }

    public static class FormResult {
        public Object extra_data;

        public EncryptForm form;

        public FormError error;

        public static class EncryptForm {
            public EncryptPart encrypt;

            public String merchantno;
            public String trancode;
        }

        public static class EncryptPart {
            public String xml;

            public String mac;

            public Map<String, String> tomap() {
                return new HashMap<String, String>(){{
                    put("xml", xml);
                    put("mac", mac);
                }};
            }
        }
    }
}
