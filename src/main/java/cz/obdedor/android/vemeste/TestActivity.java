/*
 * Runs a ten-question picture quiz: each round shows four different vehicles from AnimalsArray,
 * names one of them in text and speech, and waits for the matching image button. onCreate wires
 * the views and calls startANewGame, which calls makeNextQuestion to draw four indexes and the
 * answer position, then showNextQuestion to fill the buttons, play the prompt and count the
 * question. A right tap stores correctValue in listOfCorrectValues and plays praise; when the
 * praise ends, showNextQuestion finds that value already used and asks for a new question, until
 * the tenth right answer leads to endOfTheTest. All sounds share one 1000 ms gate on
 * mLastClickTime.
 */
package cz.obdedor.android.vemeste;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class TestActivity extends AppCompatActivity implements View.OnClickListener {

    //this is used to define the animals in quiz as well as total number of animals in array:
    final int number_of_animals_in_quiz = 10;
    /**
     * Number of answer candidates; it must equal the length of each AnimalsArray array (16), since
     * the drawn values 0 to 15 index them directly. number_of_animals_in_quiz must stay no greater
     * than this, because once every value is in listOfCorrectValues, makeNextQuestion and
     * showNextQuestion would call each other without end.
     */
    final int total_number_of_animals = 16;

    /**
     * Picks only the answer position, 0 to 3; the vehicle indexes themselves come from Math.random
     * in makeNextQuestion.
     */
    SecureRandom secureRandomNumber;

    //this value will be used to randomise the position of the answer:
    int correctAnswerIndex;

    //this is to keep track how many questions have been shown:
    int numberOfRightAnswers;

    //assigning the screen and views
    RelativeLayout animalQuizRelativeLayout;
    private ProgressBar progressBar;
    TextView txtFindAnimal;
    ImageButton imbFindAnimal;
    TextView txtAnswer;
    ImageButton imageButton1;
    ImageButton imageButton2;
    ImageButton imageButton3;
    ImageButton imageButton4;

    //used in the called methods
    int path;
    /**
     * correctValue is the AnimalsArray index of the vehicle asked for, read by the text prompt,
     * the spoken prompt, the replay button and the praise sound.
     */
    int correctValue;
    /**
     * Grows by 100 / number_of_animals_in_quiz per shown question: 10 per step with 10 questions,
     * reaching 100 after the tenth.
     */
    int progressBarValue;
    /**
     * One gate for every sound in the activity: any sound started blocks a new sound from any
     * button for 1000 ms.
     */
    long mLastClickTime;

    //unique random indexes into farmAnimalsArray for the four image buttons
    int index1;
    int index2;
    int index3;
    int index4;

    Button btnBack;

    /**
     * Every vehicle answered correctly; a second tap on the right button adds the same value
     * again, which is harmless because the list is only queried with contains.
     */
    List<Integer> listOfCorrectValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        secureRandomNumber = new SecureRandom();

        animalQuizRelativeLayout = findViewById(R.id.animalQuizRelativeLayout);
        progressBar = findViewById(R.id.progressBar);
        txtFindAnimal = findViewById(R.id.txtFindAnimal);
        imbFindAnimal = findViewById(R.id.imbFindAnimal);
        txtAnswer = findViewById(R.id.txtAnswer);
        imageButton1 = findViewById(R.id.imageButton1);
        imageButton2 = findViewById(R.id.imageButton2);
        imageButton3 = findViewById(R.id.imageButton3);
        imageButton4 = findViewById(R.id.imageButton4);
        btnBack = findViewById(R.id.btnBack);

        //some adjustments to the progress bar:
        progressBar.setScaleY(2f);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#3c89c8"), PorterDuff.Mode.SRC_IN);

        // Despite its name, numberOfRightAnswers counts questions shown: showNextQuestion
        // increments it, so it is already 1 while the first question waits for an answer.
        numberOfRightAnswers = 0;
        path = 0;
        mLastClickTime = 0;
        correctAnswerIndex = 0;
        correctValue = 0;
        progressBarValue = 0;

        listOfCorrectValues = new ArrayList<>();

        //listen to method clicks:
        imbFindAnimal.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        imageButton1.setOnClickListener(this);
        imageButton2.setOnClickListener(this);
        imageButton3.setOnClickListener(this);
        imageButton4.setOnClickListener(this);

        index1 = 0;
        index2 = 0;
        index3 = 0;
        index4 = 0;

        // Must come last, since the first question reads secureRandomNumber, listOfCorrectValues
        // and the buttons assigned above.
        startANewGame();
    }

    public void startANewGame(){
        //show the initial progress:
        progressBar.setProgress(progressBarValue);

        // Draws and shows the first question, whose showNextQuestion moves the bar from 0 to 10.
        makeNextQuestion();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnBack:
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
                break;

            case R.id.imbFindAnimal:
                // Replays the spoken prompt for the current correctValue, under the shared 1000 ms
                // gate.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                MediaPlayer findAnimal = MediaPlayer.create(this, AnimalsArray.farmAnimalsPlayFindArray[correctValue]);
                findAnimal.setAudioStreamType(AudioManager.STREAM_MUSIC);
                findAnimal.start();

                findAnimal.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        findAnimal.release();
                    }
                });
                break;

            case R.id.imageButton1:
                // The four image-button cases differ only in the answer position compared (0 to 3)
                // and the names of their players.
                if (correctAnswerIndex == 0){
                    txtAnswer.setText("Výborně!");

                    //remember the answer so it is not asked again:
                    listOfCorrectValues.add(correctValue);

                    // The counter holds how many questions have been shown, so below 10 another
                    // question follows; at 10 the tenth question was just answered and the else
                    // branch ends the test.
                    if (numberOfRightAnswers < number_of_animals_in_quiz) {
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        // Snapshot of the counter at the moment this praise starts, compared with
                        // the live counter when it ends.
                        final int question = numberOfRightAnswers;
                        // Praise recording for the vehicle just found, indexed by correctValue
                        // like the prompt.
                        MediaPlayer great = MediaPlayer.create(this, AnimalsArray.farmAnimalsPlayGreatArray[correctValue]);
                        great.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        great.start();

                        great.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                great.release();
                                // correctValue was added to listOfCorrectValues above, so
                                // showNextQuestion finds it there and calls makeNextQuestion.
                                // Adding it before this call is what moves the quiz on. Once a
                                // later question has been counted, a praise from a second tap
                                // on this one moves nothing on.
                                if (question == numberOfRightAnswers) {
                                    showNextQuestion();
                                }
                            }
                        });
                    } else {
                        // Final question: when the praise completes, endOfTheTest plays the
                        // closing sound and opens Congratulation.
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        MediaPlayer great2 = MediaPlayer.create(this, AnimalsArray.farmAnimalsPlayGreatArray[correctValue]);
                        great2.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        great2.start();

                        great2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                great2.release();
                                endOfTheTest();
                            }
                        });
                    }
                } else {
                    // The text changes on every wrong tap, even when the gate below skips the
                    // sound.
                    txtAnswer.setText("Zkus to znovu.");
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // One shared try-again recording, whichever wrong vehicle was tapped.
                    MediaPlayer tryOneMoreTime = MediaPlayer.create(this, R.raw.tryitagain);
                    tryOneMoreTime.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    tryOneMoreTime.start();

                    tryOneMoreTime.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            tryOneMoreTime.release();
                        }
                    });
                }
                break;

            case R.id.imageButton2:
                // Same flow as imageButton1, for answer position 1.
                if (correctAnswerIndex == 1){
                    txtAnswer.setText("Výborně!");

                    //remember the answer so it is not asked again:
                    listOfCorrectValues.add(correctValue);

                    if (numberOfRightAnswers < number_of_animals_in_quiz) {
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        final int question = numberOfRightAnswers;
                        MediaPlayer great3 = MediaPlayer.create(this, AnimalsArray.farmAnimalsPlayGreatArray[correctValue]);
                        great3.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        great3.start();

                        great3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                great3.release();
                                if (question == numberOfRightAnswers) {
                                    showNextQuestion();
                                }
                            }
                        });
                    } else {
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        MediaPlayer great4 = MediaPlayer.create(this, AnimalsArray.farmAnimalsPlayGreatArray[correctValue]);
                        great4.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        great4.start();

                        great4.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                great4.release();
                                endOfTheTest();
                            }
                        });
                    }
                } else {
                    txtAnswer.setText("Zkus to znovu.");
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    MediaPlayer tryOneMoreTime2 = MediaPlayer.create(this, R.raw.tryitagain);
                    tryOneMoreTime2.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    tryOneMoreTime2.start();

                    tryOneMoreTime2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            tryOneMoreTime2.release();
                        }
                    });
                }
                break;

            case R.id.imageButton3:
                // Same flow as imageButton1, for answer position 2.
                if (correctAnswerIndex == 2){
                    txtAnswer.setText("Výborně!");

                    //remember the answer so it is not asked again:
                    listOfCorrectValues.add(correctValue);

                    if (numberOfRightAnswers < number_of_animals_in_quiz) {
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        final int question = numberOfRightAnswers;
                        MediaPlayer great5 = MediaPlayer.create(this, AnimalsArray.farmAnimalsPlayGreatArray[correctValue]);
                        great5.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        great5.start();

                        great5.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                great5.release();
                                if (question == numberOfRightAnswers) {
                                    showNextQuestion();
                                }
                            }
                        });
                    } else {
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        MediaPlayer great6 = MediaPlayer.create(this, AnimalsArray.farmAnimalsPlayGreatArray[correctValue]);
                        great6.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        great6.start();

                        great6.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                great6.release();
                                endOfTheTest();
                            }
                        });
                    }
                } else {
                    txtAnswer.setText("Zkus to znovu.");
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    MediaPlayer tryOneMoreTime3 = MediaPlayer.create(this, R.raw.tryitagain);
                    tryOneMoreTime3.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    tryOneMoreTime3.start();

                    tryOneMoreTime3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            tryOneMoreTime3.release();
                        }
                    });
                }
                break;

            case R.id.imageButton4:
                // Same flow as imageButton1, for answer position 3.
                if (correctAnswerIndex == 3){
                    txtAnswer.setText("Výborně!");

                    //remember the answer so it is not asked again:
                    listOfCorrectValues.add(correctValue);

                    if (numberOfRightAnswers < number_of_animals_in_quiz) {
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        final int question = numberOfRightAnswers;
                        MediaPlayer great7 = MediaPlayer.create(this, AnimalsArray.farmAnimalsPlayGreatArray[correctValue]);
                        great7.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        great7.start();

                        great7.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                great7.release();
                                if (question == numberOfRightAnswers) {
                                    showNextQuestion();
                                }
                            }
                        });
                    } else {
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                            return;
                        }
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        mLastClickTime = SystemClock.elapsedRealtime();
                        MediaPlayer great8 = MediaPlayer.create(this, AnimalsArray.farmAnimalsPlayGreatArray[correctValue]);
                        great8.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        great8.start();

                        great8.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                great8.release();
                                endOfTheTest();
                            }
                        });
                    }
                } else {
                    txtAnswer.setText("Zkus to znovu.");
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    MediaPlayer tryOneMoreTime4 = MediaPlayer.create(this, R.raw.tryitagain);
                    tryOneMoreTime4.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    tryOneMoreTime4.start();

                    tryOneMoreTime4.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            tryOneMoreTime4.release();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Builds a random order of all 16 indexes by drawing from Math.random and keeping only values
     * not yet in intList, so the first four used for the buttons are distinct. Example: an order
     * starting 7, 2, 13, 0 puts vehicles 7, 2, 13 and 0 on buttons 1 to 4, and with answer
     * position 2 the vehicle asked for is 13.
     */
    public void makeNextQuestion(){

        //creating an empty list that will be used as a base list of random numbers:
        List<Integer> intList = new ArrayList<Integer>();

        //to ensure all randomly selected numbers are unique it's possible to use while loop to check that they are not already in intList:
        int x = 0;
        // The loop ends only when all 16 values are present; later draws repeat more often, but
        // each draw adds a new value with probability at least 1/16.
        while (x < total_number_of_animals) { //Sets the number of elements you want to make sure they are unique
            int nextRand = (int) (Math.random() * total_number_of_animals); //Generates a random num 0 to total_number_of_animals - 1
            if (!intList.contains(nextRand))  { //intList is a List<Integer>
                intList.add(nextRand); //Add the next unique random number to the list
                x++; //increment the counter
            }
        }

        //ensure that there are no duplicate images when displaying them
        index1 = intList.get(0);
        index2 = intList.get(1);
        index3 = intList.get(2);
        index4 = intList.get(3);

        //select a random number that is then used as the position for the correct answer
        // this way the correct answer is randomly selected
        correctAnswerIndex = secureRandomNumber.nextInt(4);

        //the animal shown at that position is the correct answer
        correctValue = intList.get(correctAnswerIndex);

        // If correctValue was already answered, showNextQuestion calls back here for a fresh draw;
        // this repeats until an unanswered vehicle lands at the chosen position.
        showNextQuestion();
    }

    /**
     * Either shows the drawn question or, if its answer was already found, starts a new draw. From
     * the praise completion handlers correctValue has just been added to listOfCorrectValues, so
     * there the first branch runs and the quiz moves on.
     */
    public void showNextQuestion(){
        if (listOfCorrectValues.contains(correctValue)) {
            makeNextQuestion();
        } else {
            // Only one of the four distinct indexes equals correctValue, so one button shows the
            // asked vehicle; the other three may be vehicles already answered.
            imageButton1.setImageResource(AnimalsArray.farmAnimalsArray[index1]);
            imageButton2.setImageResource(AnimalsArray.farmAnimalsArray[index2]);
            imageButton3.setImageResource(AnimalsArray.farmAnimalsArray[index3]);
            imageButton4.setImageResource(AnimalsArray.farmAnimalsArray[index4]);

            // Text and spoken prompt both use correctValue, the same index used for the praise
            // sound.
            txtFindAnimal.setText(AnimalsArray.farmAnimalsFindArray[correctValue]);

            //debounce method to check the clicks every 1000ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            final MediaPlayer findAnimalQuest = MediaPlayer.create(this, AnimalsArray.farmAnimalsPlayFindArray[correctValue]);
            findAnimalQuest.setAudioStreamType(AudioManager.STREAM_MUSIC);
            findAnimalQuest.start();

            findAnimalQuest.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    findAnimalQuest.release();
                }
            });

            //Each time a new question is shown, increase the progress bar:
            progressBarValue = progressBarValue + (100 / number_of_animals_in_quiz);
            // 100 / number_of_animals_in_quiz is integer division: with 10 questions each step
            // adds 10, while a count of 3 would add 33 per step and stop at 99.
            progressBar.setProgress(progressBarValue);
            // Counts this question as shown; onClick compares it with number_of_animals_in_quiz to
            // choose between another question and the end.
            numberOfRightAnswers++;
        }
    }

    /**
     * Plays the congratulation sound and starts Congratulation with an explicit intent. It is
     * reached from the final praise's completion handler, so the 1000 ms gate here is measured
     * from the tap that started that praise.
     */
    public void endOfTheTest(){

        //need to return if button clicked within <1000ms to ensure only one sound file is played
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        MediaPlayer congratulation = MediaPlayer.create(this, R.raw.congratulations);
        congratulation.setAudioStreamType(AudioManager.STREAM_MUSIC);
        congratulation.start();

        congratulation.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                congratulation.release();
            }
        });
        // Congratulation starts right after the sound begins, without waiting for it to finish.
        Intent intent = new Intent();
        intent.setClass(this, Congratulation.class);
        startActivity(intent);
    }

}
