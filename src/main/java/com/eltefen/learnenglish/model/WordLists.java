/*
 * Builds fixed, hard-coded lists of VocabularyItem entries without touching the database. Each
 * static method creates a fresh ArrayList on every call and fills it in a fixed order, so callers
 * get independent lists and no state is shared between calls. Most lists use a three-string
 * constructor, while getLearnCategories uses one that takes a drawable resource id first.
 * Non-Latin text is written as Unicode escapes, so the source itself stays ASCII.
 */
package com.eltefen.learnenglish.model;

import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.ArrayList;

/**
 * Has no fields, and every method is static, so no instance is needed to call them.
 */
public class WordLists {
    /**
     * Returns ten entries, each built from three strings: a plain English title first, then two
     * escaped strings. Calling it twice yields two distinct lists with distinct item objects, so
     * changing one does not affect the other.
     */
    public static ArrayList<VocabularyItem> getConversationTopics() {
        ArrayList<VocabularyItem> list = new ArrayList<>();
        list.add(new VocabularyItem("Greetings", "\u06af\u0631\u06cc\u0679\u06cc\u0646\u06af\u0633", "\u0633\u064e\u0644\u0627\u0645 \u0648 \u0622\u062f\u0627\u0628"));
        list.add(new VocabularyItem("Asking for Help and Directions", "\u0627\u0633\u06a9\u06cc\u0646\u06af \u0641\u0648\u0631 \u06c1\u06cc\u0644\u067e \u0627\u06cc\u0646\u0688 \u0688\u0627\u0626\u0631\u06cc\u06a9\u0634\u0646\u0632", "\u0645\u062f\u062f \u0627\u0648\u0631 \u06c1\u062f\u0627\u06cc\u0627\u062a \u06a9\u06d2 \u0644\u0626\u06d2 \u067e\u0648\u0686\u06be\u0646\u0627"));
        list.add(new VocabularyItem("How to Introduce Yourself", "\u06c1\u0627\u0626\u0648 \u0679\u0648 \u0627\u0646\u0679\u0631\u0688\u06cc\u0648\u0632 \u06cc\u0648\u0631\u0633\u0644\u0641", "\u06a9\u06cc\u0633\u06d2\u0627\u067e\u0646\u06d2 \u0622\u067e \u06a9\u0648 \u0645\u062a\u0639\u0627\u0631\u0641 \u06a9\u0631\u0648\u0627\u0626\u06cc\u06ba"));
        list.add(new VocabularyItem("Solving a Misunderstanding", "\u0633\u0644\u0648\u0646\u06af \u0622\u0645\u0633 \u0627\u0646\u0688\u0631\u0633\u0679\u06cc\u0646\u0688\u0646\u06af", "\u063a\u0644\u0637 \u0641\u06c1\u0645\u06cc \u062f\u0648\u0631 \u06a9\u0631\u0646\u0627"));
        list.add(new VocabularyItem("At Restaurant", "\u0627\u06cc\u0679 \u0631\u06cc\u0633\u0679\u0648\u0631\u0646\u0679", "\u0631\u06cc\u0633\u062a\u0648\u0631\u0627\u06ba \u0645\u06cc\u06ba"));
        list.add(new VocabularyItem("At the airport", "\u0627\u06cc\u0679 \u062f\u0627 \u0627\u06cc\u0631\u067e\u0648\u0631\u0679", "\u06c1\u0648\u0627\u0626\u06cc \u0627\u0688\u06d2 \u067e\u0631"));
        list.add(new VocabularyItem("At the bank", "\u0627\u06cc\u0679 \u062f\u0627 \u0628\u06cc\u0646\u06a9", "\u0628\u06cc\u0646\u06a9 \u0645\u06cc\u06ba"));
        list.add(new VocabularyItem("Accommodation", "\u0627\u06a9\u0648\u0645\u0648\u0688\u06cc\u0634\u0646", "\u0631\u06c1\u0627\u0626\u0634"));
        list.add(new VocabularyItem("At Hospital", "\u0627\u06cc\u0679 \u06c1\u0633\u067e\u06cc\u0679\u0644", "\u06c1\u0633\u067e\u062a\u0627\u0644 \u0645\u06cc\u06ba"));
        list.add(new VocabularyItem("At Shop", "\u0627\u06cc\u0679 \u0634\u0627\u067e", "\u062f\u06a9\u0627\u0646 \u067e\u0631"));

        // The list keeps insertion order: "Greetings" is index 0 and "At Shop" is index 9, and
        // adding a line in the middle shifts every later index by one.
        return list;
    }

