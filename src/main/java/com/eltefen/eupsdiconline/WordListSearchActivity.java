package com.eltefen.eupsdiconline;

import androidx.appcompat.app.AppCompatActivity;

public class WordListSearchActivity extends AppCompatActivity {
}
