// Stand-in for appupdate's UpdateDialogActivity (com.azhon.appupdate, not served by Maven Central): the library's own update
// screen. The app shows its own update popup and starts none of this one; only its open transition is set.
package com.azhon.appupdate.view;

import androidx.appcompat.app.AppCompatActivity;

public class UpdateDialogActivity extends AppCompatActivity {
}
