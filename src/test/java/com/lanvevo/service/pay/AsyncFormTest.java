/*
 * Checks that a pay form whose backend cannot be reached reports a network error to the caller and
 * never hands back a form. Port 1 on the local host has nothing listening, so the connection
 * fails.
 */
package com.lanvevo.service.pay;

import static com.lanvevo.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AsyncFormTest {

    @Test
    public void aFormThatGetsNoAnswerTellsTheCallerOfTheNetworkError() {
        // One-element arrays let the two callbacks record their results, since a lambda can only
        // assign into effectively final locals.
        final AsyncForm[] formed = new AsyncForm[1];
        final FormError[] told = new FormError[1];
        // nothing listens on port 1
        new AsyncForm(new Ruiapi("http://127.0.0.1:1/mobileapi/"), null, "syncuser-tform", new HashMap<String, Object>())
                .then(form -> formed[0] = form, error -> told[0] = error);
        waitUntil(() -> told[0] != null);
        assertEquals("网络连接异常", told[0].msg);
        // Only the error callback ran, so the success slot stays null.
        assertNull(formed[0]);
    }
}
