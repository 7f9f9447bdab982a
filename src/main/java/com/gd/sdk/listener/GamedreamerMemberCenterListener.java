package com.gd.sdk.listener;

import java.util.HashMap;

/**
 * Member center callback listener
 */

public interface GamedreamerMemberCenterListener {
    /**
     * Called when the member center binds an account, with the bind data as key/value pairs.
     */
    void onBind(HashMap<String, Object> data);
    void onLogout();
}
