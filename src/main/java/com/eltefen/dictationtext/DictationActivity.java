package com.eltefen.dictationtext;

import androidx.appcompat.app.AppCompatActivity;

public class DictationActivity extends AppCompatActivity {
}
