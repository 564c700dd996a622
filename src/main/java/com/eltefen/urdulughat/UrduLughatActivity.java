package com.eltefen.urdulughat;

import androidx.appcompat.app.AppCompatActivity;

public class UrduLughatActivity extends AppCompatActivity {
}
