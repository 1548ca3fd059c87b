/*
 * Shows the end-of-quiz screen and, when its back button is tapped, starts the main menu with an
 * explicit intent naming MainActivity.
 */
package cz.obdedor.android.vemeste;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The screen shown at the end of the quiz.
 */
public class Congratulation extends AppCompatActivity implements View.OnClickListener {

    Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congratulation);

        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener; any other view id falls through
        // the switch and does nothing.
        switch (v.getId()) {
            case R.id.btnBack:
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
                break;
        }
    }
}
