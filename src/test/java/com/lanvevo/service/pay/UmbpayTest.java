/*
 * Unit tests for Umbpay's helpers: splitQuery, which turns a form-encoded reply into a map of
 * decoded values, and the DES encrypt/decrypt pair. The tests run under Robolectric with a bare
 * Application, so Android classes resolve without the app's own startup.
 */
package com.lanvevo.service.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UmbpayTest {

    @Test
    public void splitQueryDecodesEachPairAndKeepsTheirOrder() throws Exception {
        // Both percent-escapes and '+' must decode. A key with nothing after '=' must still
        // appear, mapped to an empty string.
        Map<String, String> map = Umbpay.splitQuery("xml=%3Crespcode%3EC000000000%3C%2Frespcode%3E&mac=a+b&empty=");
        // Comparing the key set's text checks that insertion order is kept, not just which keys
        // are present.
        assertEquals("[xml, mac, empty]", map.keySet().toString());
        assertEquals("<respcode>C000000000</respcode>", map.get("xml"));
        assertEquals("a b", map.get("mac"));
        assertEquals("", map.get("empty"));
    }

    @Test
    public void desEncryptRoundTripsWithTheMobileKey() {
        // Only the cipher methods are exercised here; the URL plays no part in these assertions.
        Umbpay umbpay = new Umbpay("http://127.0.0.1:1");
        // Chinese characters in the payload check that the round trip keeps multibyte text intact,
        // not just ASCII.
        String json = "{\"password\":\"123456\",\"xml\":\"<a>中文</a>\",\"mac\":\"m\"}";
        String sealed = umbpay.encrypt(json);
        assertNotEquals(json, sealed);
        assertEquals(json, umbpay.decrypt(sealed));
        // another key does not open it
        assertNotEquals(json, Umbpay.desDecrypt(sealed, "22222222"));
    }
}
