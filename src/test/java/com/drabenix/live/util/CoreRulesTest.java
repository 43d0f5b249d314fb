/*
 * Checks three rules the app relies on. RequestParams.buildSignedBody must write an MD5 sign built
 * from the sorted plain-valued parameters plus RequestSigner.SECRET. A token and user saved in
 * AppStorage must survive a reload, and logout must drop them but keep the agreement flag.
 * Valid.checkIdCard must return an empty string only for well-formed numbers.
 */
package com.drabenix.live.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.drabenix.live.bean.User;
import com.drabenix.live.network.okhttp.RequestParams;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.TreeMap;

import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the jobs rest on: request signing, the stored login and the ID-number check. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    /**
     * %032x keeps the leading zeros that BigInteger drops, so a digest whose first byte is 0x0a
     * still gives 32 hex characters; the signum 1 makes BigInteger read the bytes as a positive
     * number.
     */
    private static String md5(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    public void signedBodyCarriesTheSignOfItsSortedFlatValues() throws Exception {
        AppStorage.saveToken("tok");
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("room_id", "r1");
        params.put("order", Collections.singletonMap("grabs", "g"));
        params.put("note", null);
        Buffer buffer = new Buffer();
        RequestParams.buildSignedBody(params).writeTo(buffer);
        JsonObject body = JsonParser.parseString(buffer.readUtf8()).getAsJsonObject();

        // The expected text joins the keys in TreeMap order with &, using the common params from
        // buildCommonParams and the token tok. The map stored under order and the null under note
        // do not appear. ts is read back from the body because its value is not fixed in advance,
        // and the secret is appended last as key.
        String expected = md5("app_id=damowan&app_version=1.1.7&channel=vivo&os=android&room_id=r1"
                + "&token=tok&ts=" + body.get("ts").getAsLong() + "&key=" + RequestSigner.SECRET);
        assertEquals(expected, body.get("sign").getAsString());
        // signing again ignores the sign already in the map
        assertEquals(expected, RequestSigner.sign(params));
        params.put("room_id", "r2");
        // A different room_id gives a different sign, which shows that this value takes part in
        // the hash.
        assertNotEquals(expected, RequestSigner.sign(params));
    }

    @Test
    public void loginIsKeptUntilLogoutAndLogoutKeepsTheAgreement() {
        // Relies on a store that holds no token when the test starts.
        assertFalse(AppStorage.isLoggedIn());
        AppStorage.setAgreeRule(true);
        User user = new com.google.gson.Gson().fromJson("{\"_id\":\"u1\",\"uid\":7}", User.class);
        AppStorage.saveToken("tok");
        AppStorage.saveUser(user);
        AppStorage.initUser(); // read back from the store, as after a restart
        assertTrue(AppStorage.isLoggedIn());
        assertEquals("u1", AppStorage.getUserId());

        AppStorage.logout();
        assertFalse(AppStorage.hasToken());
        assertFalse(AppStorage.isLoggedIn());
        assertTrue(AppStorage.isAgreeRule());
    }

    @Test
    public void idCardCheckTakesOnlyRealNumbers() {
        // An empty string means valid, and any other string is the message for a bad number;
        // together the first two lines show that the final X is accepted in either case.
        assertEquals("", Valid.checkIdCard("11010519491231002X"));
        assertEquals("", Valid.checkIdCard("11010519491231002x"));
        assertFalse(Valid.checkIdCard("110105194912310021").isEmpty()); // wrong check digit
        assertFalse(Valid.checkIdCard("110105194902300026").isEmpty()); // 30 February
        assertFalse(Valid.checkIdCard("99010519491231002X").isEmpty()); // no such province
        // Sixteen digits, shorter than the 18-digit form.
        assertFalse(Valid.checkIdCard("1101051949123100").isEmpty());
        // null gives a message rather than an exception.
        assertFalse(Valid.checkIdCard(null).isEmpty());
    }
}
