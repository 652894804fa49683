/*
 * Tests ChatMessageNewActivity, opened over Home for a dialog seeded by ChatTestBase.message, with
 * the peer's Peer receiving what is sent over RTM and able to answer. For a man, each message or
 * gift costs 5 coins. The tests also cover the translation toggle that adds the peer's language,
 * the warning when coins run out, and gifts refused once the peer blocks. They check an own girl's
 * free chat, report and block, and the premium, coin and callability checks before a video call
 * rings.
 */
package com.oblatro.loop.messenger;

import static com.oblatro.loop.tools.Host.backendUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.oblatro.loop.R;
import com.oblatro.loop.activities.PaymentCoinActivity;
import com.oblatro.loop.models.BlockedUserItem;
import com.oblatro.loop.models.MessageDialogItem;
import com.oblatro.loop.models.User;
import com.oblatro.loop.models.UserGiftItem;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.tools.Peer;
import com.oblatro.loop.utils.SharedPrefsHelper;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** The chat screen: messages paid with coins and sent over RTM, translation, gifts, calls, reports. */
public class ChatMessageNewActivityTest extends ChatTestBase {

  /**
   * Types into the input and taps send; as the tests check, the input is cleared only when the
   * message went out.
   */
  private void send(String text) {
    host.type("input_chat_message", text);
    host.tap("imageButtonSendMessage");
  }

  /**
   * Has who block whom on the backend and waits for the controller's answer.
   */
  private void blocks(User who, User whom) {
    BlockedUserItem item = new BlockedUserItem();
    item.setBlockedUserId(whom.getId());
    answer(done -> UserController.getInstance(who).blockUser(who, item, done));
  }

  @Test
  public void messageCostsCoinsReachesThePeerStaysInTheDialogAndTheAnswerShows() {
    User me = signedIn("erkek", "Bob", 100);
    User gina = backendUser("kiz", "Gina", 0);
    gina.setDeviceLanguageCode("en"); // the phone's language: nothing to translate
    MessageDialogItem dialog = message(gina, me, "text", "Hi Bob");
    Peer phone = peer(gina);
    openChat(dialog);
    assertEquals("Gina", textOf("chat_message_name"));
    assertTrue(shownMessages().contains("Hi Bob"));
    assertFalse(host.find("imageButtonTranslater").isShown());
    // Bob, a man, sees no block button; the own-girl test below is the one that taps it.
    assertFalse(host.find("imageViewBlockUser").isShown());

    // A message of only spaces is never sent.
    send("   ");
    assertTrue(phone.messages().isEmpty());
    send("Hello Gina");
    assertEquals(List.of("Hello Gina"), phone.messages());
    // One message costs 5 coins: 100 becomes 95 both on the backend and in the stored user.
    assertEquals(95, backend.user(me.getId()).getCoin());
    assertEquals(95, SharedPrefsHelper.getInstance(host.app()).getAwsUser().getCoin());
    assertEquals("", textOf("input_chat_message"));
    // The backend's dialog lists the newest message first, so index 0 is the one just sent.
    assertEquals("Hello Gina", dialogsOf(me).get(0).getListMessage().get(0).getMessageValue());

    phone.say(me, "How are you?");
    host.settle(Duration.ofMillis(200));
    String shown = shownMessages();
    // On screen the newest message comes first: the reply, then Bob's message, then the opening
    // one.
    assertTrue(shown, shown.indexOf("How are you?") < shown.indexOf("Hello Gina") && shown.indexOf("Hello Gina") < shown.indexOf("Hi Bob"));
  }

  @Test
  public void translationWhenTurnedOnSendsThePeersLanguageToo() {
    User me = signedIn("erkek", "Bob", 100);
    User gina = backendUser("kiz", "Gina", 0);
    gina.setDeviceLanguageCode("tr");
    Peer phone = peer(gina);
    openChat(message(gina, me, "text", "Merhaba"));
    // The first tap turns translation on for "Hello"; the second turns it off again for "Bye".
    host.tap("imageButtonTranslater"); // off (0.4) by default
    send("Hello");
    host.tap("imageButtonTranslater");
    send("Bye");
    // With translation on, the peer receives the text, five dashes, and the text tagged with her
    // language code; the chat shows the two parts joined by a comma.
    assertEquals(List.of("Hello-----[tr] Hello", "Bye"), phone.messages());
    assertTrue(shownMessages().contains("Hello, [tr] Hello"));
  }

