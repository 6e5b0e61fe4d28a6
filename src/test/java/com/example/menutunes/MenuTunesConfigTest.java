/*
 * Writes config file text, loads it and checks how load repairs it. Empty or unparsable text gives
 * the defaults, numbers are clamped into range, null lists become empty and blank ids are dropped.
 * A choice that was saved must survive a reload.
 */
package com.example.menutunes;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class MenuTunesConfigTest {
    /**
     * Sets defaultTracksMigrated and leaves the JSON object open for each test's own fields.
     */
    static final String MIGRATED = "{\"defaultTracksMigrated\": true, ";
    static final List<String> BUILTINS = BuiltinTracks.getDefaultEnabled();

    @Test
    void emptyOrBrokenFileGivesDefaults() throws Exception {
        for (String json : List.of("", "{\"volume\": ")) {
            MenuTunesConfig config = Game.load(json);
            assertEquals(80, config.volume);
            assertEquals(BUILTINS, config.enabledTracks);
        }
    }

    @Test
    void valuesAreClampedNullListsEmptiedAndBlankIdsDropped() throws Exception {
        MenuTunesConfig config = Game.load(MIGRATED + "\"volume\": 150, \"gapSec\": 0, \"currentIndex\": -2,"
                + " \"enabledTracks\": [\"\", null], \"customTracks\": [{\"id\": \"\"}]}");
        // 150 clamps to 100, 0 to 1 and -2 to 0. An enabledTracks list left empty once its blank
        // and null entries go falls back to the built-ins.
        assertEquals(List.of(100, 1, 0), List.of(config.volume, config.gapSec, config.currentIndex));
        assertEquals(BUILTINS, config.enabledTracks);
        assertTrue(config.customTracks.isEmpty());
        // The opposite ends of each range: -1 clamps to 0 and 601 to 600.
        config = Game.load(MIGRATED + "\"volume\": -1, \"gapSec\": 601, \"enabledTracks\": null, \"customTracks\": null}");
        assertEquals(List.of(0, 600), List.of(config.volume, config.gapSec));
        assertEquals(BUILTINS, config.enabledTracks);
        assertTrue(config.customTracks.isEmpty());
    }

    @Test
    void aBuiltinTurnedOffStaysOffAndCustomTracksAreKept() throws Exception {
        MenuTunesConfig config =
                Game.load(MIGRATED + "\"enabledTracks\": [\"my:song\"], \"customTracks\": [{\"id\": \"my:song\"}]}");
        // The save and load round trip must keep my:song first and must not bring the first
        // built-in back.
        config.enabledTracks.remove(BUILTINS.get(0));
        config.save();
        MenuTunesConfig.load();
        config = MenuTunesConfig.getInstance();
        assertEquals("my:song", config.enabledTracks.get(0));
        assertFalse(config.enabledTracks.contains(BUILTINS.get(0)));
        assertEquals("my:song", config.customTracks.get(0).id);
    }
}
