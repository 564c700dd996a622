package com.eltefen.translatoroff;

import androidx.appcompat.app.AppCompatActivity;

public class TranslatorActivity extends AppCompatActivity {
}
