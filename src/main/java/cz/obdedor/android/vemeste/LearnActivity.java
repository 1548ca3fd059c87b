/*
 * Shows the vehicles one at a time for learning. onCreate finds the views, wires every button to
 * onClick, sets path to 0 and calls startLearnActivity, which fills two ViewFlippers with one
 * image and one caption per entry of AnimalsArray and plays the first spoken name. The previous
 * and next buttons flip both flippers together and move path with them, so path names the child
 * currently shown and selects its sound from farmAnimalsPlayArray. Every sound passes the same
 * 1000 ms gate on mLastClickTime, and each MediaPlayer releases itself when playback completes.
 */
package cz.obdedor.android.vemeste;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

public class LearnActivity extends AppCompatActivity implements View.OnClickListener {

    ViewFlipper txtAnimalName;
    ViewFlipper viewFlipper;

    Button btnPrevious;
    Button btnNext;
    Button btnBack;
    ImageButton btnPlay;

    /**
     * Index of the entry shown in both flippers, 0 to 15 for the 16 entries; it must move in step
     * with every showNext or showPrevious, or the spoken name will not match the picture.
     */
    int path;

    /**
     * SystemClock.elapsedRealtime of the last sound started, shared by startLearnActivity,
     * playAnimalName and the play button, so any sound blocks a new one from any of them for 1000
     * ms.
     */
    long mLastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn);

        txtAnimalName = findViewById(R.id.txtAnimalname);
        viewFlipper = findViewById(R.id.viewFlipper);
        btnPrevious = findViewById(R.id.btnPrevious);
        btnNext = findViewById(R.id.btnNext);
        btnBack = findViewById(R.id.btnBack);
        btnPlay = findViewById(R.id.btnPlay);

        btnPrevious.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnPlay.setOnClickListener(this);

        // Both fields are set before startLearnActivity because it reads path for the first sound
        // and tests the gate; with mLastClickTime at 0 the gate passes once the device has been up
        // for more than a second.
        path = 0;
        mLastClickTime = 0;

        startLearnActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPrevious:
                viewFlipper.showPrevious();
                txtAnimalName.showPrevious();
                // Wraps from the first entry to the last, as ViewFlipper.showPrevious does: at
                // path 0 with 16 entries, path becomes 15.
                if (path == 0) {
                    path = AnimalsArray.farmAnimalsFindArray.length-1;
                } else {
                    path--;
                }
                // Within 1000 ms of the previous sound, the flip and the index still move but no
                // sound plays.
                playAnimalName();
                break;

            case R.id.btnNext:
                viewFlipper.showNext();
                txtAnimalName.showNext();
                // Mirror of the wrap above: from 15, path returns to 0, matching showNext wrapping
                // to the first child.
                if (path == AnimalsArray.farmAnimalsFindArray.length-1) {
                    path = 0;
                } else {
                    path++;
                }
                playAnimalName();
                break;

            case R.id.btnPlay:
                // Each tap creates a new MediaPlayer, so this gate is what keeps rapid taps from
                // stacking overlapping players.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                final MediaPlayer playAnimalName = MediaPlayer.create(this, AnimalsArray.farmAnimalsPlayArray[path]);
                playAnimalName.setAudioStreamType(AudioManager.STREAM_MUSIC);
                playAnimalName.start();

                playAnimalName.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playAnimalName.release();
                    }
                });

                break;

            case R.id.btnBack:
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void startLearnActivity() {
        // Views are added in array order, so child i of each flipper matches index i, which path
        // uses for the sound.
        addImagesAndTextToTheViewFlipper(viewFlipper, txtAnimalName);
        useAnimationForViewFlipper(viewFlipper);

        //debounce method to check the clicks every 1000ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        final MediaPlayer startPlay = MediaPlayer.create(this, AnimalsArray.farmAnimalsPlayArray[path]);
        startPlay.setAudioStreamType(AudioManager.STREAM_MUSIC);
        startPlay.start();

        startPlay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                startPlay.release();
            }
        });
    }

    private void useAnimationForViewFlipper(ViewFlipper viewFlipper) {
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
    }

    /**
     * Adds one ImageView and one TextView per index, so both flippers hold the same number of
     * children and stay aligned; the loop runs over farmAnimalsArray and also indexes
     * farmAnimalsNameArray, which must be at least as long.
     */
    public void addImagesAndTextToTheViewFlipper(ViewFlipper viewFlipper, ViewFlipper txtViewFlipper) {
        for (int i = 0; i < AnimalsArray.farmAnimalsArray.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(AnimalsArray.farmAnimalsArray[i]);
            //keep the image's aspect ratio when it is scaled
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            viewFlipper.addView(imageView);

            TextView textName = new TextView(this);
            textName.setText(AnimalsArray.farmAnimalsNameArray[i]);
            textName.setTextSize(18);
            textName.setAllCaps(true);
            textName.setTypeface(Typeface.DEFAULT_BOLD);
            textName.setTextColor(Color.parseColor("#3c89c8"));
            textName.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            txtViewFlipper.addView(textName);
        }
    }

    /**
     * Plays the spoken name for the current path; called after every flip, once path has been
     * moved.
     */
    public void playAnimalName(){

        //need to return if button clicked within <1000ms to ensure only one sound file is played
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        final MediaPlayer playAnimalNameMain = MediaPlayer.create(this, AnimalsArray.farmAnimalsPlayArray[path]);
        playAnimalNameMain.setAudioStreamType(AudioManager.STREAM_MUSIC);
        playAnimalNameMain.start();

        playAnimalNameMain.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playAnimalNameMain.release();
            }
        });
    }

}
