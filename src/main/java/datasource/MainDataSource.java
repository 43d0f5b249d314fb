/*
 * Forwards the user-info request to ApiRequests. The result arrives through the given observer,
 * not as a return value.
 */
package datasource;

import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.response.UserInfoResp;

/** Data of the main screen (MainViewModel): the logged-in user's info. */
public class MainDataSource {

    public void loadUserInfo(BaseObserver<UserInfoResp> observer) {
        ApiRequests.loadUserInfo(observer);
    }
}
