/*
 * Drives ConfigScreen only by pressing its buttons, which are found by the start of their label
 * text. It then checks the config object, the game's music volume option, the current screen and
 * the saved JSON.
 */
package com.example.menutunes;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.sounds.SoundSource;
import org.junit.jupiter.api.Test;

/** The screen as Forge's mod list opens it, used by pressing its buttons. */
class ConfigScreenTest {
    /** Presses the widget at this offset from the first one whose label starts with the text. */
    static void press(String label, int offset) {
        // Reads the widgets afresh on each call, because every press rebuilds the screen with new
        // buttons.
        var widgets = Game.MC.f_91080_.m_6702_();
        for (int i = 0; i < widgets.size(); i++) {
            // The offset reaches neighbours in creation order: +1 after a track row is its play
            // button, and -1 and +1 around a Volume or Gap label are its minus and plus.
            if (widgets.get(i).m_6035_().getString().startsWith(label)) {
                ((AbstractButton) widgets.get(i + offset)).m_5691_();
                return;
            }
        }
        fail("no button " + label);
    }

    @Test
    void buttonsChangeTheSettingsAndDoneSavesThem() throws Exception {
        MenuTunesConfig config = Game.load(null);
        // Before any selection the row has no mark, so Alpha: matches; its play button forces
        // Alpha at once, with zero delays and replace set.
        press("Alpha", 1);
        assertEquals("menutunes:m_alpha 0 0 true", Game.music());
        press("» Alpha: ON", 0);
        assertFalse(config.enabledTracks.contains("menutunes:m_alpha"));
        press("» Alpha: OFF", 0);
        press("» Alpha: ON", 1);
        press("Enabled: ON", 0);
        // Two presses from RANDOM step the mode through SEQUENTIAL to SINGLE, which the saved file
        // must contain.
        press("Mode: RANDOM", 0);
        press("Mode: SEQUENTIAL", 0);
        // The default of 80 plus 5 gives 85, pushed to the option as 0.85.
        press("Volume", 1);
        assertEquals(0.85, Game.MC.f_91066_.m_246669_(SoundSource.MUSIC).m_231551_());
        press("Done", 0);
        assertSame(Game.PARENT, Game.MC.f_91080_);
        String saved = Files.readString(Game.CONFIG);
        assertTrue(saved.contains("\"enabled\": false") && saved.contains("\"volume\": 85")
                && saved.contains("SINGLE") && saved.contains("\"selectedTrack\": \"menutunes:m_alpha\""), saved);
    }

    @Test
    void volumeAndGapStopAtTheirBounds() throws Exception {
        MenuTunesConfig config = Game.load("{\"volume\": 100, \"gapSec\": 1}");
        press("Volume", 1);
        press("Gap", -1);
        // Pressing an inactive label does nothing; finding it proves the clamped values 100 and 1
        // are shown, or press fails.
        press("Volume: 100%", 0);
        press("Gap: 1 s", 0);
        // Set directly, without a rebuild, so the presses below test the opposite bounds: 0 - 5
        // and 600 + 5 must clamp back.
        config.volume = 0;
        config.gapSec = 600;
        press("Volume", -1);
        press("Gap", 1);
        assertEquals(0, config.volume);
        assertEquals(600, config.gapSec);
    }
}
