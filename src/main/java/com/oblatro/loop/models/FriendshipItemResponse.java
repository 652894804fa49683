/*
 * Wraps the friend list as Gson reads it; each entry holds only a user id.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson result of the friend list.
 */
public class FriendshipItemResponse {

    /**
     * Null, not empty, when the JSON lacks the listFriendUser key.
     */
    @SerializedName("listFriendUser")
    private List<FriendshipItemModel> listFriendUser;

    public List<FriendshipItemModel> getListFriendUser() {
        return listFriendUser;
    }

    public void setListFriendUser(List<FriendshipItemModel> listFriendUser) {
        this.listFriendUser = listFriendUser;
    }
}
