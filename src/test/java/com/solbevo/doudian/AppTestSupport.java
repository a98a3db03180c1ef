/*
 * Base class for the app's Robolectric tests. It starts one backend for the whole JVM, seeds it
 * through direct HTTP posts, and drives the app's screens by running the main looper until a
 * condition holds. A test usually calls signIn or storeToken first, so the token sits in
 * ConstantsUtils and SPUtils before any activity launches; then it uses launch, tap and the
 * waitFor family. The server, the app's OkHttp client (reached by reflection), MyApp.api and the
 * saved network are shared across tests. startAsANewProcess resets static state before each test,
 * and reconnect removes the offline interceptor after it.
 */
package com.solbevo.doudian;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.ui.activity.MainActivity;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.SPUtils;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import cn.leancloud.chatkit.cache.LCIMProfileCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the backend stand-in, started once per test JVM on a free
 * port of 127.0.0.1 and named to the app by the doudian.server property.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    /**
     * A static initializer runs once, when the class loads and before any test method, so the
     * property is already set when a test launches an activity.
     */
    protected static final BackendServer SERVER = startServer();

    private static BackendServer startServer() {
        // Port 0 asks for a free port, as the class comment says; port() gives the port in use,
        // and both the property and post() build their URLs from it.
        BackendServer server = BackendServer.start(0);
        System.setProperty("doudian.server", "http://127.0.0.1:" + server.port());
        return server;
    }

    /**
     * Signs a user in through the backend as RegisterTwoFragment does (SMS code, smsLogin) and
     * stores the token where the app keeps it; returns the token.
     */
    public static String signIn(String mobile) {
        // The code must be sent before smsLogin, because SERVER.smsCode reads back the code the
        // server issued for this mobile.
        post("/capi/sendSmsCodeOnly", "mobile=" + mobile);
        return storeToken(post("/capi/smsLogin", "mobile=" + mobile + "&smsCode=" + SERVER.smsCode(mobile)));
    }

    /** Stores the token of a sign-in reply (smsLogin, oAuth) where the app keeps it; returns the token. */
    public static String storeToken(String reply) {
        // The token is the string under "result". If the reply has no such field, get returns null
        // and the call throws.
        String token = new JsonParser().parse(reply).getAsJsonObject().get("result").getAsString();
        // The token goes both into the static field and into preferences under USER_ID, so code
        // reading either place sees the same signed-in user.
        ConstantsUtils.USER_ID = token;
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).putString("USER_ID", token);
        return token;
    }

    /** The profile that the backend holds for a token. */
    public static JsonObject userInfo(String token) {
        // Uses the tokenKey form field and unwraps the reply's "result" object.
        return new JsonParser().parse(post("/capi/getUserInfo", "tokenKey=" + token))
                .getAsJsonObject().getAsJsonObject("result");
    }

    /** Posts a form to the backend stand-in and returns the reply body. */
    public static String post(String path, String form) {
        return post(path, form, "application/x-www-form-urlencoded");
    }

    /** Runs the main looper until the condition holds; the app's requests answer on OkHttp's threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is 15 seconds of real time. It is checked only after the condition fails,
        // so the condition is always evaluated at least once, and fail ends the test with an
        // AssertionError.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // Running the posted main-looper tasks handles the callbacks that OkHttp's threads
            // posted; the 10 ms sleep gives those threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // Drains whatever was posted while the last check ran, so follow-up UI work is done when
        // waitFor returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until every request that the app has sent is answered and its answer handled. */
    public static void waitForReplies() {
        // Running plus queued calls reaching 0 means no request is in flight. A reply posted just
        // as the last call finished is still handled by waitFor's final idle.
        waitFor("the app's requests", () -> httpClient().getDispatcher().getRunningCallCount()
                + httpClient().getDispatcher().getQueuedCallCount() == 0);
    }

    /** Waits for a text, letting animations such as the rising balance run. */
    public static void waitForText(final View view, final String expected) {
        // The text in the failure message is read once, when this line runs, so on a timeout it
        // shows the text from before the wait, not the last one.
        waitFor(expected + " (shows " + text(view) + ")", () -> {
            // Each check moves the looper's clock 200 ms forward, so animations advance even
            // though little real time passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return text(view).equals(expected);
        });
    }

    /** The text that a TextView shows. */
    public static String text(View view) {
        // Any view that is not a TextView throws ClassCastException here.
        return ((TextView) view).getText().toString();
    }

    /** Waits for the next activity that the app starts and returns its intent. */
    public static Intent nextStartedActivity() {
        // A one-element array lets the lambda hand back the intent, since lambdas capture only
        // effectively final locals.
        final Intent[] started = new Intent[1];
        waitFor("a started activity", () -> {
            // The 600 ms clock advance lets delayed starts fire. getNextStartedActivity removes
            // the intent it returns, so each call yields a later activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started[0] != null;
        });
        return started[0];
    }

    /** Creates, starts and resumes the activity that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            // The class comes from the intent's component name; if T does not match, the caller
            // gets a ClassCastException. setup() drives the activity through create, start and
            // resume.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The intent that opens a project's detail screen (探店 or 严选). */
    public static Intent detail(Class<? extends Activity> screen, String projectId) {
        // The extra key is written exactly as the app's own detail intents use it; CardTest reads
        // the same key back from an intent the app started.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("prjectId", projectId);
    }

    /** Starts MainActivity and opens its My tab. */
    public static MainActivity openMyTab() {
        MainActivity main = launch(MainActivity.class);
        // tap() runs the looper, so the tab switch has completed when the activity is returned.
        tap(main.findViewById(R.id.rbo_my));
        return main;
    }

    /** The texts that the visible TextViews of a view tree show, joined by " | ". */
    public static String visibleTexts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add nothing, so the separator only ever stands between two texts. Views are
        // visited depth first, so visible texts "A" then "B" give "A | B".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Gives a user 斗点 as a paid recharge does: builds an order for the SPU and marks it paid. */
    public static void topUp(String token, String spuId) {
        // Sends a JSON body, not a form, with the SPU id and token spliced into the string.
        post("/api/buildOrder", "{\"itemId\":\"" + spuId + "\",\"itemType\":\"Service\",\"tokenKey\":\"" + token + "\"}",
                "application/json");
        // Marks paid whichever order the server made last, so this must follow the buildOrder post
        // with no other order built in between.
        SERVER.markOrderPaid(SERVER.lastOrderId());
    }

    /** Posts a body of the given content type to the backend stand-in and returns the reply body. */
    public static String post(String path, String body, String contentType) {
        try {
            // setDoOutput turns the request into a POST. Writing the body and then opening the
            // input stream sends it. An HTTP error status makes getInputStream throw, which
            // becomes an AssertionError.
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + SERVER.port() + path).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            // The "\A" delimiter makes the whole reply a single token; an empty reply returns "".
            try (Scanner reply = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return reply.hasNext() ? reply.next() : "";
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The framework dialog fragment that an activity shows under a tag, once its dialog is showing. */
    public static DialogFragment shownDialog(Activity activity, String tag) {
        final DialogFragment[] found = new DialogFragment[1];
        waitFor("dialog " + tag, () -> {
            // Only framework fragments are looked up, through getFragmentManager. The wait ends
            // once the fragment exists and its dialog is showing, not merely when it has been
            // added.
            found[0] = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
            return found[0] != null && found[0].getDialog() != null && found[0].getDialog().isShowing();
        });
        return found[0];
    }

    /**
     * Stands in for the WeChat app during one test: MyApp.api answers that WeChat is installed and
     * records every request that the app sends it.
     */
    public static List<BaseReq> captureWeChat() {
        // A copy-on-write list, so the test can read it while the app adds requests to it.
        final List<BaseReq> sent = new CopyOnWriteArrayList<>();
        MyApp.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                    }
                    // Every boolean method answers true, which covers the installed check and
                    // sendReq; int methods answer 0 and everything else null.
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? 0 : null;
                });
        return sent;
    }

    /**
     * The intent the WeChat app sends to an entry activity of the app with its answer: the answer's
     * bundle plus the extras that the SDK's handleIntent checks (token key, sender, checksum).
     */
    public static Intent weChatAnswer(Class<? extends Activity> entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        // toBundle writes the answer's fields into the bundle, and these become the intent's
        // extras.
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + ConstantsUtils.WX_APP_ID;
        // Content, version and sender are held in locals because the checksum below is computed
        // from exactly these three values, and they must equal the extras put beside it.
        int sdkVersion = 0x27000D00;
        String sender = "com.tencent.mm";
        return new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", sender)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, sender));
    }

    /**
     * Taps a view and runs the main looper: ButterKnife's DebouncingOnClickListener ignores every
     * tap until the re-enable it posts has run.
     */
    public static void tap(View view) {
        // Idling after the click runs the debounce re-enable that ButterKnife posted, so the next
        // tap is not ignored.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an activity's view as tap() does, after running the main looper, and checks that a click listener took it. */
    public static void click(Activity activity, int id) {
        // Idling first lets any pending re-enable run. performClick returns true only when a click
        // listener was called, so the assert fails on a view that has none.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A single shared instance, so contains() and remove() on the interceptor list find it by
     * identity. UnknownHostException is an IOException, so OkHttp reports each call as a failed
     * request.
     */
    private static final Interceptor NO_NETWORK = chain -> {
        throw new UnknownHostException("no network");
    };
    /**
     * Holds the active network from before offline() so online() can restore it. It is static and
     * never cleared, so it carries over between tests.
     */
    private static NetworkInfo network;

    /**
     * Takes the network away as on a phone without one: the device reports no active network and
     * every request of the app fails to connect, until online() or the end of the test.
     */
    public static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the device is already offline, the saved network is kept rather than overwritten with
        // null, so calling offline() twice still lets online() bring it back.
        network = cm.getActiveNetworkInfo() != null ? cm.getActiveNetworkInfo() : network;
        shadowOf(cm).setActiveNetworkInfo(null);
        // The check keeps the interceptor from being added twice, since remove() takes out only
        // one occurrence.
        if (!httpClient().interceptors().contains(NO_NETWORK)) {
            httpClient().interceptors().add(NO_NETWORK);
        }
    }

    /** Brings back the network that offline() took away. */
    public static void online() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
        httpClient().interceptors().remove(NO_NETWORK);
    }

    /**
     * The OkHttp client outlives a single test, so an interceptor left behind would keep the next
     * test offline.
     */
    @After
    public void reconnect() {
        httpClient().interceptors().remove(NO_NETWORK);
    }

    /**
     * Takes PersonInfoCompleteStatus out of the profile that the backend answers, as a server
     * that has no such status would.
     */
    public static final Interceptor PROFILE_WITHOUT_STATUS = chain -> {
        // The request always reaches the server; only replies whose URL contains getUserInfo are
        // rewritten.
        Response answer = chain.proceed(chain.request());
        if (!chain.request().urlString().contains("getUserInfo")) {
            return answer;
        }
        // string() consumes the body, so a new body with the same content type has to be built.
        // The regex takes out the status key with its object and a following comma, so
        // {"a":1,"PersonInfoCompleteStatus":{"x":1},"b":2} becomes {"a":1,"b":2}. The object must
        // not contain nested braces.
        String body = answer.body().string().replaceAll("\"PersonInfoCompleteStatus\":\\{[^}]*\\},?", "");
        return answer.newBuilder().body(ResponseBody.create(answer.body().contentType(), body)).build();
    };

    /** The app's OkHttp client, where a test puts its interceptors. */
    public static OkHttpClient httpClient() {
        // Reads the private mHttpClient of the object OkHttpHelper.getInstance() returns.
        // Interceptors added to it apply to every request made through that client.
        return ReflectionHelpers.getField(OkHttpHelper.getInstance(), "mHttpClient");
    }

    /** A list's row (a header counts as one) as the list's adapter makes and binds it. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        // Builds and binds a fresh holder rather than looking for one on screen, so any adapter
        // position works, off-screen rows included.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** A list row's title (item_strict_selection) without the icon (推荐, 最新) drawn before it. */
    public static String title(View row) {
        // Drops the no-break spaces and trims, so the title compares equal without the spacing
        // around the leading icon.
        return text(row.findViewById(R.id.tv_item_strict_selectionTitle)).replace("\u00a0", "").trim();
    }

    /**
     * Binds a list's first project (item_strict_selection) into a row, then into the same row, as
     * a recycled row is bound, a project without picture, name card or counts, and then one whose
     * card has a name but no logo: nothing of the first project may stay. Collected and purchased
     * projects come wrapped in Project_Info.
     */
    @SuppressWarnings("unchecked")
    public static void assertRowForgetsItsLastProject(RecyclerView list, RecyclerView.Adapter adapter, boolean wrapped) {
        // The adapter's own list, read by reflection; the loop appends to it, so the adapter grows
        // by one project per pass.
        List<Object> items = ReflectionHelpers.getField(adapter, "resultlist");
        // View type 0 is taken to be the project row layout.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        // Glide loads into a view once it knows its size, as a row on screen has it.
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        holder.itemView.layout(0, 0, 480, holder.itemView.getMeasuredHeight());
        ImageView picture = holder.itemView.findViewById(R.id.iv_item_strict_selectionBgImage);
        ImageView head = holder.itemView.findViewById(R.id.iv_item_strict_selectionHeadImage);
        TextView name = holder.itemView.findViewById(R.id.tv_item_strict_selectionName);
        TextView counts = holder.itemView.findViewById(R.id.tv_item_strict_selectionTvAgentShopNumber);
        TextView bought = holder.itemView.findViewById(R.id.tv_item_strict_selectionTvManyPayNumber);
        for (String bare : new String[]{"{\"id\":\"x1\",\"ProjectName\":\"无名片\",\"ExtendsPrototypes\":{}}",
                "{\"id\":\"x2\",\"ProjectName\":\"无头像\",\"NameCardInfo\":{\"ContactsTrueName\":\"某人\"}}"}) {
            // Each pass first binds the full first project again, so the row is fully filled
            // before the sparse project is bound over it.
            adapter.bindViewHolder(holder, 0);
            waitFor("the pictures", () -> picture.getDrawable() != null && head.getDrawable() != null);
            assertTrue(name.length() > 0 && counts.length() > 0 && bought.length() > 0);
            // Gson parses into the class of the existing first item, so the new entry has the
            // adapter's item type; when wrapped is true it sits under Project_Info.
            items.add(new Gson().fromJson(wrapped ? "{\"Project_Info\":" + bare + "}" : bare, items.get(0).getClass()));
            // Binds the entry just appended into the same holder, as a recycled row would be
            // bound.
            adapter.bindViewHolder(holder, items.size() - 1);
            // Only the second sample has a contact name; the first must leave the name empty.
            assertEquals(bare.contains("某人") ? "某人" : "", name.getText().toString());
            // Both pictures must be cleared to null and both counts to empty text. Passes run for
            // "x1", then "x2".
            assertEquals(Arrays.asList(null, null, "", ""), Arrays.asList(picture.getDrawable(), head.getDrawable(),
                    counts.getText().toString(), bought.getText().toString()));
        }
    }

    /**
     * Each test starts as a new process of the app would: Robolectric keeps static state across
     * the tests of a JVM, so ButterKnife's click debounce (left off by a test that ended before its
     * re-enable ran), Glide's singletons (tied to an earlier test's cache folder), the user kept
     * in ConstantsUtils and the chat's profile cache are reset.
     */
    @Before
    public void startAsANewProcess() {
        // Re-enables ButterKnife clicks, which a test may have left disabled.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Nulling Glide's singleton and the disk cache wrapper makes Glide build new ones for this
        // test's cache folder.
        ReflectionHelpers.setStaticField(Glide.class, "glide", null);
        ReflectionHelpers.setStaticField(DiskLruCacheWrapper.class, "wrapper", null);
        // USER_ID is not cleared here; signIn and storeToken set it.
        ConstantsUtils.userId = ConstantsUtils.USER_NAME = ConstantsUtils.USER_AVATAR = ConstantsUtils.USER_POST = "";
        ConstantsUtils.USER_PHONE = ConstantsUtils.USER_INVITE_CODE = "";
        // Clears the profile cache's users map in place.
        ReflectionHelpers.<Map<?, ?>>getField(LCIMProfileCache.getInstance(), "users").clear();
    }
}
