package cz.obdedor.android.vemeste;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host as the app meets it on a device: every sound lasts 1.5 s, and the clock starts past
 * the code's 1000 ms guards.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUpHost() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        idle();
    }

    /** The raw resources of the sounds played so far, in order. */
    List<Integer> played() {
        List<Integer> sounds = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            sounds.add(player.getSourceResId());
        }
        return sounds;
    }

    int lastPlayed() {
        return players.get(players.size() - 1).getSourceResId();
    }

    /** Lets the sound that plays finish, and the code's 1000 ms guards pass. */
    static void idle() {
        idle(1600);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
