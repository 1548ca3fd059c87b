/*
 * Checks navigation: each menu button starts its screen, and the back button of the learning, quiz
 * and end screens starts the menu.
 */
package cz.obdedor.android.vemeste;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class MainActivityTest extends AppTest {

    @Test
    public void menuOpensLearningAndQuiz() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();

        menu.btnLearn.performClick();
        assertEquals(LearnActivity.class.getName(), started(menu));

        // started() takes the next intent off the shadow's queue, so this check sees the quiz
        // launch, not the earlier learning one.
        menu.btnTest.performClick();
        assertEquals(TestActivity.class.getName(), started(menu));
    }

    @Test
    public void backOfEachScreenOpensMenu() {
        for (Class<? extends Activity> screen : List.of(LearnActivity.class, TestActivity.class, Congratulation.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.findViewById(R.id.btnBack).performClick();
            assertEquals(screen.getSimpleName(), MainActivity.class.getName(), started(activity));
        }
    }
}
