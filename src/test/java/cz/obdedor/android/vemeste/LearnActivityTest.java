/*
 * Drives LearnActivity's previous, next and play buttons and checks after each step that the shown
 * picture, the shown name and the last sound belong to the same vehicle.
 */
package cz.obdedor.android.vemeste;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class LearnActivityTest extends AppTest {

    LearnActivity learn;

    @Before
    public void open() {
        learn = Robolectric.buildActivity(LearnActivity.class).setup().get();
    }

    /**
     * Reads the picture's resource through its Robolectric shadow, the name from the current child
     * of txtAnimalName, and the sound from the newest media player.
     */
    void assertShows(int picture, String name, int sound) {
        ImageView image = (ImageView) learn.viewFlipper.getCurrentView();
        assertEquals(picture, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(name, ((TextView) learn.txtAnimalName.getCurrentView()).getText().toString());
        assertEquals(sound, lastPlayed());
    }

    @Test
    public void opensOnTheFirstVehicleAndPlaysItsName() {
        assertShows(R.drawable.ambulance, "sanitka", R.raw.p_ambulance);
        assertEquals(1, played().size());
    }

    @Test
    public void previousAndNextMovePictureNameAndSoundTogetherAndWrap() {
        // Idling first lets the 1000 ms guard pass; previous from the first vehicle wraps to the
        // van.
        idle();
        learn.btnPrevious.performClick();
        assertShows(R.drawable.van, "dodávka", R.raw.p_van);

        idle();
        learn.btnNext.performClick();
        assertShows(R.drawable.ambulance, "sanitka", R.raw.p_ambulance);

        idle();
        learn.btnNext.performClick();
        assertShows(R.drawable.bus, "autobus", R.raw.p_bus);
    }

    @Test
    public void playRepeatsTheNameOnceASecond() {
        idle();
        learn.btnNext.performClick();
        idle();
        // No idle separates these taps, so the second adds no sound.
        learn.btnPlay.performClick();
        learn.btnPlay.performClick();
        assertEquals(List.of(R.raw.p_ambulance, R.raw.p_bus, R.raw.p_bus), played());
    }
}
