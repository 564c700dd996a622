package com.eltefen.urdulgovdict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltefen.MainActivity;
import com.eltefen.urdulgovdict.database.WordDatabase;
import com.eltefen.urdulgovdict.model.WordResult;
import com.fsapps.english.urdu.dictionary.translator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Searches go to MockWebServer. A WordDatabase opened directly seeds and checks the favourites and
 * history that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class UrduBoardActivityTest {

    // Reached as http://dictionary.example/ through stubs/hosts.
    private final MockWebServer server = new MockWebServer();
    private WordDatabase database;

    @Before
    public void openDatabase() throws Exception {
        // Fixed port 80 so that an http URL without a port reaches this server.
        server.start(80);
        database = new WordDatabase(RuntimeEnvironment.getApplication());
        database.open();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private UrduBoardActivity openScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnUrduBoard).performClick();
        return Robolectric.buildActivity(UrduBoardActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static View row(UrduBoardActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.urgov_list);
        // measure(0, 0) is UNSPECIFIED both ways. The 1000x3000 layout fits every row these tests
        // use, and getChildAt returns null past the last row, which the assertNull checks rely on.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void searchShowsRowsThatShareSpeakAndFavourite() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"total_pages\":2,\"results\":["
                + "{\"word\":\"کتاب\",\"meaning\":\"<b>کتاب</b><br/><br/>اوراق کا مجموعہ\",\"page\":1021},"
                + "{\"word\":\"کتابت\",\"meaning\":\"خوش خط لکھائی\",\"page\":1022}]}"));
        String voice = "http://www.udb.gov.pk/voice/1021.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo());
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        UrduBoardActivity screen = openScreen();

        ((EditText) screen.findViewById(R.id.urgov_search)).setText("کتاب");
        screen.findViewById(R.id.urgov_btn_search).performClick();
        HttpUrl url = server.takeRequest().getRequestUrl();
        // query() returns the decoded query, hence the plain Urdu term. posi=0 and pn=1 ask for
        // the first page of start matches.
        assertEquals("/dev/result_json.php?search1=کتاب&search=start&posi=0&pn=1", url.encodedPath() + "?" + url.query());
        // The reply arrives off the main thread. This polls up to 100 x 50 ms (5 s) for the
        // adapter, idling the main looper so posted results are applied.
        for (int i = 0; i < 100 && ((RecyclerView) screen.findViewById(R.id.urgov_list)).getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View row = row(screen, 0);
        assertEquals("کتاب", text(row, R.id.word));
        // The meaning is rendered as HTML: <b> leaves no mark, and each <br/> becomes a newline.
        assertEquals("کتاب\n\nاوراق کا مجموعہ", text(row, R.id.description));
        assertEquals("کتابت", text(row(screen, 1), R.id.word));
        row.findViewById(R.id.en_dic_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals("کتاب\nکتاب\n\nاوراق کا مجموعہ\nMore https://links.example/dictionary",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        row.findViewById(R.id.en_dic_spk).performClick();
        // The shadow player only accepts data sources registered with addMediaInfo. The voice URL
        // is built from the row's page, 1021.
        assertEquals(DataSource.toDataSource(voice), players.get(players.size() - 1).getDataSource());
        row.findViewById(R.id.en_dic_fav).performClick();
        assertEquals("Added on favourites", ShadowToast.getTextOfLatestToast());

        WordResult favourite = database.getFavourites().get(0);
        // The favourite keeps the row's page, 1021, and the reply's total_pages, 2.
        assertEquals("کتاب 1021 2", favourite.getWord() + " " + favourite.getPageNumber() + " " + favourite.getTotalPages());
        // A search also records its term in history.
        assertEquals("کتاب", database.getHistory().get(0).getWord());
    }

    @Test
    public void resultStarsFollowTheStoredFavourites() throws Exception {
        // A stored favourite makes the matching result row show a filled star.
        database.insertWord(1021, "کتاب", "اوراق کا مجموعہ", 2, 1);
        server.enqueue(new MockResponse().setBody("{\"total_pages\":2,\"results\":["
                + "{\"word\":\"کتاب\",\"meaning\":\"اوراق کا مجموعہ\",\"page\":1021},"
                + "{\"word\":\"کتابت\",\"meaning\":\"خوش خط لکھائی\",\"page\":1022}]}"));
        UrduBoardActivity screen = openScreen();
        ((EditText) screen.findViewById(R.id.urgov_search)).setText("کتاب");
        screen.findViewById(R.id.urgov_btn_search).performClick();
        for (int i = 0; i < 100 && ((RecyclerView) screen.findViewById(R.id.urgov_list)).getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        ImageView stored = row(screen, 0).findViewById(R.id.en_dic_fav);
        ImageView other = row(screen, 1).findViewById(R.id.en_dic_fav);
        assertEquals(R.drawable.favorite_selected_2, shadowOf(stored.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.favorite, shadowOf(other.getDrawable()).getCreatedFromResId());
        stored.performClick();
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        // Tapping an unstarred row twice adds it and then removes it again.
        other.performClick();
        other.performClick();
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(0, database.getFavourites().size());
        stored.performClick();
        assertEquals("کتاب", database.getFavourites().get(0).getWord());
        assertEquals(1, database.getFavourites().size());
    }

    @Test
    public void favouritesToggleAndHistoryDeletesAndClears() {
        database.insertWord(1021, "کتاب", "اوراق کا مجموعہ", 1, 1);
        database.insertWord(640, "چاند", "رات کا سیارہ", 1, 1);
        database.insertHistory(905, "سورج");
        database.insertHistory(320, "پانی");
        UrduBoardActivity screen = openScreen();

        screen.findViewById(R.id.urgov_btn_favourites).performClick();
        // Favourites list newest first: چاند was inserted after کتاب.
        assertEquals("چاند", text(row(screen, 0), R.id.word));
        // Unstarring in the favourites view drops the row at once.
        row(screen, 0).findViewById(R.id.en_dic_fav).performClick();
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertEquals("کتاب", text(row(screen, 0), R.id.word));
        assertNull(row(screen, 1));

        screen.findViewById(R.id.urgov_btn_history).performClick();
        assertEquals("پانی", text(row(screen, 0), R.id.tv_word));
        // A long press deletes a history row; history is also newest first.
        row(screen, 0).performLongClick();
        assertEquals("سورج", text(row(screen, 0), R.id.tv_word));
        // Clearing empties history only; the favourite count is checked just below.
        screen.findViewById(R.id.urgov_btn_clear).performClick();
        assertNull(row(screen, 0));
        assertEquals(1, database.getFavourites().size());
    }

    @Test
    public void historyShowsAWordOnceAndClearingKeepsFavourites() {
        database.insertHistory(1021, "کتاب");
        // A repeated word is stored once in history.
        database.insertHistory(1021, "کتاب");
        database.insertWord(1021, "کتاب", "اوراق کا مجموعہ", 1, 1);
        assertEquals(1, database.getHistory().size());

        // deleteWord clears the word's history entry but leaves its favourite, as the last
        // assertion shows.
        database.deleteWord("کتاب");
        assertEquals(0, database.getHistory().size());
        database.insertHistory(640, "چاند");
        database.clearHistory();
        assertEquals(0, database.getHistory().size());
        assertEquals("کتاب", database.getFavourites().get(0).getWord());
    }
}
