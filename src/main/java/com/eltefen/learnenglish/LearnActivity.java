package com.eltefen.learnenglish;

import androidx.appcompat.app.AppCompatActivity;

public class LearnActivity extends AppCompatActivity {
}
