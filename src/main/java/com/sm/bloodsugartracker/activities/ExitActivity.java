/*
 * A full-screen exit confirmation. onCreate removes the title bar, sets the layout, sizes the
 * window to fill the screen, binds views by hand, turns on animated layout changes for the root,
 * and labels the two buttons with text plus an emoji. "No" and the back key close only this
 * screen, while "Yes" closes every activity in the task through finishAffinity. onResume centres
 * the button row each time the screen resumes.
 */
package com.sm.bloodsugartracker.activities;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.sm.bloodsugartracker.R;

public class ExitActivity extends AppCompatActivity {
    RelativeLayout contentLayout;
    RelativeLayout rootLayout;
    LinearLayout buttonLayout;
    AppCompatTextView yesButton;
    AppCompatTextView noButton;

    /**
     * Both values are Unicode code points above 0xFFFF. In Java such a code point needs two chars,
     * and codePointToString handles that.
     */
    int yesEmoji = 0x1F61E;
    int noEmoji = 0x1F60A;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is added, so it comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exit);

        // Makes the window fill the screen whatever size the theme would otherwise give it.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        bindViews();

        // getLayoutTransition returns null unless the root layout declares animated layout
        // changes, so the layout must provide one for this line to work. CHANGING animates size
        // and position changes inside the root.
        rootLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        yesButton.setText(" Yes "+codePointToString(yesEmoji));
        noButton.setText(" No "+codePointToString(noEmoji));
    }

    private void bindViews() {
        yesButton = findViewById(R.id.btnYes);
        noButton = findViewById(R.id.btnNo);

        contentLayout = findViewById(R.id.rlContent);
        rootLayout = findViewById(R.id.rlExitActivityRoot);
        buttonLayout = findViewById(R.id.llExitButtonLayout);

        noButton.setOnClickListener(view -> finish());
        yesButton.setOnClickListener(view -> finishAffinity());
    }

    @Override
    protected void onResume() {
        // Replaces the button row's params with full width, wrapped height and centring in the
        // parent. Because this runs on every resume, the row is re-centred each time the screen
        // comes back.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        buttonLayout.setLayoutParams(params);
        super.onResume();
    }

    public String codePointToString(int codePoint) {
        // Character.toChars returns one char for a code point up to 0xFFFF and a surrogate pair
        // above that, so both emoji become two-char strings.
        return new String(Character.toChars(codePoint));
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
