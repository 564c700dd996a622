package com.eltefen.enurdiconline;

import androidx.appcompat.app.AppCompatActivity;

public class OnlineDictionaryActivity extends AppCompatActivity {
}
