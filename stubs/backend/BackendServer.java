// Stand-in for the app's REST backend (services/ApiInterface), a server that can't be had: in memory,
// on a loopback port, answering the app's own Gson models. Settings: stubs/backend/parameters.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblatro.loop.models.*;
import com.oblatro.loop.models.matching.MatchingModel;
import com.oblatro.loop.models.matching.MatchingModelOutput;
import com.oblatro.loop.models.matching.MatchingUser;
import com.oblatro.loop.models.matching.UserModel;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The backend: one route table, one in-memory store. Hosts (launcher, tests) call {@link #start()}
 * and point the app at the returned base URL (system property loop.backend.url); the settings file
 * is the system property loop.backend.parameters, default stubs/backend/parameters.json relative to
 * the working directory, re-read whenever it changes. Its GetParameters keys are what GET parameters
 * serves; its other keys are the server's own prices and limits.
 */
public class BackendServer {

    private static final String OWNGIRL = "owngirl", ERKEK = "erkek", KIZ = "kiz", FAKEUSER = "fakeuser";
    private static final long RECENT_MS = 10_000;
    private static final Map<String, String> LANGUAGE_COUNTRY = Map.of(
            "en", "gb", "tr", "tr", "it", "it", "fr", "fr", "de", "de", "pt", "pt", "es", "es");

    private final Gson gson = new Gson();
    private final File parametersFile;
    private long parametersStamp = -1;
    private JsonObject settings = new JsonObject();
    private JsonObject overrides = new JsonObject();
    private HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<MessageDialogItem> dialogs = new ArrayList<>();
    private final List<OwnGirlVideoProcess> stories = new ArrayList<>();
    private final Map<String, Calling> callings = new LinkedHashMap<>();
    private int counter, storyChanges, popularChanges;

    /** Server-side state of one user beside the User model the app sees. */
    private static class Account {
        User user;
        String token, lockedWith, referrerId, taskPackageId;
        UserLocation location;
        boolean dnd, passive;
        long waitingAt, busyUntil, boostUntil;
        int negativeCount, paidOut, matchesToday, extraMatches;
        LocalDate matchDay, taskStart;
        OwnGirlRevenuePayment payoutAccount;
        final Set<String> friends = new LinkedHashSet<>(), favorites = new LinkedHashSet<>(), lastActivity = new HashSet<>();
        final Set<LocalDate> taskCredited = new HashSet<>();
        final Map<String, BlockedUserItem> blocks = new LinkedHashMap<>();
        final List<String> gifts = new ArrayList<>();
        final List<Revenue> revenue = new ArrayList<>();
        final List<long[]> sessions = new ArrayList<>();
        final List<PaymentFailureInput> paymentFailures = new ArrayList<>();

        Account(User user) {
            this.user = user;
        }

        String id() {
            return user.getId();
        }
    }

    /** Coins an own girl earned; kind is single, matching or bonus. */
    private record Revenue(long time, int coin, String kind) {
    }

    /** One video call as billed minute by minute. */
    private static class Calling {
        String id, payerId, earnerId, callingTime;
        int coin;
        boolean premiumPayer;
    }

    private interface Handler {
        Object handle(String[] p, String body);
    }

    private record Route(String method, String[] parts, Handler handler) {
    }

    private static BackendServer shared;

    /**
     * One server per class loader, started on first use, with loop.backend.url pointing at it: the
     * app's controllers are singletons too, so every test in a run must talk to the same server.
     */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) {
            shared = new BackendServer();
            System.setProperty("loop.backend.url", shared.start());
        }
        return shared;
    }

    public BackendServer() {
        this(System.getProperty("loop.backend.parameters", "stubs/backend/parameters.json"));
    }

    public BackendServer(String parametersPath) {
        parametersFile = new File(parametersPath);
        routes();
    }

    // ---------------------------------------------------------------- host API (launcher, tests)

    /** Starts on a free loopback port and returns the base URL, e.g. http://127.0.0.1:40123/. */
    public String start() throws IOException {
        return start(0);
    }

    public synchronized String start(int port) throws IOException {
        settings();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return baseUrl();
    }

    public synchronized String baseUrl() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** Serves this value for a settings key instead of the file's, as an operator editing it would. */
    public synchronized void setSetting(String key, Object value) {
        overrides.add(key, gson.toJsonTree(value));
        parametersStamp = -1;
    }

    /** Forgets every user, dialog, story and call and every changed setting. */
    public synchronized void reset() {
        overrides = new JsonObject();
        parametersStamp = -1;
        accounts.clear();
        dialogs.clear();
        stories.clear();
        callings.clear();
    }

    /** Stores a user as the host gives it (a missing id is made up) and returns the stored one. */
    public synchronized User addUser(User user) {
        if (user.getId() == null) user.setId(newUserId());
        // every user the server answers has an avatar field, empty until one is uploaded
        if (user.getProfileAvatarUrl() == null) user.setProfileAvatarUrl("");
        if (user.getListMatchedUserId() == null) user.setListMatchedUserId(new ArrayList<>());
        accounts.put(user.getId(), new Account(user));
        if (OWNGIRL.equals(user.getMatchingUserType())) popularChanges++;
        return user;
    }

    /** The stored user itself (coins, premium, matched ids ...), or null. */
    public synchronized User user(String id) {
        Account a = account(id);
        return a == null ? null : a.user;
    }

    /** The push token the app last sent for the user (user/notificationtoken), or null. */
    public synchronized String notificationToken(String userId) {
        Account a = account(userId);
        return a == null ? null : a.token;
    }

    /** The last location the user's phone sent, or null. */
    public synchronized UserLocation location(String userId) {
        Account a = account(userId);
        return a == null ? null : a.location;
    }

    /** Whether the own girl set do-not-disturb (nobody is matched with her or may call her). */
    public synchronized boolean doNotDisturb(String userId) {
        return account(userId).dnd;
    }

    /** Plays one matching poll of the given user, as the other phone's waiting screen would. */
    public synchronized MatchingModel match(String userId) {
        return matching(userId);
    }

    /** Makes referrerId the reference of an own girl, whose revenue then counts for it too. */
    public synchronized void setReferrer(String girlId, String referrerId) {
        account(girlId).referrerId = referrerId;
    }

    /** Adds a story video of a user; statuCode "1" makes it live. */
    public synchronized OwnGirlVideoProcess addStory(String userId, String url, String thumbnailUrl, String statuCode) {
        User u = account(userId).user;
        OwnGirlVideoProcess v = new OwnGirlVideoProcess();
        v.setId("v" + (++counter));
        v.setUserId(userId);
        v.setName(u.getName());
        v.setMatchingUserType(u.getMatchingUserType());
        v.setProfileAvatarUrl(u.getProfileAvatarUrl());
        v.setUrl(url);
        v.setThumbnailUrl(thumbnailUrl);
        v.setStatuCode(statuCode);
        stories.add(v);
        storyChanges++;
        return v;
    }

    /** The calls billed to a payer, each "earnerId callingTime coin" (the time the earner's phone saved last). */
    public synchronized List<String> callings(String payerId) {
        return callings.values().stream().filter(c -> payerId.equals(c.payerId))
                .map(c -> c.earnerId + " " + c.callingTime + " " + c.coin).collect(Collectors.toList());
    }

    /** Coins an own girl earned (kind single, matching or bonus), as a paid call or gift would credit them. */
    public synchronized void addRevenue(String girlId, int coin, String kind) {
        earn(account(girlId), coin, kind);
    }

    /** A stretch of time the own girl spent in the app, as her polls over it would record. */
    public synchronized void addActivity(String girlId, long from, long to) {
        account(girlId).sessions.add(new long[]{from, to});
    }

    /** A user's story videos, whatever their review state. */
    public synchronized List<OwnGirlVideoProcess> stories(String userId) {
        return stories.stream().filter(v -> v.getUserId().equals(userId)).collect(Collectors.toList());
    }

    public synchronized List<PaymentFailureInput> paymentFailures(String userId) {
        return new ArrayList<>(account(userId).paymentFailures);
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        on("GET", "parameters", (p, b) -> parameters());
        on("GET", "loop", (p, b) -> loopAvailability());
        on("GET", "popularusers", (p, b) -> popularUsers());
        on("POST", "signup", (p, b) -> signup(in(b, User.class)));
        on("POST", "login", (p, b) -> login(in(b, User.class)));
        on("POST", "androidsecuritylog", (p, b) -> kgo(true, null));
        on("DELETE", "owngirlvideoapproval/{id}", (p, b) -> deleteStory(p[0]));
        on("POST", "user", (p, b) -> updateUser(in(b, User.class)));
        on("PUT", "user", (p, b) -> updateUser(in(b, User.class)));
        on("POST", "user/notificationtoken", (p, b) -> {
            UserNotificationToken t = in(b, UserNotificationToken.class);
            return with(t.getUserId(), a -> a.token = t.getNotificationToken());
        });
        on("POST", "user/location", (p, b) -> {
            UserLocation l = in(b, UserLocation.class);
            return with(l.getUserId(), a -> a.location = l);
        });
        on("GET", "user/controlandroid/{androidId}", (p, b) -> user(find(u -> p[0].equals(u.getAndroidId()))));
        on("GET", "user/{id}", (p, b) -> user(account(p[0])));
        on("GET", "user/{id}/searchuser/{referenceCode}", (p, b) -> searchUser(p[0], p[1]));
        on("POST", "user/{id}/cancelpremium/{cancelpremium}", (p, b) -> with(p[0], a -> a.user.setPremium(false)));
        on("POST", "user/{id}/coinmanager", (p, b) -> coinManager(p[0], in(b, CoinManagerInput.class)));
        on("POST", "user/{id}/gift", (p, b) -> saveGift(p[0], in(b, UserGiftItem.class)));
        on("GET", "user/{id}/gift", (p, b) -> gifts(p[0]));
        on("GET", "user/{id}/gift/{isProfile}", (p, b) -> giftCounts(p[0]));
        on("GET", "user/{id}/campaignonlyonce", (p, b) -> kgo(account(p[0]) != null && account(p[0]).user.getBuyedTotalCoin() == 0, null));
        on("POST", "user/{id}/paymentfailure", (p, b) -> with(p[0], a -> a.paymentFailures.add(in(b, PaymentFailureInput.class))));
        on("POST", "user/{id}/paymentpackage", (p, b) -> paymentPackages(p[0]));
        on("POST", "user/{id}/sendautomessage", (p, b) -> with(p[0], a -> { }));
        on("GET", "user/{id}/owngirlloginaction", (p, b) -> with(p[0], a -> recordActivity(a, now())));
        on("POST", "user/{id}/translater", (p, b) -> translate(in(b, TranslaterInput.class)));
        on("POST", "user/{id}/usercalling", (p, b) -> saveUserCalling(p[0], in(b, UserCalling.class)));
        // friends, favorites, blocks, messages
        on("POST", "user/{id}/friendshipmanager", (p, b) -> addPair(p[0], in(b, FriendshipItem.class).getTargetUserId(), true));
        on("GET", "user/{id}/friendshipmanager/{isOwnGirl}", (p, b) -> friends(p[0]));
        on("POST", "user/{id}/favoritemanager", (p, b) -> addPair(p[0], in(b, FavoriteItem.class).getUserId(), false));
        on("PUT", "user/{id}/favoritemanager", (p, b) -> deleteFavorite(p[0], in(b, FavoriteItem.class).getUserId()));
        on("GET", "user/{id}/favoritemanager", (p, b) -> favorites(p[0]));
        on("POST", "user/{id}/blockmanager", (p, b) -> {
            BlockedUserItem item = in(b, BlockedUserItem.class);
            // a report names a known user other than the reporter
            Account t = account(item.getBlockedUserId());
            return t == null || t.id().equals(p[0]) ? kgo(false, null) : with(p[0], a -> a.blocks.put(item.getBlockedUserId(), item));
        });
        on("PUT", "user/{id}/blockmanager", (p, b) -> {
            Account a = account(p[0]);
            return kgo(a != null && a.blocks.remove(in(b, BlockedUserItem.class).getBlockedUserId()) != null, null);
        });
        on("GET", "user/{id}/blockmanager", (p, b) -> account(p[0]) == null ? null : new ArrayList<>(account(p[0]).blocks.values()));
        on("GET", "user/{id}/messanger", (p, b) -> dialogs(p[0]));
        on("POST", "user/{id}/messanger", (p, b) -> sendMessage(p[0], in(b, MessageItem.class)));
        // matching, calling locks, loop modes
        on("GET", "user/{id}/match", (p, b) -> matchingOutput(p[0]));
        on("DELETE", "user/{id}/match/{loginSession}/{loginSessionLock}", (p, b) -> deleteMatching(p[0], p[1], p[2]));
        on("POST", "user/{id}/match/owngirl/{available}", (p, b) -> with(p[0], a -> a.waitingAt = "1".equals(p[1]) ? now() : 0));
        on("GET", "user/{id}/matching/owngirl", (p, b) -> matching(p[0]));
        on("GET", "user/{id}/matching/owngirl/backgroundmode", (p, b) -> with(p[0], a -> {
            a.waitingAt = now();
            recordActivity(a, now());
        }));
        on("POST", "user/{id}/matching/owngirl/{rahatsizEtmeMode}", (p, b) -> with(p[0], a -> a.dnd = "1".equals(p[1])));
        on("GET", "user/{id}/matching/erkek/{isUserTriggered}", (p, b) -> matching(p[0]));
        on("GET", "user/{id}/matching/kiz", (p, b) -> matching(p[0]));
        on("POST", "user/{id}/owngirlpassivemode", (p, b) -> with(p[0], a -> a.passive = true));
        on("DELETE", "user/{id}/owngirlpassivemode", (p, b) -> with(p[0], a -> a.passive = false));
        on("POST", "user/{id}/specialcall", (p, b) -> specialCall(p[0], in(b, SpecialCallInputModel.class)));
        on("POST", "user/{id}/specialcall/1", (p, b) -> with(p[0], a -> a.busyUntil = now() + lockMillis()));
        // own girl: revenue, payments, tasks, activity, stories
        on("GET", "user/{id}/revenue", (p, b) -> revenue(p[0], YearMonth.now()));
        on("GET", "user/{id}/revenue/todayrevenue/1", (p, b) -> revenue(p[0], YearMonth.now()));
        on("GET", "user/{id}/revenue/{oldmonth}", (p, b) -> revenue(p[0], oldMonth(p[1])));
        on("GET", "user/{id}/revenue/referencedetail/{referencedetail}", (p, b) -> referenceRevenue(p[0]));
        on("GET", "user/{id}/revenuepaymentnew", (p, b) -> revenuePaymentNew(p[0]));
        on("GET", "user/{id}/revenuepayment", (p, b) -> revenuePayment(p[0]));
        on("POST", "user/{id}/revenuepayment", (p, b) -> requestPayment(p[0], in(b, OwnGirlRevenuePayment.class)));
        on("GET", "user/{id}/premiumrevenuepayment", (p, b) -> premiumRevenuePayment(p[0]));
        on("GET", "user/{id}/owngirltaskawardpackages", (p, b) -> taskAwardPackages());
        on("GET", "user/{id}/owngirltaskawardreveue", (p, b) -> taskAwardRevenue(p[0]));
        on("POST", "user/{id}/owngirltaskawardreveue/{packageId}", (p, b) -> startTaskAward(p[0], p[1]));
        on("GET", "user/{id}/owngirlactivity", (p, b) -> activityReport(p[0]));
        on("GET", "user/{id}/owngirlvideo", (p, b) -> stories(p[0]));
        on("GET", "user/{id}/owngirlvideo/{listStory}", (p, b) -> liveStories(p[0]));
        on("POST", "user/{id}/owngirlvideo", (p, b) -> {
            OwnGirlVideoProcess v = in(b, OwnGirlVideoProcess.class);
            addStory(p[0], v.getUrl(), v.getThumbnailUrl(), "0");
            return kgo(true, null);
        });
    }

    private void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path.split("/"), handler));
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String[] segments = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 404;
        Object result = null;
        for (Route route : routes) {
            String[] params = params(route, exchange.getRequestMethod(), segments);
            if (params == null) continue;
            try {
                result = route.handler().handle(params, body);
            } catch (RuntimeException e) {
                status = 400;
                e.printStackTrace();
            }
            break;
        }
        byte[] out = result == null ? new byte[0] : gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(result == null ? status : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The path values of a route that matches, in order, or null. */
    private static String[] params(Route route, String method, String[] segments) {
        if (!route.method().equals(method) || route.parts().length != segments.length) return null;
        List<String> values = new ArrayList<>();
        for (int i = 0; i < segments.length; i++) {
            if (route.parts()[i].startsWith("{")) values.add(segments[i]);
            else if (!route.parts()[i].equals(segments[i])) return null;
        }
        return values.toArray(new String[0]);
    }

    // ---------------------------------------------------------------- settings

    private JsonObject settings() {
        if (parametersFile.lastModified() != parametersStamp) {
            try {
                settings = JsonParser.parseString(Files.readString(parametersFile.toPath())).getAsJsonObject();
                overrides.entrySet().forEach(e -> settings.add(e.getKey(), e.getValue()));
                parametersStamp = parametersFile.lastModified();
            } catch (IOException e) {
                throw new IllegalStateException("backend settings file " + parametersFile.getAbsolutePath(), e);
            }
        }
        return settings;
    }

    private int setting(String key) {
        JsonElement e = settings().get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private int setting(String key, int index) {
        JsonArray list = settings().getAsJsonArray(key);
        return list != null && index >= 0 && index < list.size() ? list.get(index).getAsInt() : -1;
    }

    private long lockMillis() {
        return setting("matchLockSeconds") * 1000L;
    }

    /** The settings file as the app's GetParameters, with the data versions moved on by every change. */
    private GetParameters parameters() {
        GetParameters p = gson.fromJson(settings(), GetParameters.class);
        p.setDataVersionOwnGirlStory(p.getDataVersionOwnGirlStory() + storyChanges);
        p.setDataVersionPopularUser(String.valueOf(Integer.parseInt(p.getDataVersionPopularUser()) + popularChanges));
        return p;
    }

    // ---------------------------------------------------------------- users

    private Account account(String id) {
        return id == null ? null : accounts.get(id);
    }

    private Account find(Predicate<User> filter) {
        return accounts.values().stream().filter(a -> filter.test(a.user)).findFirst().orElse(null);
    }

    private static User user(Account a) {
        return a == null ? null : a.user;
    }

    private <T> T in(String body, Class<T> type) {
        return gson.fromJson(body, type);
    }

    private static KayitGeneralOutput kgo(boolean success, User user) {
        KayitGeneralOutput out = new KayitGeneralOutput();
        out.setSuccess(success);
        out.setUserItem(user);
        return out;
    }

    /** Runs an action on a known user and answers success with it; an unknown user gets isSuccess false. */
    private KayitGeneralOutput with(String id, java.util.function.Consumer<Account> action) {
        Account a = account(id);
        if (a == null) return kgo(false, null);
        action.accept(a);
        return kgo(true, a.user);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private String newUserId() {
        return now() + "-" + UUID.randomUUID();
    }

    private static boolean isOwnGirl(User u) {
        return OWNGIRL.equals(u.getMatchingUserType());
    }

    /** Premium or with bought coins; only such users' coins become an own girl's revenue. */
    private static boolean paying(User u) {
        return u.isPremium() || u.getBuyedTotalCoin() > 0;
    }

    private static boolean blocked(Account a, Account b) {
        return a.blocks.containsKey(b.id()) || b.blocks.containsKey(a.id());
    }

    private SignUpOutput signup(User in) {
        User u = gson.fromJson(gson.toJson(in), User.class);
        u.setId(newUserId());
        u.setCoin(setting("signupCoin"));
        // a sign-up that names no country gets the one of its device language, as the app's
        // language step pairs them (its seven languages and countries)
        if (u.getCountryCode() == null && u.getDeviceLanguageCode() != null) {
            u.setCountryCode(LANGUAGE_COUNTRY.get(u.getDeviceLanguageCode()));
        }
        u.setBuyedTotalCoin(0);
        u.setPremium(false);
        u.setCoinManagerType(null);
        u.setListMatchedUserId(new ArrayList<>());
        addUser(u);
        SignUpOutput out = new SignUpOutput();
        out.setSuccess(true);
        out.setUser(u);
        return out;
    }

    /** Finds the user by sign-in provider id, then by id, then by device; stores the device it came from. */
    private KayitGeneralOutput login(User in) {
        Account a = in.getLoginProviderUserId() == null ? null : find(u -> in.getLoginProviderUserId().equals(u.getLoginProviderUserId()));
        if (a == null) a = account(in.getId());
        if (a == null && in.getAndroidId() != null) a = find(u -> in.getAndroidId().equals(u.getAndroidId()));
        if (a == null) return kgo(false, null);
        if (in.getDeviceLanguageCode() != null) a.user.setDeviceLanguageCode(in.getDeviceLanguageCode());
        if (in.getAndroidId() != null) a.user.setAndroidId(in.getAndroidId());
        if (in.getDeviceType() != null) a.user.setDeviceType(in.getDeviceType());
        return kgo(true, a.user);
    }

    /** Takes the profile fields the app edits; coins and premium stay the server's. */
    private KayitGeneralOutput updateUser(User in) {
        Account a = account(in.getId());
        if (a == null) return kgo(false, null);
        User u = a.user;
        if (in.getName() != null) u.setName(in.getName());
        if (in.getProfileAvatarUrl() != null) u.setProfileAvatarUrl(in.getProfileAvatarUrl());
        if (in.getConnectyCubeId() > 0) u.setConnectyCubeId(in.getConnectyCubeId());
        if (in.getBirthDate() != null) u.setBirthDate(in.getBirthDate());
        if (in.getGender() != null) u.setGender(in.getGender());
        if (in.getCountryCode() != null) u.setCountryCode(in.getCountryCode());
        if (in.getDeviceLanguageCode() != null) u.setDeviceLanguageCode(in.getDeviceLanguageCode());
        u.setGivedRating(u.isGivedRating() || in.isGivedRating());
        return kgo(true, u);
    }

    /** The reference code is the ConnectyCube id shown on the profile; blocked users stay hidden. */
    private User searchUser(String id, String referenceCode) {
        Account me = account(id);
        Account a = find(u -> String.valueOf(u.getConnectyCubeId()).equals(referenceCode));
        return me == null || a == null || a == me || blocked(me, a) ? null : a.user;
    }

    private List<User> popularUsers() {
        long now = now();
        return accounts.values().stream().filter(a -> isOwnGirl(a.user))
                .sorted(Comparator.<Account>comparingInt(a -> a.boostUntil > now ? 0 : 1).thenComparing(a -> -a.gifts.size()))
                .limit(setting("popularUserCount")).map(a -> a.user).collect(Collectors.toList());
    }

    private LoopAvailability loopAvailability() {
        long now = now();
        LoopAvailability out = new LoopAvailability();
        out.setAvailable(accounts.values().stream().anyMatch(a -> isOwnGirl(a.user) && (a.passive || a.waitingAt > now - RECENT_MS)));
        return out;
    }

    // ---------------------------------------------------------------- coins

    /** Takes coins when there are enough; otherwise marks the answer isCoinMust. */
    private static boolean spend(Account a, int cost, KayitGeneralOutput out) {
        if (a.user.getCoin() < cost) {
            out.setCoinMust(true);
            return false;
        }
        a.user.setCoin(a.user.getCoin() - cost);
        out.setSuccess(true);
        return true;
    }

    /** A minute of video: cheaper for users who never paid, dearer when it started from a chat. */
    private int videoCost(User payer, String type) {
        if (!paying(payer)) return setting("usingCoinForVideoForFakeCoin");
        return "subtractoraddcoinforchatmessagevideo".equals(type) ? setting("usingCoinForVideoFromChatMessage") : setting("usingCoinForVideo");
    }

    private KayitGeneralOutput coinManager(String id, CoinManagerInput in) {
        Account me = account(id);
        if (me == null) return kgo(false, null);
        Account other = account(in.getCallingUserId());
        KayitGeneralOutput out = kgo(false, me.user);
        String type = in.getType() == null ? "" : in.getType();
        switch (type) {
            case "subtractoraddcoinforvideo", "subtractoraddcoinforchatmessagevideo" -> {
                int cost = videoCost(me.user, type);
                if (!spend(me, cost, out)) break;
                String callingId = in.getCallingId() != null ? in.getCallingId() : "c" + (++counter);
                Calling c = callings.computeIfAbsent(callingId, k -> new Calling());
                c.id = callingId;
                c.payerId = id;
                c.earnerId = in.getCallingUserId();
                c.premiumPayer = me.user.isPremium();
                c.coin += cost;
                c.callingTime = in.getVideoCallingTime();
                if (other != null) {
                    if (paying(me.user)) earn(other, cost, type.equals("subtractoraddcoinforvideo") ? "matching" : "single");
                    lock(me, other, now() + lockMillis() + 60_000);
                }
                out.setCallingId(callingId);
                out.setRevenueCoin(cost);
            }
            case "ownGirlRevenueValueNonPremiumUser" -> {
                if (other != null && !paying(me.user)) {
                    earn(other, setting("owngirlRevenueForNonPremium"), "bonus");
                    out.setRevenueCoin(setting("owngirlRevenueForNonPremium"));
                }
                out.setSuccess(true);
            }
            case "negativeMatchingCount" -> {
                if (other != null) {
                    other.negativeCount++;
                    me.lastActivity.add(other.id());
                }
                out.setSuccess(true);
            }
            case "videoCallingMessage" -> {
                int cost = setting("commentGiftCoin");
                if (other != null && spend(other, cost, out)) {
                    if (paying(other.user)) earn(me, cost, "single");
                    out.setRevenueCoin(cost);
                }
            }
            case "rewardAdsGift" -> {
                me.user.setCoin(me.user.getCoin() + setting("rewardedCoin"));
                out.setRevenueCoin(setting("rewardedCoin"));
                out.setSuccess(true);
            }
            case "buymatching" -> {
                int i = in.getBuyedMatchingCountPackageIndex() - 1, cost = setting("matchingPackageCoins", i);
                if (cost >= 0 && spend(me, cost, out)) me.extraMatches += setting("matchingPackageCounts", i);
            }
            case "buyonecikarpackage" -> {
                int i = in.getBuyedOneCikarPackageIndex() - 1, cost = setting("oneCikarPackageCoins", i);
                if (cost >= 0 && spend(me, cost, out)) {
                    me.boostUntil = Math.max(me.boostUntil, now()) + setting("oneCikarPackageHours", i) * 3_600_000L;
                    popularChanges++;
                }
            }
            case "buypremium" -> {
                me.user.setPremium(true);
                me.user.setCoin(me.user.getCoin() + setting("premiumCoin"));
                out.setSuccess(true);
            }
            default -> {
                // A chat message (refused between blocked users): the sender pays coinUsed, except an own girl, who is paid to chat.
                int cost = isOwnGirl(me.user) ? 0 : in.getCoinUsed();
                if (other != null && blocked(me, other)) {
                    out.setBlocked(true);
                } else if (in.getCoinUsed() > 0 && spend(me, cost, out)) {
                    if (other != null && cost > 0 && paying(me.user)) earn(other, cost, "single");
                    if (in.isRequestTranslate() && in.getTranslaterItem() != null) out.setTranslaterResponse(translate(in.getTranslaterItem()));
                }
            }
        }
        return out;
    }

    /** No translation service exists: the text comes back marked with the target language. */
    private static TranslaterOutput translate(TranslaterInput in) {
        TranslaterOutput out = new TranslaterOutput();
        out.setTranslatedText("[" + in.getTargetLanguageCode() + "] " + in.getText());
        return out;
    }

    /** giftModels is "senderId/index"; the gift costs listGiftCoinValue[index]. */
    private KayitGeneralOutput saveGift(String id, UserGiftItem in) {
        Account me = account(id), target = account(in.getUserId());
        if (me == null || target == null) return kgo(false, null);
        String[] parts = in.getGiftModels().split("/");
        int index = Integer.parseInt(parts[parts.length - 1]), cost = setting("listGiftCoinValue", index);
        KayitGeneralOutput out = kgo(false, me.user);
        if (blocked(me, target)) {
            out.setBlocked(true);
        } else if (cost >= 0 && spend(me, cost, out)) {
            target.gifts.add(id + "/" + index);
            if (paying(me.user)) earn(target, cost, "single");
            if (isOwnGirl(target.user)) popularChanges++;
        }
        return out;
    }

    private UserGiftItem gifts(String id) {
        Account a = account(id);
        if (a == null) return null;
        UserGiftItem out = new UserGiftItem();
        out.setUserId(id);
        out.setGiftModels(String.join(",", a.gifts));
        return out;
    }

    private List<UserGiftCount> giftCounts(String id) {
        Account a = account(id);
        if (a == null) return null;
        Map<Integer, Integer> counts = new TreeMap<>();
        for (String g : a.gifts) counts.merge(Integer.parseInt(g.substring(g.lastIndexOf('/') + 1)), 1, Integer::sum);
        List<UserGiftCount> out = new ArrayList<>();
        counts.forEach((index, count) -> {
            UserGiftCount c = new UserGiftCount();
            c.setGiftIndex(index);
            c.setCount(count);
            out.add(c);
        });
        return out;
    }

    /** The store packages of the offering that fits what the user already bought (levels as in the coin shop). */
    private PaymentPackageOutput paymentPackages(String id) {
        Account a = account(id);
        if (a == null) return null;
        GetParameters p = parameters();
        String offering = settings().get("defaultOffering").getAsString();
        for (int i = 0; i < p.getListPaymentPackageCoinLevelValue().size(); i++) {
            if (a.user.getBuyedTotalCoin() > p.getListPaymentPackageCoinLevelValue().get(i)) {
                offering = p.getListPaymentPackageCoinLevel().get(i);
                break;
            }
        }
        List<PaymentPackageItem> items = new ArrayList<>();
        for (JsonElement e : settings().getAsJsonArray("paymentPackageIdentifiers")) {
            PaymentPackageItem item = new PaymentPackageItem();
            item.setOfferingIdentifier(offering);
            item.setPackageIdentifier(e.getAsString());
            items.add(item);
        }
        PaymentPackageOutput out = new PaymentPackageOutput();
        out.setPaymentPackageItems(items);
        return out;
    }

    // ---------------------------------------------------------------- friends, favorites, messages

    /** Adds a friend (both ways) or a favorite (one way) and tells whether it was there already. */
    private FriendshipOutput addPair(String id, String targetId, boolean friend) {
        Account me = account(id), target = account(targetId);
        if (me == null || target == null) return null;
        FriendshipOutput out = new FriendshipOutput();
        out.setAlreadyExists(!(friend ? me.friends : me.favorites).add(targetId));
        if (friend) target.friends.add(id);
        return out;
    }

    private FriendshipOutput deleteFavorite(String id, String targetId) {
        Account me = account(id);
        if (me == null) return null;
        FriendshipOutput out = new FriendshipOutput();
        out.setAlreadyExists(me.favorites.remove(targetId));
        return out;
    }

    private List<FriendshipItemModel> visible(Account me, Collection<String> ids) {
        List<FriendshipItemModel> out = new ArrayList<>();
        for (String id : ids) {
            Account a = account(id);
            if (a == null || blocked(me, a)) continue;
            FriendshipItemModel m = new FriendshipItemModel();
            m.setUserId(id);
            out.add(m);
        }
        return out;
    }

    private FriendshipItemResponse friends(String id) {
        Account me = account(id);
        if (me == null) return null;
        FriendshipItemResponse out = new FriendshipItemResponse();
        out.setListFriendUser(visible(me, me.friends));
        return out;
    }

    private FavoriteItemResponse favorites(String id) {
        Account me = account(id);
        if (me == null) return null;
        FavoriteItemResponse out = new FavoriteItemResponse();
        out.setListFavoriteUser(visible(me, me.favorites));
        return out;
    }

    private static boolean between(MessageDialogItem d, String a, String b) {
        return (d.getCreatorUserId().equals(a) && d.getTargetUserId().equals(b)) || (d.getCreatorUserId().equals(b) && d.getTargetUserId().equals(a));
    }

    /** The user's dialogs, latest message first in each and the latest dialog first. */
    private List<MessageDialogItem> dialogs(String id) {
        Account me = account(id);
        if (me == null) return null;
        return dialogs.stream()
                .filter(d -> (d.getCreatorUserId().equals(id) || d.getTargetUserId().equals(id))
                        && !blocked(me, account(d.getCreatorUserId().equals(id) ? d.getTargetUserId() : d.getCreatorUserId())))
                .sorted(Comparator.comparing((MessageDialogItem d) -> d.getListMessage().get(0).getSendedDateLong()).reversed())
                .collect(Collectors.toList());
    }

    /** Adds the message to the dialog of the two users, which the first message creates. */
    private MessageDialogItem sendMessage(String id, MessageItem m) {
        Account me = account(id), target = account(m.getTargetUserId());
        if (me == null || target == null || blocked(me, target)) return null;
        MessageDialogItem d = dialogs.stream().filter(x -> between(x, id, target.id())).findFirst().orElse(null);
        String date = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date());
        if (d == null) {
            d = new MessageDialogItem();
            d.setId("d" + (++counter));
            d.setCreatorUserId(id);
            d.setTargetUserId(target.id());
            d.setCreatorUserName(me.user.getName());
            d.setTargetUserName(target.user.getName());
            d.setCreatorUserProfileAvatarUrl(me.user.getProfileAvatarUrl());
            d.setTargetUserProfileAvatarUrl(target.user.getProfileAvatarUrl());
            d.setCreateDate(date);
            d.setListMessage(new ArrayList<>());
            dialogs.add(d);
        }
        m.setSenderUserId(id);
        m.setSendedDate(date);
        m.setSendedDateLong(now());
        d.getListMessage().add(0, m);
        return d;
    }

    // ---------------------------------------------------------------- matching and calling locks

    private static boolean pairs(User a, User b) {
        String x = a.getMatchingUserType(), y = b.getMatchingUserType();
        return (ERKEK.equals(x) && (OWNGIRL.equals(y) || KIZ.equals(y))) || (ERKEK.equals(y) && (OWNGIRL.equals(x) || KIZ.equals(x)));
    }

    private static void lock(Account a, Account b, long until) {
        a.busyUntil = b.busyUntil = until;
        a.lockedWith = b.id();
        b.lockedWith = a.id();
    }

    private static void addMatched(Account a, Account b) {
        if (!a.user.getListMatchedUserId().contains(b.id())) a.user.getListMatchedUserId().add(b.id());
        if (!b.user.getListMatchedUserId().contains(a.id())) b.user.getListMatchedUserId().add(a.id());
    }

    private static MatchingUser matchingUser(User u) {
        MatchingUser m = new MatchingUser();
        m.setUserId(u.getId());
        m.setName(u.getName());
        m.setGender(u.getGender());
        m.setCountryCode(u.getCountryCode());
        m.setProfileAvatarUrl(u.getProfileAvatarUrl());
        m.setConnectyCubeId(u.getConnectyCubeId());
        m.setDeviceLanguageCode(u.getDeviceLanguageCode());
        m.setMatchingUserType(u.getMatchingUserType());
        m.setCoin(u.getCoin());
        m.setBuyedTotalCoin(u.getBuyedTotalCoin());
        return m;
    }

    /**
     * One poll of the waiting screen. A user who finds a waiting partner gets that partner (type =
     * the partner's user type, or lastActivityMatching for an own girl from an earlier call) and
     * starts the call; the partner is locked and answered "waiting" until the call comes.
     */
    private MatchingModel matching(String id) {
        Account me = account(id);
        if (me == null) return null;
        long now = now();
        MatchingModel m = new MatchingModel();
        m.setType("waiting");
        if (isOwnGirl(me.user)) recordActivity(me, now);
        if (me.busyUntil > now) return m;
        if (!isOwnGirl(me.user)) {
            if (ERKEK.equals(me.user.getMatchingUserType()) && me.user.getCoin() < videoCost(me.user, "subtractoraddcoinforvideo")) {
                me.waitingAt = 0;
                m.setType("invalidowngirlmatching");
                return m;
            }
            if (!me.user.isPremium() && matchesLeft(me) <= 0) {
                Duration left = Duration.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay());
                m.setType("invalidmatchingcount");
                m.setInvalidMatchingCountHour(String.valueOf(left.toHours()));
                m.setInvalidMatchingCountMinute(String.valueOf(left.toMinutesPart()));
                return m;
            }
        }
        Account partner = null;
        for (Account a : accounts.values()) {
            if (a == me || a.waitingAt <= now - RECENT_MS || a.busyUntil > now || a.dnd || !pairs(me.user, a.user) || blocked(me, a)) continue;
            if (partner == null || (me.lastActivity.contains(a.id()) && !me.lastActivity.contains(partner.id()))) partner = a;
        }
        // with no phone waiting, a man gets a fake user, whose live story video answers the call
        OwnGirlVideoProcess fake = partner == null && ERKEK.equals(me.user.getMatchingUserType()) ? fakeUserVideo(me, now) : null;
        if (fake != null) partner = account(fake.getUserId());
        if (partner == null) {
            me.waitingAt = now;
            return m;
        }
        me.waitingAt = partner.waitingAt = 0;
        lock(me, partner, now + lockMillis());
        addMatched(me, partner);
        for (Account a : List.of(me, partner)) if (!isOwnGirl(a.user)) a.matchesToday++;
        m.setType(me.lastActivity.contains(partner.id()) && isOwnGirl(partner.user) ? "lastActivityMatching" : partner.user.getMatchingUserType());
        m.setMatchingUser(matchingUser(partner.user));
        if (fake != null) m.getMatchingUser().setVideoUrl(fake.getUrl());
        return m;
    }

    private OwnGirlVideoProcess fakeUserVideo(Account me, long now) {
        for (OwnGirlVideoProcess v : stories) {
            Account a = account(v.getUserId());
            if ("1".equals(v.getStatuCode()) && a != null && FAKEUSER.equals(a.user.getMatchingUserType()) && a.busyUntil <= now && !blocked(me, a)) return v;
        }
        return null;
    }

    private int matchesLeft(Account a) {
        if (!LocalDate.now().equals(a.matchDay)) {
            a.matchDay = LocalDate.now();
            a.matchesToday = 0;
        }
        return setting("dailyMatchingLimit") + a.extraMatches - a.matchesToday;
    }

    private MatchingModelOutput matchingOutput(String id) {
        MatchingModel m = matching(id);
        if (m == null) return null;
        MatchingModelOutput out = new MatchingModelOutput();
        out.setType(m.getType());
        out.setInvalidMatchingCountHour(m.getInvalidMatchingCountHour());
        out.setInvalidMatchingCountMinute(m.getInvalidMatchingCountMinute());
        if (m.getMatchingUser() != null) {
            User u = account(m.getMatchingUser().getUserId()).user;
            UserModel um = new UserModel();
            um.setUserId(u.getId());
            um.setName(u.getName());
            um.setGender(u.getGender());
            um.setCountryCode(u.getCountryCode());
            um.setProfileAvatarUrl(u.getProfileAvatarUrl());
            um.setConnectyCubeId(u.getConnectyCubeId());
            um.setDeviceLanguageCode(u.getDeviceLanguageCode());
            um.setBuyedTotalCoin(u.getBuyedTotalCoin());
            switch (String.valueOf(u.getMatchingUserType())) {
                case ERKEK -> out.setErkekUser(um);
                case OWNGIRL -> out.setOwnGirlUser(um);
                default -> out.setGirlUser(um);
            }
        }
        return out;
    }

    /** End of a call: loginSessionLock "1" frees the user's calling lock, loginSession "1" its waiting place. */
    private KayitGeneralOutput deleteMatching(String id, String loginSession, String loginSessionLock) {
        return with(id, a -> {
            if ("1".equals(loginSessionLock)) {
                a.busyUntil = 0;
                a.lockedWith = null;
            }
            if ("1".equals(loginSession)) a.waitingAt = 0;
        });
    }

    /** A direct call (story, friend, search, chat ...): locks both users unless refused. */
    private KayitGeneralOutput specialCall(String id, SpecialCallInputModel in) {
        Account me = account(id), target = account(in.getTargetUserId());
        if (me == null || target == null) return kgo(false, null);
        KayitGeneralOutput out = kgo(false, target.user);
        long now = now();
        boolean ourMatch = id.equals(target.lockedWith) && target.busyUntil > now;
        if (blocked(me, target)) {
            out.setBlocked(true);
        } else if (target.dnd || (target.busyUntil > now && !ourMatch)) {
            return out;
        } else if (!ourMatch && !isOwnGirl(me.user) && !me.user.isPremium()) {
            out.setPremiumMust(true);
        } else if (!ourMatch && ERKEK.equals(me.user.getMatchingUserType()) && me.user.getCoin() < videoCost(me.user, "subtractoraddcoinforchatmessagevideo")) {
            out.setCoinMust(true);
        } else {
            lock(me, target, now + lockMillis());
            addMatched(me, target);
            out.setSuccess(true);
        }
        return out;
    }

    private KayitGeneralOutput saveUserCalling(String id, UserCalling in) {
        Calling c = in.getCallingId() == null ? null : callings.get(in.getCallingId());
        if (account(id) == null || c == null) return kgo(false, null);
        c.callingTime = in.getCallingTime();
        return kgo(true, account(id).user);
    }

    // ---------------------------------------------------------------- own girl revenue

    private static LocalDate day(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static int sum(Account a, Predicate<Revenue> filter) {
        return a.revenue.stream().filter(filter).mapToInt(Revenue::coin).sum();
    }

    /** The share an own girl gets from the revenue of the girls she referred. */
    private int referenceSum(Account a, Predicate<Revenue> filter) {
        int total = 0;
        for (Account girl : accounts.values()) if (a.id().equals(girl.referrerId)) total += sum(girl, filter);
        return total * setting("referenceRevenuePercent") / 100;
    }

    private static Predicate<Revenue> onDay(LocalDate date) {
        return r -> day(r.time()).equals(date);
    }

    private static Predicate<Revenue> inMonth(YearMonth month) {
        return r -> YearMonth.from(day(r.time())).equals(month);
    }

    /** Revenue goes only to own girls; a day that reaches the task package's limit adds its bonus. */
    private void earn(Account a, int coin, String kind) {
        if (!isOwnGirl(a.user) || coin <= 0) return;
        a.revenue.add(new Revenue(now(), coin, kind));
        TaskAwardPackage p = activePackage(a);
        LocalDate today = LocalDate.now();
        if (p != null && !kind.equals("bonus") && sum(a, onDay(today).and(r -> !r.kind().equals("bonus"))) >= p.getDailyCoinLimit()
                && a.taskCredited.add(today)) {
            a.revenue.add(new Revenue(now(), dayCoin(p, (int) ChronoUnit.DAYS.between(a.taskStart, today)), "bonus"));
        }
    }

    private static YearMonth oldMonth(String month) {
        int m = Integer.parseInt(month);
        YearMonth now = YearMonth.now();
        return YearMonth.of(m <= now.getMonthValue() ? now.getYear() : now.getYear() - 1, m);
    }

    private OwnGirlRevenue revenue(String id, YearMonth month) {
        Account a = account(id);
        if (a == null) return null;
        OwnGirlRevenue out = new OwnGirlRevenue();
        out.setUserId(id);
        out.setCurrentMonth(month.getMonthValue());
        out.setTodayRevenue(sum(a, onDay(LocalDate.now())));
        out.setTotalMonthRevenue(sum(a, inMonth(month)));
        out.setTotalTodayRevenueForReference(referenceSum(a, onDay(LocalDate.now())));
        out.setTotalMonthRevenueForReference(referenceSum(a, inMonth(month)));
        out.setTotalMonthRevenueWithReference(out.getTotalMonthRevenue() + out.getTotalMonthRevenueForReference());
        return out;
    }

    private List<ReferenceGirlRevenue> referenceRevenue(String id) {
        if (account(id) == null) return null;
        List<ReferenceGirlRevenue> out = new ArrayList<>();
        for (Account girl : accounts.values()) {
            if (!id.equals(girl.referrerId)) continue;
            ReferenceGirlRevenue r = new ReferenceGirlRevenue();
            r.setGirlUser(girl.user);
            r.setName(girl.user.getName());
            r.setProfileAvatarUrl(girl.user.getProfileAvatarUrl());
            r.setTodayRevenue(sum(girl, onDay(LocalDate.now())));
            r.setMonthRevenue(sum(girl, inMonth(YearMonth.now())));
            out.add(r);
        }
        return out;
    }

    private int totalRevenue(Account a) {
        return sum(a, r -> true) + referenceSum(a, r -> true);
    }

    private OwnGirlRevenuePaymentNew revenuePaymentNew(String id) {
        Account a = account(id);
        if (a == null) return null;
        int perMoney = setting("coinPerMoney"), total = totalRevenue(a), reference = referenceSum(a, r -> true), hak = total - a.paidOut;
        long calls = callings.values().stream().filter(c -> id.equals(c.earnerId)).count();
        OwnGirlRevenuePaymentNew out = new OwnGirlRevenuePaymentNew();
        out.setTotalRevenue(total);
        out.setTotalMoneyRevenue(total / perMoney);
        out.setTotalReferenceRevenue(reference);
        out.setTotalBonusRevenue(sum(a, r -> r.kind().equals("bonus")));
        out.setTotalSingleRevenue(sum(a, r -> r.kind().equals("single")));
        out.setTotalMatchingCoinRevenue(sum(a, r -> r.kind().equals("matching")));
        out.setTodayRevenue(sum(a, onDay(LocalDate.now())) + referenceSum(a, onDay(LocalDate.now())));
        out.setTotalHakRevenue(hak);
        out.setTotalHakMoneyRevenue(hak / perMoney);
        out.setTotalHakReferenceRevenue(Math.min(reference, hak));
        out.setTotalCountMatching((int) calls);
        out.setTotalCountNegativeMatching(a.negativeCount);
        out.setTotalCountPositiveMatching(Math.max(0, (int) calls - a.negativeCount));
        return out;
    }

    private OwnGirlRevenuePayment revenuePayment(String id) {
        Account a = account(id);
        if (a == null) return null;
        OwnGirlRevenuePayment out = a.payoutAccount != null ? a.payoutAccount : new OwnGirlRevenuePayment();
        out.setTotalRevenue(totalRevenue(a) - a.paidOut);
        out.setTotalRevenueMoney(out.getTotalRevenue() / setting("coinPerMoney"));
        out.setRequestCoinValueMinLimit(setting("requestCoinValueMinLimit"));
        return out;
    }

    /** A payout request takes all unpaid revenue, once it reaches the minimum. */
    private KayitGeneralOutput requestPayment(String id, OwnGirlRevenuePayment in) {
        Account a = account(id);
        if (a == null) return kgo(false, null);
        int unpaid = totalRevenue(a) - a.paidOut;
        if (unpaid < setting("requestCoinValueMinLimit")) return kgo(false, a.user);
        a.paidOut += unpaid;
        a.payoutAccount = in;
        return kgo(true, a.user);
    }

    private OwnGirlPremiumRevenuePayment premiumRevenuePayment(String id) {
        if (account(id) == null) return null;
        List<Calling> premium = callings.values().stream().filter(c -> id.equals(c.earnerId) && c.premiumPayer).collect(Collectors.toList());
        OwnGirlPremiumRevenuePayment out = new OwnGirlPremiumRevenuePayment();
        out.setTotalRevenuePremiumCount(premium.size());
        out.setTotalRevenuePremiumMoney(premium.stream().mapToInt(c -> c.coin).sum() / setting("coinPerMoney"));
        out.setShow(!premium.isEmpty());
        return out;
    }

    // ---------------------------------------------------------------- task awards, activity, stories

    private List<TaskAwardPackage> taskAwardPackages() {
        List<TaskAwardPackage> out = new ArrayList<>();
        for (JsonElement e : settings().getAsJsonArray("taskAwardPackages")) {
            TaskAwardPackage p = gson.fromJson(e, TaskAwardPackage.class);
            int total = 0;
            for (int d = 0; d < 7; d++) total += dayCoin(p, d);
            p.setTotalRevenueCoin(total);
            out.add(p);
        }
        return out;
    }

    private static int dayCoin(TaskAwardPackage p, int day) {
        int[] coins = {p.getRevenueCoin1(), p.getRevenueCoin2(), p.getRevenueCoin3(), p.getRevenueCoin4(), p.getRevenueCoin5(), p.getRevenueCoin6(), p.getRevenueCoin7()};
        return day >= 0 && day < 7 ? coins[day] : 0;
    }

    /** The package of the week the own girl started, or null once that week is over. */
    private TaskAwardPackage activePackage(Account a) {
        if (a.taskPackageId == null || ChronoUnit.DAYS.between(a.taskStart, LocalDate.now()) >= 7) return null;
        return taskAwardPackages().stream().filter(p -> p.getId().equals(a.taskPackageId)).findFirst().orElse(null);
    }

    private KayitGeneralOutput startTaskAward(String id, String packageId) {
        Account a = account(id);
        if (a == null || activePackage(a) != null || taskAwardPackages().stream().noneMatch(p -> p.getId().equals(packageId))) {
            return kgo(false, null);
        }
        a.taskPackageId = packageId;
        a.taskStart = LocalDate.now();
        a.taskCredited.clear();
        return kgo(true, a.user);
    }

    /** The week's seven days: "1" limit reached, "x" today still open, "-" a day to come or missed. */
    private TaskAwardRevenue taskAwardRevenue(String id) {
        Account a = account(id);
        if (a == null) return null;
        TaskAwardRevenue out = new TaskAwardRevenue();
        TaskAwardPackage p = activePackage(a);
        if (p == null) return out;
        LocalDate today = LocalDate.now();
        List<TaskAwardRevenueItem> days = new ArrayList<>();
        for (int d = 0; d < 7; d++) {
            LocalDate date = a.taskStart.plusDays(d);
            TaskAwardRevenueItem item = new TaskAwardRevenueItem();
            item.setRevenueCoin(dayCoin(p, d));
            item.setStatu(a.taskCredited.contains(date) ? "1" : date.equals(today) ? "x" : "-");
            days.add(item);
        }
        int current = sum(a, onDay(today).and(r -> !r.kind().equals("bonus")));
        out.setTaskAwardPackage(p);
        out.setListTaskAwardReveue(days);
        out.setCurrentRevenueCoin(current);
        out.setRatio(Math.min(100, current * 100 / Math.max(1, p.getDailyCoinLimit())));
        return out;
    }

    /** Polls closer than RECENT_MS to the last one extend the current session. */
    private static void recordActivity(Account a, long now) {
        long[] last = a.sessions.isEmpty() ? null : a.sessions.get(a.sessions.size() - 1);
        if (last != null && now - last[1] <= RECENT_MS && day(last[0]).equals(day(now))) last[1] = now;
        else a.sessions.add(new long[]{now, now});
    }

    private List<ActivityTimeGeneral> activityReport(String id) {
        Account a = account(id);
        if (a == null) return null;
        DateTimeFormatter time = DateTimeFormatter.ofPattern("HH:mm:ss");
        Map<LocalDate, ActivityTimeDetailPerDay> days = new TreeMap<>(Comparator.reverseOrder());
        int total = 0;
        for (long[] s : a.sessions) {
            ActivityTimeDetailPerDay d = days.computeIfAbsent(day(s[0]), date -> {
                ActivityTimeDetailPerDay n = new ActivityTimeDetailPerDay();
                n.setActivityDate(date.format(DateTimeFormatter.BASIC_ISO_DATE));
                n.setListActivityTimes(new ArrayList<>());
                return n;
            });
            ActivityTime t = new ActivityTime();
            t.setStartTime(Instant.ofEpochMilli(s[0]).atZone(ZoneId.systemDefault()).format(time));
            t.setEndTime(Instant.ofEpochMilli(s[1]).atZone(ZoneId.systemDefault()).format(time));
            d.getListActivityTimes().add(t);
            int seconds = (int) ((s[1] - s[0]) / 1000);
            d.setTotalTime(d.getTotalTime() + seconds);
            total += seconds;
        }
        ActivityTimeGeneral general = new ActivityTimeGeneral();
        general.setUserId(id);
        general.setListActivityTimeDetailPerDay(new ArrayList<>(days.values()));
        general.setTotalTime(total);
        return List.of(general);
    }

    private KayitGeneralOutput deleteStory(String videoId) {
        boolean removed = stories.removeIf(v -> v.getId().equals(videoId));
        if (removed) storyChanges++;
        return kgo(removed, null);
    }

    /** Live stories of every user the viewer has not blocked and who has not blocked the viewer. */
    private List<OwnGirlVideoProcess> liveStories(String id) {
        Account me = account(id);
        if (me == null) return null;
        return stories.stream().filter(v -> "1".equals(v.getStatuCode()) && account(v.getUserId()) != null && !blocked(me, account(v.getUserId())))
                .collect(Collectors.toList());
    }
}