    /**
     * Returns eight entries whose second argument is always the empty string, unlike the topic
     * lists, so that field holds "" rather than null for these items.
     */
    public static ArrayList<VocabularyItem> getWordTypes() {
        ArrayList<VocabularyItem> list = new ArrayList<>();
        // Order runs from Verb at index 0 to Interjection at index 7; the "" in the middle slot
        // lets each entry use the same three-string constructor with only an English word and one
        // escaped string.
        list.add(new VocabularyItem("Verb", "", "\u0641\u0639\u0644"));
        list.add(new VocabularyItem("Noun", "", "\u0627\u0633\u0645"));
        list.add(new VocabularyItem("Adjective", "", "\u0627\u0633\u0645 \u0635\u0641\u062a"));
        list.add(new VocabularyItem("Adverb", "", "\u0641\u0639\u0644 \u0645\u062a\u0639\u0644\u0642"));
        list.add(new VocabularyItem("Pronoun", "", "\u0627\u0633\u0645 \u0636\u0645\u06cc\u0631"));
        list.add(new VocabularyItem("Preposition", "", "\u062d\u0631\u0641 \u0631\u0628\u0637"));
        list.add(new VocabularyItem("Conjunction", "", "\u0633\u0644\u0633\u0644\u06d2"));
        list.add(new VocabularyItem("Interjection", "", "\u062d\u0631\u0641 \u0646\u062f\u0627"));

        return list;

    }
    /**
     * Uses a different VocabularyItem constructor whose first argument is an int drawable resource
     * id, followed by the English label and an escaped string, and produces five entries.
     */
    public static ArrayList<VocabularyItem> getLearnCategories() {
        ArrayList<VocabularyItem> list = new ArrayList<>();
        // The R.drawable constants come from the generated resource class imported above, so
        // renaming or deleting one of these drawables stops this class from compiling rather than
        // failing at run time.
        list.add(new VocabularyItem(R.drawable.ic_learn_vocabulary,"Vocabulary" ,"\u0630\u062e\u06cc\u0631\u06c1 \u0627\u0644\u0641\u0627\u0638"));
        list.add(new VocabularyItem(R.drawable.ic_learn_phrase,"Phrases","\u062c\u0645\u0644\u06d2"));
        list.add(new VocabularyItem(R.drawable.ic_learn_conversation,"Conversations" ,"\u0645\u06a9\u0627\u0644\u0645\u06d2"));
        list.add(new VocabularyItem(R.drawable.ic_learn_gram, "Grammar","\u06af\u0631\u06cc\u0645\u0631"));
        list.add(new VocabularyItem(R.drawable.ic_learn_tens, "Tenses","\u0641\u0639\u0644 \u06a9\u06cc \u06af\u0631\u062f\u0627\u0646"));

        return list;
    }

