// Stand-in for ConnectyCube's session manager: the REST session this process holds, i.e. the user
// that signed in last (ConnectycubeUsers.signIn sets it).
package com.connectycube.core;

public class ConnectycubeSessionManager {
    private static final ConnectycubeSessionManager INSTANCE = new ConnectycubeSessionManager();
    private Integer userId;

    public static ConnectycubeSessionManager getInstance() {
        return INSTANCE;
    }

    /** Null while no user has signed in. */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
