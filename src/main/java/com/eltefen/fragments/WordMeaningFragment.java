package com.eltefen.fragments;

import androidx.fragment.app.Fragment;

/**
 * A word page of the main dictionary.
 */
public class WordMeaningFragment extends Fragment {
}