  @Test
  public void withoutCoinsTheWarningOffersPremiumOrToPremiumUsersTheCoinShop() {
    User gina = backendUser("kiz", "Gina", 0);
    // Three coins are fewer than the 5 a message costs, and Bob has no premium.
    User me = signedIn("erkek", "Bob", 3, false);
    openChat(message(gina, me, "text", "Hi"));
    send("Hello");
    String seen = host.report();
    assertTrue(seen, seen.contains("WarningDialogFragment") && seen.contains(host.app().getString(R.string.no_valid_message_count)));
    // The unsent text stays in the input.
    assertEquals("Hello", textOf("input_chat_message"));
    host.tap("buttonOk");
    assertTrue(host.report().contains("PremiumBuyDialogFragment"));
    host.back();

    // Cem has premium and the same 3 coins, so OK leads to the coin shop instead of the premium
    // offer.
    User rich = signedIn("erkek", "Cem", 3, true);
    openChat(message(gina, rich, "text", "Hi"));
    send("Hello");
    assertTrue(host.report().contains("WarningDialogFragment"));
    host.tap("buttonOk");
    assertTrue(host.top() instanceof PaymentCoinActivity);
  }

  @Test
  public void giftFromThePanelIsPaidAndKeptUntilThePeerBlocks() {
    User me = signedIn("erkek", "Bob", 100);
    User gina = backendUser("kiz", "Gina", 0);
    openChat(message(gina, me, "text", "Hi"));
    host.tap("imageButtonAttach");
    assertTrue(host.find("linearLayoutGift").isShown());
    host.tap("cardViewGift"); // the first gift: listGiftCoinValue[0] = 5
    assertFalse(host.find("linearLayoutGift").isShown());
    // The gift's 5 coins are charged: 100 becomes 95.
    assertEquals(95, backend.user(me.getId()).getCoin());
    UserGiftItem gifts = (UserGiftItem) answer(done -> UserController.getInstance(gina).getUserGifts(gina, done));
    // Gina's gifts record the sender's id and the gift's index, which is 0 for the first gift.
    assertEquals(me.getId() + "/0", gifts.getGiftModels());

    // Once Gina blocks Bob, the same gift is refused with a warning naming her, and the balance
    // stays at 95.
    blocks(gina, me);
    host.tap("imageButtonAttach");
    host.tap("cardViewGift");
    assertTrue(host.report().contains(host.app().getString(R.string.blocked_user_warning_message_for_gift, "Gina")));
    assertEquals(95, backend.user(me.getId()).getCoin());
  }

  @Test
  public void ownGirlReportsAndBlocksThePeerThenHerMessagesAreRefused() {
    User me = signedIn("owngirl", "Ayla", 0);
    User bob = backendUser("erkek", "Bob", 100);
    Peer phone = peer(bob);
    openChat(message(bob, me, "text", "Hi"));
    send("Hello Bob"); // an own girl chats for free
    assertEquals(List.of("Hello Bob"), phone.messages());
    host.tap("imageViewBlockUser");
    host.tap("constraintLayoutEngelle");
    host.tap("buttonBildir");
    send("Still there?");
    // There is still only one message: after she blocks Bob, her further messages do not reach
    // him.
    assertEquals(1, phone.messages().size());
    assertTrue(host.report().contains(host.app().getString(R.string.blocked_user_warning_message_for_chat_for_owngirl, "Bob")));
  }

  @Test
  public void videoCallNeedsPremiumCoinsAndAPeerThatMayBeCalled() {
    User gina = backendUser("kiz", "Gina", 0);
    User ayla = backendUser("owngirl", "Ayla", 0);
    // Each case signs in a new caller. A man without premium is offered premium before anything
    // else is checked.
    openChat(message(gina, signedIn("erkek", "Bob", 500, false), "text", "Hi"));
    host.tap("relativeLayoutCall");
    assertTrue(host.report().contains("PremiumBuyDialogFragment"));
    host.back();

    // A man with premium but only 100 coins gets a warning instead of a call.
    openChat(message(gina, signedIn("erkek", "Cem", 100, true), "text", "Hi"));
    host.tap("relativeLayoutCall");
    String seen = host.report();
    assertTrue(seen, seen.contains("WarningDialogFragment"));
    host.back();

    // A girl calling an own girl is refused with a warning naming the own girl.
    openChat(message(ayla, signedIn("kiz", "Eve", 0, true), "text", "Hi"));
    host.tap("relativeLayoutCall");
    assertTrue(host.report().contains(host.app().getString(R.string.blocked_user_warning_message, "Ayla")));
    host.back();

    // A man with premium and 500 coins calling a girl rings her, and the call's coins are handled
    // under the video-call type.
    openChat(message(gina, signedIn("erkek", "Dan", 500, true), "text", "Hi"));
    host.tap("relativeLayoutCall");
    assertEquals(gina.getId(), ringing().getId());
    assertEquals("subtractoraddcoinforchatmessagevideo", ringing().getCoinManagerType());
  }
}