    /**
     * Returns seven entries built like the topic lists, with a plain English title followed by two
     * escaped strings. "Functional Word & Phrases" is an ordinary element at index 0, not a
     * separate header object.
     */
    public static ArrayList<VocabularyItem> getFunctionalPhrases() {
        ArrayList<VocabularyItem> list = new ArrayList<>();
        list.add(new VocabularyItem("Functional Word & Phrases", "\u0641\u0646\u06a9\u0634\u0646\u0644 \u0648\u0648\u0631\u0688 \u0627\u06cc\u0646\u0688 \u0641\u0631\u06cc\u0633\u06cc\u0633", "\u0645\u0648\u0642\u0639 \u0645\u062d\u0644 \u06a9\u06cc \u0645\u0646\u0627\u0633\u0628\u062a \u0633\u06d2 \u0627\u0644\u0641\u0627\u0638 \u0627\u0648\u0631 \u0641\u0642\u0631\u0627\u062a"));
        list.add(new VocabularyItem("Party or Feast", "\u067e\u0627\u0631\u0679\u06cc \u0627\u0648\u0631 \u0641\u06cc\u0633\u0679", "\u067e\u0627\u0631\u0679\u06cc \u06cc\u0627 \u0636\u06cc\u0627\u0641\u062a"));
        list.add(new VocabularyItem("While Meeting And Leaving Someone", "\u0648\u0627\u0626\u0644 \u0645\u06cc\u0679\u0646\u06af \u0627\u06cc\u0646\u0688 \u0644\u06cc\u0648\u0646\u06af \u0633\u0645 \u0648\u0646", "\u0645\u0644\u0627\u0642\u0627\u062a \u0627\u0648\u0631 \u06a9\u0633\u06cc \u06a9\u06d2 \u062c\u0627\u062a\u06d2 \u0648\u0642\u062a"));
        list.add(new VocabularyItem("Say Thanks", "\u0633\u06d2 \u062a\u06be\u06cc\u0646\u06a9\u0633", "\u0634\u06a9\u0631\u06cc\u06c1 \u06a9\u06c1\u0646\u0627"));
        list.add(new VocabularyItem("Wish Someone Something", "\u0648\u0634 \u0633\u0645 \u0648\u0646 \u0633\u0645\u062a\u06be\u0646\u06af", "\u0646\u06cc\u06a9 \u062e\u0648\u0627\u06c1\u0634\u0627\u062a \u06a9\u0627 \u0627\u0638\u06c1\u0627\u0631 \u06a9\u0631\u0646\u0627"));
        list.add(new VocabularyItem("Art of saying No to the people", "\u0622\u0631\u0679 \u0622\u0641 \u0633\u06cc\u0626\u0646\u06af \u0646\u0648 \u0679\u0648 \u062f\u0627 \u067e\u06cc\u067e\u0644", "\u0644\u0648\u06af\u0648\u06ba \u06a9\u0648 \u0627\u0646\u06a9\u0627\u0631 \u06a9\u0631\u0646\u06d2 \u06a9\u0627 \u0641\u0646"));
        // Punctuation such as the question mark stays part of the English title string, and
        // nothing here trims or normalizes it.
        list.add(new VocabularyItem("How to request someone?", "\u06c1\u0627 \u0626\u0648 \u0679\u0648 \u0631\u06cc\u06a9\u0648\u06cc\u0633\u0679 \u0633\u0645 \u0648\u0646", "\u06a9\u06cc\u0633\u06d2\u06a9\u0633\u06cc \u0633\u06d2 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u06a9\u0631\u06cc\u06ba"));

        return list;
    }

