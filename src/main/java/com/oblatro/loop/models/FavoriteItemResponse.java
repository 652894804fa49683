/*
 * Wraps the favorite list as Gson reads it; each entry holds only a user id.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson result of the favorite list.
 */
public class FavoriteItemResponse {

    /**
     * Null, not empty, when the JSON has no listFavoriteUser key.
     */
    @SerializedName("listFavoriteUser")
    private List<FriendshipItemModel> listFavoriteUser;

    public List<FriendshipItemModel> getListFavoriteUser() {
        return listFavoriteUser;
    }

    public void setListFavoriteUser(List<FriendshipItemModel> listFavoriteUser) {
        this.listFavoriteUser = listFavoriteUser;
    }
}
