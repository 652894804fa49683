// Stand-in for ConnectyCube's user REST API: an in-process user store. Sign-up gives a new id,
// sign-in checks login and password and opens the session, update changes the session's user.
package com.connectycube.users;

import com.connectycube.core.ConnectycubeSessionManager;
import com.connectycube.core.exception.ResponseException;
import com.connectycube.core.helper.StringifyArrayList;
import com.connectycube.core.server.Performer;
import com.connectycube.users.model.ConnectycubeUser;

import java.util.HashMap;
import java.util.Map;

public class ConnectycubeUsers {
    /** Server ids start above this, clear of ids that other stand-ins may seed. */
    private static int lastId = 1000000;
    /**
     * Accounts live only in this process's memory and vanish when it ends, unlike ConnectyCube,
     * whose server keeps them between runs.
     */
    private static final Map<String, ConnectycubeUser> USERS_BY_LOGIN = new HashMap<>();

    public static Performer<ConnectycubeUser> signUp(ConnectycubeUser user) {
        ConnectycubeUser record = copy(user);
        return new Performer<>(() -> {
            if (isBlank(record.getLogin()) || isBlank(record.getPassword())) {
                throw new ResponseException("login and password are required", 422);
            }
            if (USERS_BY_LOGIN.containsKey(record.getLogin())) {
                throw new ResponseException("login has already been taken", 422);
            }
            record.setId(++lastId);
            USERS_BY_LOGIN.put(record.getLogin(), record);
            return answer(record);
        });
    }

    public static Performer<ConnectycubeUser> signIn(ConnectycubeUser user) {
        String login = user.getLogin();
        String password = user.getPassword();
        return new Performer<>(() -> {
            ConnectycubeUser record = login == null ? null : USERS_BY_LOGIN.get(login);
            if (record == null || !record.getPassword().equals(password)) {
                throw new ResponseException("Unauthorized", 401);
            }
            // Sign-in here only records the user id and creates no session token, unlike
            // ConnectyCube, whose sign-in opens a session with a token.
            ConnectycubeSessionManager.getInstance().setUserId(record.getId());
            return answer(record);
        });
    }

    /** Changes the signed-in user: each field that the given user sets replaces the stored one. */
    public static Performer<ConnectycubeUser> updateUser(ConnectycubeUser user) {
        ConnectycubeUser changes = copy(user);
        return new Performer<>(() -> {
            ConnectycubeUser record = findById(ConnectycubeSessionManager.getInstance().getUserId());
            if (record == null) {
                throw new ResponseException("Required session does not exist", 401);
            }
            if (changes.getLogin() != null && !changes.getLogin().equals(record.getLogin())) {
                if (USERS_BY_LOGIN.containsKey(changes.getLogin())) {
                    throw new ResponseException("login has already been taken", 422);
                }
                USERS_BY_LOGIN.remove(record.getLogin());
                record.setLogin(changes.getLogin());
                USERS_BY_LOGIN.put(record.getLogin(), record);
            }
            // Only login, full name, avatar, custom data and tags are applied, and a password set
            // in the given user is ignored, whereas ConnectyCube changes it when the old password
            // is also sent.
            if (changes.getFullName() != null) record.setFullName(changes.getFullName());
            if (changes.getAvatar() != null) record.setAvatar(changes.getAvatar());
            if (changes.getCustomData() != null) record.setCustomData(changes.getCustomData());
            if (changes.getTags() != null) record.setTags(changes.getTags());
            return answer(record);
        });
    }

    public static Performer<ConnectycubeUser> getUserByLogin(String login) {
        return new Performer<>(() -> {
            ConnectycubeUser record = login == null ? null : USERS_BY_LOGIN.get(login);
            if (record == null) {
                throw new ResponseException("Not Found", 404);
            }
            return answer(record);
        });
    }

    private static ConnectycubeUser findById(Integer id) {
        for (ConnectycubeUser record : USERS_BY_LOGIN.values()) {
            if (record.getId().equals(id)) {
                return record;
            }
        }
        return null;
    }

    /** The server never sends a password back. */
    private static ConnectycubeUser answer(ConnectycubeUser record) {
        ConnectycubeUser copy = copy(record);
        copy.setPassword(null);
        return copy;
    }

    /** The server keeps its own record, apart from the caller's object. */
    private static ConnectycubeUser copy(ConnectycubeUser user) {
        ConnectycubeUser copy = new ConnectycubeUser(user.getLogin(), user.getPassword());
        copy.setId(user.getId());
        copy.setFullName(user.getFullName());
        copy.setAvatar(user.getAvatar());
        copy.setCustomData(user.getCustomData());
        if (user.getTags() != null) {
            copy.setTags(new StringifyArrayList<>());
            copy.getTags().addAll(user.getTags());
        }
        return copy;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