    /**
     * Returns twelve entries, each with "" as the second argument, arranged as three time blocks
     * of four.
     */
    public static ArrayList<VocabularyItem> getTenseEntries() {
        ArrayList<VocabularyItem> list = new ArrayList<>();
        // Within each block the order is indefinite, continuous, perfect, perfect continuous, so
        // an entry's index is 4 × block + aspect, with block 0 present, 1 past and 2 future. For
        // example, past perfect is 4 × 1 + 2 = 6 and future continuous is 4 × 2 + 1 = 9.
        list.add(new VocabularyItem("Present indefinite tense", "", "\u0641\u0639\u0644 \u062d\u0627\u0644 \u0645\u0637\u0644\u0642"));
        list.add(new VocabularyItem("Present continuous tense", "", "\u0641\u0639\u0644 \u062d\u0627\u0644 \u062c\u0627\u0631\u06cc"));
        list.add(new VocabularyItem("Present perfect tense", "", "\u0641\u0639\u0644 \u062d\u0627\u0644 \u0645\u06a9\u0645\u0644"));
        list.add(new VocabularyItem("Present perfect continuous tense", "", "\u0641\u0639\u0644 \u062d\u0627\u0644 \u0645\u06a9\u0645\u0644 \u062c\u0627\u0631\u06cc"));

        // The blank lines between blocks are only visual; the list is flat, so past indefinite
        // simply follows present perfect continuous at index 4.
        list.add(new VocabularyItem("Past indefinite tense", "", "\u0641\u0639\u0644 \u0645\u0627\u0636\u06cc \u0645\u0637\u0644\u0642"));
        list.add(new VocabularyItem("Past continuous tense", "", "\u0641\u0639\u0644 \u0645\u0627\u0636\u06cc \u062c\u0627\u0631\u06cc"));
        list.add(new VocabularyItem("Past perfect tense", "", "\u0641\u0639\u0644 \u0645\u0627\u0636\u06cc \u0645\u0643\u0645\u0644"));
        list.add(new VocabularyItem("Past perfect continuous tense", "", "\u0645\u0627\u0636\u06cc \u0645\u06a9\u0645\u0644 \u062c\u0627\u0631\u06cc"));

        // The future block starts at index 8, and adding or removing any earlier entry breaks the
        // 4 × block + aspect layout for everything after it.
        list.add(new VocabularyItem("Future indefinite tense", "", "\u0641\u0639\u0644 \u0645\u0633\u0642\u0628\u0644 \u0645\u0637\u0644\u0642"));
        list.add(new VocabularyItem("Future continuous tense", "", "\u0641\u0639\u0644 \u0645\u0633\u062a\u0642\u0628\u0644 \u062c\u0627\u0631\u06cc"));
        list.add(new VocabularyItem("Future perfect tense", "", "\u0641\u0639\u0644 \u0645\u0633\u0642\u0628\u0644 \u0645\u0643\u0645\u0644"));
        list.add(new VocabularyItem("Future perfect continuous tense", "", "\u0641\u0639\u0644 \u0645\u0633\u0642\u0628\u0644 \u0645\u0643\u0645\u0644  \u062c\u0627\u0631\u06cc"));

        return list;
    }

