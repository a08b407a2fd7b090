/*
 * Checks OkClientExt.cookieStringFromSetCookie on one Set-Cookie value that carries attributes and
 * on one string with no name=value pair.
 */
package com.lanvevo.ext.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class OkClientExtTest {

    @Test
    public void cookieStringKeepsNameAndEncodedValueAndDropsAttributes() {
        OkClientExt client = new OkClientExt();
        // The value comes back form-encoded (a space as +, / as %2F), and Path and HttpOnly are
        // cut off.
        assertEquals("PHPSESSID=a+b%2Fc",
                client.cookieStringFromSetCookie("PHPSESSID=a b/c; Path=/; HttpOnly"));
        assertNull(client.cookieStringFromSetCookie("no cookie here"));
    }
}
