package com.oblatro.loop.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.oblatro.loop.models.BlockedUserItem;
import com.oblatro.loop.models.CoinManagerInput;
import com.oblatro.loop.models.KayitGeneralOutput;
import com.oblatro.loop.models.SignUpOutput;
import com.oblatro.loop.models.SpecialCallInputModel;
import com.oblatro.loop.models.User;
import com.oblatro.loop.models.matching.MatchingModel;
import com.oblatro.loop.services.OnServicePostExecute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.Consumer;

import backend.BackendServer;

/**
 * The app's controllers against the backend stand-in, one test per rule a job rests on. Callbacks
 * arrive on the main looper, as on a phone, so each call idles it until the answer is there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserControllerBackendTest {

    private final BackendServer server;
    private final UserController users;
    private final MatchingController matching;

    public UserControllerBackendTest() throws Exception {
        server = BackendServer.shared();
        server.reset();
        users = UserController.getInstance(new User());
        matching = MatchingController.getInstance(new User());
    }

    private static Object await(Consumer<OnServicePostExecute> call) throws InterruptedException {
        Object[] result = {Looper.class};
        call.accept(r -> result[0] = r);
        for (int i = 0; i < 500 && result[0] == Looper.class; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the backend", result[0] != Looper.class);
        return result[0];
    }

    private User user(String type, int coin) {
        User u = new User();
        u.setName(type + " user");
        u.setMatchingUserType(type);
        u.setCoin(coin);
        u.setConnectyCubeId((int) (Math.random() * 1_000_000) + 1000);
        return server.addUser(u);
    }

    // Sign-in (SignupStartActivity, SplashActivity): a known account logs in, an unknown one is sent to sign-up.
    @Test
    public void loginFindsSignedUpUserAndRefusesUnknown() throws Exception {
        User form = new User();
        form.setName("Ada");
        form.setMatchingUserType("kiz");
        form.setLoginProviderUserId("google-" + System.nanoTime());
        SignUpOutput signup = (SignUpOutput) await(cb -> users.signup(form, cb));
        assertTrue(signup.isSuccess());

        User again = new User();
        again.setLoginProviderUserId(form.getLoginProviderUserId());
        KayitGeneralOutput login = (KayitGeneralOutput) await(cb -> users.login(again, cb));
        assertTrue(login.isSuccess());
        assertEquals(signup.getUser().getId(), login.getUserItem().getId());

        User stranger = new User();
        stranger.setLoginProviderUserId("nobody");
        KayitGeneralOutput refused = (KayitGeneralOutput) await(cb -> users.login(stranger, cb));
        assertFalse(refused.isSuccess());
        assertNull(refused.getUserItem());
    }

    // Chat message (ChatMessageNewActivity): a message costs coins, and is refused when they are short.
    @Test
    public void coinsAreSpentAndRefusedWhenShort() throws Exception {
        User sender = user("erkek", 7);
        User girl = user("owngirl", 0);
        CoinManagerInput message = new CoinManagerInput();
        message.setUserId(sender.getId());
        message.setCoinUsed(5);
        message.setCallingUserId(girl.getId());

        KayitGeneralOutput paid = (KayitGeneralOutput) await(cb -> users.coinManager(sender, message, cb));
        assertTrue(paid.isSuccess());
        assertEquals(2, paid.getUserItem().getCoin());

        KayitGeneralOutput refused = (KayitGeneralOutput) await(cb -> users.coinManager(sender, message, cb));
        assertFalse(refused.isSuccess());
        assertEquals(2, server.user(sender.getId()).getCoin());
    }

    // Loop matching (OwnGirlMatchingWaitingActivity): a waiting own girl and a caller are paired once.
    @Test
    public void matchingPairsWaitingOwnGirlWithCaller() throws Exception {
        User girl = user("owngirl", 0);
        User caller = user("erkek", 500);

        MatchingModel first = (MatchingModel) await(cb -> matching.matchingOwnGirl(girl, cb));
        assertEquals("waiting", first.getType());

        MatchingModel found = (MatchingModel) await(cb -> matching.matchingErkek(caller, "1", cb));
        assertEquals("owngirl", found.getType());
        assertEquals(girl.getId(), found.getMatchingUser().getUserId());

        MatchingModel locked = (MatchingModel) await(cb -> matching.matchingOwnGirl(girl, cb));
        assertEquals("waiting", locked.getType());
        assertNull(locked.getMatchingUser());
    }

    // Report/block dialog (BlockUserDialogFragment): a blocked user is no longer matched, found or called.
    @Test
    public void blockHidesUser() throws Exception {
        User girl = user("owngirl", 0);
        User caller = user("erkek", 500);
        caller.setPremium(true);
        BlockedUserItem block = new BlockedUserItem();
        block.setBlockedUserId(caller.getId());
        assertTrue(((KayitGeneralOutput) await(cb -> users.blockUser(girl, block, cb))).isSuccess());

        await(cb -> matching.matchingOwnGirl(girl, cb));
        MatchingModel match = (MatchingModel) await(cb -> matching.matchingErkek(caller, "1", cb));
        assertEquals("waiting", match.getType());

        assertNull(await(cb -> users.searchUser(caller, String.valueOf(girl.getConnectyCubeId()), cb)));

        SpecialCallInputModel call = new SpecialCallInputModel();
        call.setTargetUserId(girl.getId());
        call.setCallingSource("friend");
        KayitGeneralOutput lock = (KayitGeneralOutput) await(cb -> users.saveCallingLock(caller, call, cb));
        assertTrue(lock.isBlocked());
        assertFalse(lock.isSuccess());
        assertNotNull(lock.getUserItem());
    }
}
