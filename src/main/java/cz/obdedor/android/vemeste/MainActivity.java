/*
 * Main menu: both buttons share this activity as click listener, and onClick starts LearnActivity
 * or TestActivity by an explicit intent chosen from the tapped view's id.
 */
package cz.obdedor.android.vemeste;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The main menu: opens the learning screen or the quiz.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    Button btnLearn;
    Button btnTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        btnLearn = findViewById(R.id.btnLearn);
        btnTest = findViewById(R.id.btnTest);

        // Sharing one listener means the view id is the only thing that tells the two buttons
        // apart.
        btnLearn.setOnClickListener(this);
        btnTest.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id matching neither case leaves this intent unused.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btnLearn:
                intent.setClass(this, LearnActivity.class);
                startActivity(intent);
                break;

            case R.id.btnTest:
                intent.setClass(this, TestActivity.class);
                startActivity(intent);
                break;
        }
    }
}