    /**
     * Returns thirty-three entries in one flat list, each with a plain English title and two
     * escaped strings. The source groups them into runs of 12, 15 and 6 separated by blank lines,
     * but the returned list carries no grouping.
     */
    public static ArrayList<VocabularyItem> getTopics() {
        ArrayList<VocabularyItem> list = new ArrayList<>();
        // The first run covers indexes 0 to 11, from "Family Members" to "Legal English".
        list.add(new VocabularyItem("Family Members", "\u0641\u06cc\u0645\u0644\u06cc \u0645\u0645\u0628\u0631\u0632", "\u062e\u0627\u0646\u062f\u0627\u0646 \u06a9\u06d2 \u0627\u0641\u0631\u0627\u062f"));
        list.add(new VocabularyItem("Emotions", "\u0627\u06cc\u0645\u0648\u0634\u0646\u0632", "\u062c\u0630\u0628\u0627\u062a"));
        // The second argument contains a literal '/' between two escaped words, so code that
        // splits or matches on that string sees the slash as an ordinary character.
        list.add(new VocabularyItem("Occupations", "\u0622\u06a9\u06cc\u0648\u067e\u06cc\u0634\u0646\u0632/\u067e\u0631\u0648\u0641\u06cc\u0634\u0646\u0632", "\u0645\u0634\u063a\u0644\u06d2 / \u067e\u06cc\u0634\u06d2"));
        list.add(new VocabularyItem("Body parts", "\u0628\u0627\u0688\u06cc \u067e\u0627\u0631\u0679\u0633", "\u062c\u0633\u0645 \u06a9\u06d2 \u062d\u0635\u06d2"));
        list.add(new VocabularyItem("Health", "\u06c1\u06cc\u0644\u062a\u06be", "\u0635\u062d\u062a"));
        list.add(new VocabularyItem("Weather", "\u0648\u06cc\u062f\u0631", "\u0645\u0648\u0633\u0645"));
        list.add(new VocabularyItem("Economics", "\u0627\u06a9\u0646\u0627\u0645\u06a9\u0633", "\u0627\u0642\u062a\u0635\u0627\u062f\u06cc\u0627\u062a"));
        list.add(new VocabularyItem("Time adverb", "\u0679\u0627\u0626\u0645 \u0627\u06cc\u0688\u0648\u0631\u0628", "\u0648\u0642\u062a \u0645\u062a\u0639\u0644\u0642 \u0627\u0641\u0639\u0627\u0644"));
        list.add(new VocabularyItem("Periods of time", "\u067e\u06cc\u0631\u06cc\u0688\u0632\u0622\u0648\u0641 \u0679\u0627\u0626\u0645", "\u0648\u0642\u062a \u06a9\u06cc \u0645\u062f\u062a"));
        list.add(new VocabularyItem("Personality types", "\u067e\u0631\u0633\u0646\u06cc\u0644\u0679\u06cc \u0679\u0627\u0626\u067e\u0633", "\u0634\u062e\u0635\u06cc\u062a \u06a9\u06cc \u0627\u0642\u0633\u0627\u0645"));
        list.add(new VocabularyItem("Employment", "\u0627\u06cc\u0645\u067e\u0644\u0627\u0626\u0645\u0646\u0679", "\u0631\u0648\u0632\u06af\u0627\u0631"));
        list.add(new VocabularyItem("Legal English", "\u0644\u06cc\u06af\u0644 \u0627\u0646\u06af\u0644\u0634", "\u0642\u0627\u0646\u0648\u0646\u06cc \u0627\u0646\u06af\u0631\u06cc\u0632\u06cc"));

        // The second run covers indexes 12 to 26, from "Fruit" to "Musical Instruments".
        list.add(new VocabularyItem("Fruit", "\u0641\u0631\u0648\u0679", "\u067e\u06be\u0644"));
        list.add(new VocabularyItem("Vegetables", "\u0648\u06cc\u062c\u06cc\u0679\u06cc\u0628\u0644\u0633", "\u0633\u0628\u0632\u06cc\u0627\u06ba"));
        list.add(new VocabularyItem("Food", "\u0641\u0648\u0688", "\u063a\u0630\u0627"));
        list.add(new VocabularyItem("House Holds", "\u06c1\u0627\u0624\u0633 \u06c1\u0648\u0644\u0688\u0633", "\u0645\u062a\u0639\u0644\u0642 \u0628\u06c1 \u062e\u0627\u0646\u06c1 \u062f\u0627\u0631\u06cc"));
        list.add(new VocabularyItem("Colors", "\u06a9\u0644\u0631\u0632", "\u0631\u0646\u06af"));
        list.add(new VocabularyItem("Animals", "\u0627\u06cc\u0646\u06cc\u0645\u0644\u0632", "\u062c\u0627\u0646\u0648\u0631"));
        list.add(new VocabularyItem("Birds", "\u0628\u0631\u0688\u0632", "\u067e\u0631\u0646\u062f\u06d2"));
        list.add(new VocabularyItem("Clothing", "\u06a9\u0644\u0648\u062a\u06be\u0646\u06af", "\u06a9\u067e\u0691\u06d2"));
        list.add(new VocabularyItem("Vehicles", "\u0648\u06c1\u06cc\u06a9\u0644\u0632", "\u0633\u0648\u0627\u0631\u06cc"));
        list.add(new VocabularyItem("Common Materials", "\u06a9\u0627\u0645\u0646 \u0645\u06cc\u0679\u06cc\u0631\u06cc\u0644\u0632", "\u0639\u0627\u0645 \u0645\u0648\u0627\u062f"));
        list.add(new VocabularyItem("Flowers", "\u0641\u0644\u0627\u0648\u0631\u0632", "\u067e\u06be\u0648\u0644"));
        list.add(new VocabularyItem("Common shapes", "\u06a9\u0627\u0645\u0646 \u0634\u06cc\u067e\u0632", "\u0639\u0627\u0645 \u0634\u06a9\u0644\u06cc\u06ba"));
        list.add(new VocabularyItem("Common personal items", "\u06a9\u0627\u0645\u0646 \u067e\u0631\u0633\u0646\u0644 \u0622\u0626\u0679\u0645\u0632", "\u0639\u0627\u0645 \u0630\u0627\u062a\u06cc \u0627\u0634\u06cc\u0627\u0621"));
        list.add(new VocabularyItem("Ornaments and Jewels", "\u0622\u0631\u0646\u0645\u0646\u0679\u0633 \u0627\u06cc\u0646\u0688 \u062c\u06cc\u0648\u0644\u0633", "\u0632\u06cc\u0648\u0631\u0627\u062a \u0648\u06af\u06c1\u0646\u06d2"));
        list.add(new VocabularyItem("Musical Instruments", "\u0645\u06cc\u0648\u0632\u06cc\u06a9\u0644 \u0627\u0646\u0633\u0679\u0631\u0648\u0645\u0646\u0679\u0633", "\u0645\u0648\u0633\u06cc\u0642\u06cc \u06a9\u06d2 \u0622\u0644\u0627\u062a"));

        // The third run covers indexes 27 to 32, from "Minerals" to "Insects and Reptiles", so an
        // appended entry would get index 33.
        list.add(new VocabularyItem("Minerals", "\u0645\u0646\u0631\u0644\u0632", "\u0645\u0639\u062f\u0646\u06cc\u0627\u062a"));
        list.add(new VocabularyItem("Ailments", "\u0627\u06cc\u0644\u0645\u0646\u0679\u0633", "\u0628\u06cc\u0645\u0627\u0631\u06cc\u0627\u06ba"));
        list.add(new VocabularyItem("Warfare Weapons", "\u0648\u0627\u0631\u0641\u06cc\u0631 \u0648\u06cc\u067e\u0646\u0632", "\u062c\u0646\u06af\u06cc \u0633\u0627\u0645\u0627\u0646"));
        list.add(new VocabularyItem("Business & Banking", "\u0628\u0632\u0646\u0633 \u0627\u0648\u0631 \u0628\u0646\u06a9\u0646\u06af", "\u0628\u0632\u0646\u0633 \u0627\u06cc\u0646\u0688 \u0628\u0646\u06a9\u0646\u06af"));
        list.add(new VocabularyItem("Tools", "\u0679\u0648\u0644\u0632", "\u0627\u0648\u0632\u0627\u0631"));
        list.add(new VocabularyItem("Insects and Reptiles", "\u0627\u0646\u0633\u06cc\u06a9\u0679\u0633 \u0627\u06cc\u0646\u0688 \u0631\u06cc\u067e\u0679\u0627\u0626\u0644\u0632", "\u06a9\u06cc\u0691\u06d2 \u0627\u0648\u0631\u0631\u06cc\u0646\u06af\u0646\u06d2\u0648\u0627\u0644\u06d2\u062c\u0627\u0646\u0648\u0631"));

        // Returns the newly built list; nothing caches it, so each call repeats all thirty-three
        // item allocations.
        return list;
    }
}
