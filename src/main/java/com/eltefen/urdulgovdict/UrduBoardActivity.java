package com.eltefen.urdulgovdict;

import androidx.appcompat.app.AppCompatActivity;

public class UrduBoardActivity extends AppCompatActivity {
}
