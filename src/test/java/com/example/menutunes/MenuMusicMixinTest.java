/*
 * Checks the Music the game asks for once the mixin is in place. A forced pick plays at once, and
 * a normal one waits for the gap. Vanilla menu music is kept in game, with no screen, when
 * disabled, and when there is no usable track.
 */
package com.example.menutunes;

import static com.example.menutunes.MenuTunesConfig.PlayMode.*;
import static com.example.menutunes.MusicPickerTest.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.player.LocalPlayer;
import org.junit.jupiter.api.Test;

/** Through the stand-in Minecraft as the build wove the mixin into it. */
class MenuMusicMixinTest {
    @Test
    void menuPlaysThePickedTrackAfterTheGapAndAFreshShuffleOrSkipAtOnce() throws Exception {
        config(RANDOM, A);
        assertEquals(A + " 0 0 true", Game.music());
        MenuTunesConfig config = config(SEQUENTIAL, A, B);
        config.gapSec = 3;
        // A gap of 3 s becomes 60 ticks for both delays, without replacing the music that is
        // playing.
        assertEquals(A + " 60 60 false", Game.music());
        MusicPicker.skipToNext(config);
        // Skip forces B at once; the query after that is back to the gap.
        assertEquals(B + " 0 0 true", Game.music());
        assertEquals(B + " 60 60 false", Game.music());
    }

    @Test
    void vanillaMusicInGameWithoutScreenWhenDisabledOrWithoutTrackOrSound() throws Exception {
        String vanilla = "minecraft:music.menu 20 600 true";
        config(SINGLE, A);
        Game.MC.f_91074_ = new LocalPlayer();
        assertEquals(vanilla, Game.music());
        Game.MC.f_91074_ = null;
        Game.MC.f_91080_ = null;
        assertEquals(vanilla, Game.music());
        config(SINGLE, A).enabled = false;
        assertEquals(vanilla, Game.music());
        config(SINGLE);
        assertEquals(vanilla, Game.music());
        // my:song is enabled but has no registered sound, so the vanilla music stays.
        config(SINGLE, "my:song");
        assertEquals(vanilla, Game.music());
    }
}
