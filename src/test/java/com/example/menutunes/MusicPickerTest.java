/*
 * Tests how MusicPicker chooses the next track in each play mode. The static helpers are also
 * imported by other tests: config resets the game and sets the mode and enabled tracks, and next
 * clears the current pick so that pick must choose again. The tests cover the shuffle bag and its
 * refill flag, sequential order and wrap, the single-mode fallback, the time a track is held, and
 * play-now.
 */
package com.example.menutunes;

import static com.example.menutunes.MenuTunesConfig.PlayMode.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class MusicPickerTest {
    static final String A = "menutunes:m_mutation", B = "menutunes:m_moog_city_2", C = "menutunes:m_alpha";

    static MenuTunesConfig config(MenuTunesConfig.PlayMode mode, String... tracks) throws Exception {
        MenuTunesConfig config = Game.load(null);
        config.playMode = mode;
        // An ArrayList, so tests can remove tracks from it later.
        config.enabledTracks = new ArrayList<>(List.of(tracks));
        return config;
    }

    /** The pick once the last track has ended. */
    static String next(MenuTunesConfig config) {
        MusicPicker.clear();
        // valueOf turns a null pick into the text null instead of throwing.
        return String.valueOf(MusicPicker.pick(config));
    }

    @Test
    void randomDrawsEachTrackOnceAndRefillsWhenEmptyOrChanged() throws Exception {
        MenuTunesConfig config = config(RANDOM, A, B, C);
        Set<String> drawn = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            drawn.add(next(config));
            // Only the first draw refills the bag; draws two and three take what is left.
            assertEquals(i == 0, MusicPicker.consumeBagRefilled());
        }
        assertEquals(Set.of(A, B, C), drawn);
        next(config);
        // The fourth draw finds the bag empty and refills it.
        assertTrue(MusicPicker.consumeBagRefilled());
        // Removing C changes the set, so the bag refills from A and B and one is drawn, leaving 1.
        config.enabledTracks.remove(C);
        next(config);
        assertTrue(MusicPicker.consumeBagRefilled());
        assertEquals(1, MusicPicker.getShuffleBagRemaining());
    }

    @Test
    void sequentialPlaysBuiltinsThenCustomTracksAndWraps() throws Exception {
        // Enabled out of order on purpose; the expected order puts A before C, then the custom
        // ids, then wraps to A.
        MenuTunesConfig config = config(SEQUENTIAL, "my:b", C, "my:a", A);
        config.customTracks.add(new MenuTunesConfig.CustomTrack("my:a", "A"));
        config.customTracks.add(new MenuTunesConfig.CustomTrack("my:b", "B"));
        List<String> order = new ArrayList<>();
        for (int i = 0; i < 5; i++) order.add(next(config));
        assertEquals(List.of(A, C, "my:a", "my:b", A), order);
    }

    @Test
    void singlePlaysTheSelectedTrackElseTheFirstEnabledAndSkipRestartsIt() throws Exception {
        MenuTunesConfig config = config(SINGLE, A, B);
        config.selectedTrack = B;
        assertEquals(B, next(config));
        // C is selected but not enabled, so the first enabled track, A, plays instead.
        config.selectedTrack = C;
        assertEquals(A, next(config));
        MusicPicker.skipToNext(config); // restarts the track at once
        assertEquals(A, MusicPicker.pick(config).toString());
        assertTrue(MusicPicker.consumeForceImmediate());
    }

    @Test
    void aTrackIsHeldForItsDurationPlusThreeSeconds() throws Exception {
        MenuTunesConfig config = config(SEQUENTIAL, A, B, "my:song");
        config.customTracks.add(new MenuTunesConfig.CustomTrack("my:song", null));
        List<String> order = new ArrayList<>();
        // Reflection backdates the pick time, so the hold can be tested without waiting.
        Field time = MusicPicker.class.getDeclaredField("lastPickTime");
        time.setAccessible(true);
        next(config);
        // Mutation lasts 184 s; ids not in the catalogue 300 s
        for (int ago : new int[] {186, 188, 0, 302, 304}) {
            // Trace: A is held at 186 s, under 184 + 3, and B is picked at 188 s. Then next forces
            // my:song, which is held at 302 s, under 300 + 3, and gives way to A at 304 s as the
            // sequence wraps.
            time.setLong(null, System.currentTimeMillis() - ago * 1000L);
            order.add(ago == 0 ? next(config) : MusicPicker.pick(config).toString());
        }
        assertEquals(List.of(A, B, "my:song", "my:song", A), order);
    }

    @Test
    void playNowTakesTheSelectedTrackOutOfTheBag() throws Exception {
        MenuTunesConfig config;
        // Draws again until the first shuffle draw is not B, so B is still in the bag.
        do config = config(RANDOM, A, B, C); while (next(config).equals(B));
        config.selectedTrack = B;
        MusicPicker.requestImmediatePlay();
        // Play-now returns the selected B and takes it out of the bag, leaving only the third
        // track.
        assertEquals(B, MusicPicker.pick(config).toString());
        assertEquals(1, MusicPicker.getShuffleBagRemaining());
    }
}
