/*
 * One activity serves three levels, chosen by the intent extras. With no extras it shows the learn
 * categories, and tapping position p starts a new instance with "list" = p. That shows one fixed
 * WordLists list, and tapping an item starts an instance with "topic" set to the item's English
 * title. A topic page reads its words from WordDatabase and has no click handler.
 */
package com.eltefen.learnenglish;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltefen.learnenglish.database.WordDatabase;
import com.eltefen.learnenglish.model.VocabularyItem;
import com.eltefen.learnenglish.model.WordLists;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.ArrayList;

/**
 * The learn menu; started again with "list" it shows that menu entry's topics, with "topic" that
 * topic's words.
 */
public class LearnActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learn_activity);
        String topic = getIntent().getStringExtra("topic");
        // The default of -1 marks the top menu, and the click handler relies on it.
        int list = getIntent().getIntExtra("list", -1);
        ArrayList<VocabularyItem> items;
        if (topic != null) {
            WordDatabase database = new WordDatabase(this);
            database.open();
            items = database.getWordsByCategory(topic);
            // If no words have the title as their category, the same text is tried as a
            // sub-category.
            if (items.isEmpty()) {
                items = database.getWordsBySubCategory(topic);
            }
            // The database is open only for these reads and is closed before any view is built.
            database.close();
        } else if (list == 0) {
            items = WordLists.getTopics();
        } else if (list == 1) {
            items = WordLists.getFunctionalPhrases();
        } else if (list == 2) {
            items = WordLists.getConversationTopics();
        } else if (list == 3) {
            items = WordLists.getWordTypes();
        } else if (list == 4) {
            items = WordLists.getTenseEntries();
        } else {
            // Any other list value, -1 included, shows the top menu.
            items = WordLists.getLearnCategories();
        }
        ListView listView = findViewById(R.id.learnList);
        listView.setAdapter(new VocabularyAdapter(this, items));
        if (topic == null) {
            // The listener is attached only on menu and list pages; topic pages are the last
            // level.
            listView.setOnItemClickListener((parent, view, position, id) -> {
                Intent next = new Intent(this, LearnActivity.class);
                // On the menu, the tapped position becomes the list number. The menu's order must
                // therefore match the 0 to 4 branches above; for example, position 2 opens the
                // conversation topics.
                if (list < 0) {
                    next.putExtra("list", position);
                } else {
                    // The English title is the key for both the category and the sub-category
                    // lookup.
                    next.putExtra("topic", ((VocabularyItem) parent.getItemAtPosition(position)).getEnglish());
                }
                startActivity(next);
            });
        }
    }
}
