/*
 * Each test saves a token issued by TestServer's state into AppStorage, starts a user-info request
 * through ApiRequests with a BaseObserver that copies the response into an AtomicReference, then
 * waits in await until that reference is set before checking the response and the stored login.
 * The second test corrupts the sign in a body built by stubserver.StubServer.signedBody, and
 * expects an invalid response with the token and user cleared.
 */
package com.drabenix.live.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.drabenix.live.Flows;
import com.drabenix.live.TestServer;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.JsonMedia;
import com.drabenix.live.network.okhttp.response.UserInfoResp;
import com.drabenix.live.util.AppStorage;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An API call goes through Retrofit to the server stand-in and back through BaseObserver. */
@RunWith(RobolectricTestRunner.class)
public class ApiFlowTest {

    /** Runs the main looper until the observer has its answer (the call itself runs on Rx's io thread). */
    private static <T> T await(AtomicReference<T> ref) {
        // The wait ends only on a non-null value, so the observer has to call ref.set with the
        // response for await to return.
        Flows.idleUntil(() -> ref.get() != null);
        return ref.get();
    }

    private static BaseObserver<UserInfoResp> recording(AtomicReference<UserInfoResp> ref) {
        return new BaseObserver<UserInfoResp>() {
            @Override
            public void onNext(UserInfoResp resp) {
                // super.onNext runs before ref.set, so whatever BaseObserver does with the
                // response is finished before await returns and the assertions read AppStorage.
                super.onNext(resp);
                ref.set(resp);
            }
        };
    }

    @Test
    public void userInfoComesBackForTheStoredToken() throws Exception {
        AppStorage.saveToken(TestServer.get().state().issueToken("13800000000"));
        AtomicReference<UserInfoResp> answer = new AtomicReference<>();
        ApiRequests.loadUserInfo(recording(answer));

        UserInfoResp resp = await(answer);
        assertNotNull(resp);
        assertTrue(resp.isOk());
        assertTrue(AppStorage.hasToken());
    }

    @Test
    public void aBadSignEndsInLogout() throws Exception {
        String token = TestServer.get().state().issueToken("13800000000");
        AppStorage.saveToken(token);
        // The regex replaces only the hex sign value with "0" and leaves the token and every other
        // field as signedBody wrote them, so the signature is the only part of the body that no
        // longer matches.
        String body = stubserver.StubServer.signedBody(token, null).replaceAll("\"sign\":\"[0-9a-f]+\"", "\"sign\":\"0\"");
        AtomicReference<UserInfoResp> answer = new AtomicReference<>();
        ApiRequests.loadUserInfoByBody(RequestBody.create(body, JsonMedia.JSON_MEDIA_TYPE), recording(answer));

        UserInfoResp resp = await(answer);
        assertNotNull(resp);
        assertTrue(resp.invalid());
        assertFalse(AppStorage.hasToken());
        assertEquals(null, AppStorage.getUser());
    }
}
