/*
 * Plays the quiz in TestActivity under the AppTest host. shown() and asked() turn the four button
 * pictures and the prompt text into indexes of the AnimalsArray tables, so each test can compare
 * the question, the buttons and the sounds by vehicle index. The tests pin down scoring too:
 * progress starts at 10 and gains 10 per right answer, while a wrong answer leaves question,
 * buttons and score as they were.
 */
package cz.obdedor.android.vemeste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;
import android.widget.ProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TestActivityTest extends AppTest {

    TestActivity quiz;

    @Before
    public void open() {
        quiz = Robolectric.buildActivity(TestActivity.class).setup().get();
        // Setup plays the first prompt; idling lets it finish and the 1000 ms guards pass before
        // any test taps.
        idle();
    }

    ImageButton[] buttons() {
        return new ImageButton[]{quiz.imageButton1, quiz.imageButton2, quiz.imageButton3, quiz.imageButton4};
    }

    /** The vehicles on the four buttons, as indexes of AnimalsArray. */
    List<Integer> shown() {
        List<Integer> vehicles = new ArrayList<>();
        for (ImageButton button : buttons()) {
            int picture = shadowOf(button.getDrawable()).getCreatedFromResId();
            // Boxing the int array lets indexOf match a resource id; a picture missing from
            // farmAnimalsArray gives -1.
            vehicles.add(Arrays.stream(AnimalsArray.farmAnimalsArray).boxed().toList().indexOf(picture));
        }
        return vehicles;
    }

    /** The vehicle that txtFindAnimal asks for, as an index of AnimalsArray. */
    int asked() {
        // The prompt text is looked up in farmAnimalsFindArray, which shares its indexes with the
        // other tables; unknown text gives -1.
        return Arrays.asList(AnimalsArray.farmAnimalsFindArray).indexOf(quiz.txtFindAnimal.getText().toString());
    }

    int progress() {
        return ((ProgressBar) quiz.findViewById(R.id.progressBar)).getProgress();
    }

    @Test
    public void opensOnFourDifferentVehiclesAndAsksForTheOneOnTheRightButton() {
        assertEquals(4, new HashSet<>(shown()).size());
        // The button at correctAnswerIndex must hold the asked vehicle, and the prompt must be the
        // only sound played so far.
        assertEquals(asked(), (int) shown().get(quiz.correctAnswerIndex));
        assertEquals(List.of(AnimalsArray.farmAnimalsPlayFindArray[asked()]), played());
        assertEquals(10, progress());
    }

    @Test
    public void findAnimalPlaysThePromptAgain() {
        quiz.imbFindAnimal.performClick();
        int prompt = AnimalsArray.farmAnimalsPlayFindArray[asked()];
        assertEquals(List.of(prompt, prompt), played());
    }

    @Test
    public void rightAnswerPraisesAndAsksForAnotherVehicle() {
        int vehicle = asked();
        buttons()[quiz.correctAnswerIndex].performClick();
        assertEquals("Výborně!", quiz.txtAnswer.getText().toString());
        assertEquals(AnimalsArray.farmAnimalsPlayGreatArray[vehicle], lastPlayed());

        idle();
        // The next question comes after one idle and draws a different vehicle; progress 20 is the
        // starting 10 plus 10 for this right answer.
        assertNotEquals(vehicle, asked());
        assertEquals(asked(), (int) shown().get(quiz.correctAnswerIndex));
        assertEquals(AnimalsArray.farmAnimalsPlayFindArray[asked()], lastPlayed());
        assertEquals(20, progress());
    }

    @Test
    public void rightAnswerTappedAgainWhileALongPraisePlaysMovesOnOnce() {
        // With a 3 s praise, the second tap at 1.1 s comes after the 1000 ms guards while the
        // praise still plays; the count must still rise only once, to 2.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        buttons()[quiz.correctAnswerIndex].performClick();
        idle(1100);
        buttons()[quiz.correctAnswerIndex].performClick();
        idle(4000);
        assertEquals(2, quiz.numberOfRightAnswers);
        assertEquals(20, progress());
    }

    @Test
    public void wrongAnswerLeavesTheQuestionAsItWas() {
        int vehicle = asked();
        List<Integer> vehicles = shown();
        // Adding one modulo 4 always picks another button, wrapping index 3 to 0.
        buttons()[(quiz.correctAnswerIndex + 1) % 4].performClick();
        assertEquals("Zkus to znovu.", quiz.txtAnswer.getText().toString());
        assertEquals(R.raw.tryitagain, lastPlayed());

        idle();
        assertEquals(vehicle, asked());
        assertEquals(vehicles, shown());
        assertEquals(10, progress());
        // numberOfRightAnswers starts at 1 and stays there.
        assertEquals(1, quiz.numberOfRightAnswers);
    }

    @Test
    public void tenRightAnswersEndTheQuizWithCongratulation() {
        Set<Integer> vehicles = new HashSet<>();
        for (int question = 0; question < quiz.number_of_animals_in_quiz; question++) {
            assertNull(shadowOf(quiz).getNextStartedActivity());
            vehicles.add(asked());
            buttons()[quiz.correctAnswerIndex].performClick();
            // Two idles, 3.2 s in all, pass before the next tap.
            idle();
            idle();
        }
        // Distinct asked indexes prove no vehicle repeated within one quiz.
        assertEquals(quiz.number_of_animals_in_quiz, vehicles.size());
        assertEquals(100, progress());
        assertEquals(R.raw.congratulations, lastPlayed());
        assertEquals(Congratulation.class.getName(), started(quiz));
    }

    @Test
    public void everyArrayHoldsTheVehiclesTheQuizDrawsFrom() {
        for (int length : new int[]{AnimalsArray.farmAnimalsArray.length, AnimalsArray.farmAnimalsNameArray.length,
                AnimalsArray.farmAnimalsPlayArray.length, AnimalsArray.farmAnimalsFindArray.length,
                AnimalsArray.farmAnimalsPlayFindArray.length, AnimalsArray.farmAnimalsPlayGreatArray.length}) {
            // The tests index all six tables with one vehicle index, which holds only if they have
            // equal lengths.
            assertEquals(quiz.total_number_of_animals, length);
        }
    }
}
