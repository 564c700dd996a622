package com.eltefen.enurthsadict;

import androidx.appcompat.app.AppCompatActivity;

public class ThesaurusActivity extends AppCompatActivity {
}
