package com.eltefen.abbrivatsdict;

import androidx.appcompat.app.AppCompatActivity;

public class AbbreviationActivity extends AppCompatActivity {
}
