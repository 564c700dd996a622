package com.eltefen.engtoengdic;

import androidx.appcompat.app.AppCompatActivity;

public class EnglishDictionaryActivity extends AppCompatActivity {
}
