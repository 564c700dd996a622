/*
 * Tests the online dictionary screen against a MockWebServer on port 80. The search button sends
 * the typed word as a request, the server answers with queued XML or an error status, and the
 * screen fills eo_list with one two-line row per word or shows a toast. The search helper polls
 * until rows or a toast appear, then each test checks the request the server recorded, the rows or
 * the toast text.
 */
package com.eltefen.enurdiconline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltefen.MainActivity;
import com.fsapps.english.urdu.dictionary.translator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class OnlineDictionaryActivityTest {

    // Reached as http://dictionary.example/ through stubs/hosts.
    private final MockWebServer server = new MockWebServer();
    /**
     * Rebuilt before each test from the intent MainActivity starts.
     */
    private OnlineDictionaryActivity screen;
    private ListView list;

    @Before
    public void openScreen() throws Exception {
        // The server must be listening before any search is made, and is shut down after each test
        // so the next test can bind port 80 again.
        server.start(80);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnOnlineDictionary).performClick();
        screen = Robolectric.buildActivity(OnlineDictionaryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        list = screen.findViewById(R.id.eo_list);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Waits up to 100 rounds of 50 ms, about 5 s: sleeping lets work off the main looper progress
     * and idle() runs whatever it posted back. The loop stops as soon as rows appear or any toast
     * exists, so a toast left from an earlier search would end the wait at once.
     */
    private void search(String word) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.eo_search)).setText(word);
        screen.findViewById(R.id.eo_btn_search).performClick();
        for (int i = 0; i < 100 && list.getCount() == 0 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds a fresh row from the adapter and joins its two standard text views with " | ", so
     * "apple" over "سیب" becomes "apple | سیب".
     */
    private String row(int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(android.R.id.text1)).getText() + " | " + ((TextView) row.findViewById(android.R.id.text2)).getText();
    }

    @Test
    public void searchListsEnglishAndUrduOfEachWord() throws Exception {
        server.enqueue(new MockResponse().setBody("<words><word wid=\"7\"><en>apple</en><ur>سیب</ur></word>"
                + "<word wid=\"9\"><en>apply</en><ur>لاگو کرنا</ur></word></words>"));
        search("app");

        // takeRequest returns the first recorded request; the word travels as the SearchQuery
        // parameter of SearchApp.php.
        HttpUrl url = server.takeRequest().getRequestUrl();
        assertEquals("/SearchApp.php", url.encodedPath());
        assertEquals("app", url.queryParameter("SearchQuery"));
        assertEquals(2, list.getCount());
        assertEquals("apple | سیب", row(0));
        assertEquals("apply | لاگو کرنا", row(1));
    }

    @Test
    public void withoutNetworkSaysSoAndSendsNothing() throws Exception {
        // Marks every network the connectivity service reports as disconnected, so the screen's
        // connectivity check fails before any request is built.
        for (NetworkInfo info : ((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo())
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        search("apple");

        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // The server recorded no request at all, so the check happens before sending.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void replyWithoutWordsOrAnErrorShowsNoRows() throws Exception {
        // A reply whose words element is empty gives a toast and no rows.
        server.enqueue(new MockResponse().setBody("<words></words>"));
        search("zebra");
        assertEquals("No words found", ShadowToast.getTextOfLatestToast());

        // Needed because the wait loop stops on any toast; without the reset the second search
        // would return before its reply arrived.
        ShadowToast.reset();
        server.enqueue(new MockResponse().setResponseCode(500));
        search("zebra");
        // A 500 status gets its own message, distinct from the empty-reply one, and still adds no
        // rows.
        assertEquals("Could not reach the dictionary", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getCount());
    }
}
