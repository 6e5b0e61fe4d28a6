/*
 * Holds the fixed catalog of bundled tracks. The static initializer fills it once, in an order
 * that the sequential play mode also follows. Each entry pairs a namespaced id with a display
 * name, an author label and a length in seconds. Lookups scan the list by id. The duration lookup
 * falls back to 300 seconds for any id not in the catalog, such as a custom track.
 */
package com.example.menutunes;

import java.util.ArrayList;
import java.util.List;

/**
 * 内置音轨定义，包含音轨 ID、显示名称、作者和时长（秒）。
 */
public class BuiltinTracks {
    /**
     * One catalog entry with public, mutable fields; the picker treats durationSec plus a 3-second
     * margin as the time a track stays current.
     */
    public static class TrackInfo {
        public String id;
        public String displayName;
        public String author;
        public int durationSec;

        public TrackInfo(String id, String displayName, String author, int durationSec) {
            this.id = id;
            this.displayName = displayName;
            this.author = author;
            this.durationSec = durationSec;
        }
    }

    /**
     * Insertion order here sets the order of the default-enabled ids and the order in which
     * sequential mode plays built-in tracks; ids are not checked for duplicates, and findById
     * returns the first match.
     */
    public static final List<TrackInfo> ALL = new ArrayList<>();

    // 注册所有内置音轨
    static {
        // Each call appends, so moving these lines changes the sequential play order; the mod
        // entry point parses every id here and registers a sound event for each one that parses.
        add("menutunes:m_mutation", "Mutation", "C418 / MC 1.0", 184);
        add("menutunes:m_moog_city_2", "Moog City 2", "C418 / MC 1.0", 179);
        add("menutunes:m_beginning_2", "Beginning 2", "C418 / MC 1.0", 175);
        add("menutunes:m_floating_trees", "Floating Trees", "C418 / MC 1.0", 244);

        add("menutunes:m_alpha", "Alpha", "C418 / MC 1.0", 602);

        add("menutunes:m_axolotl", "Axolotl", "C418 / MC 1.13", 303);
        add("menutunes:m_dragon_fish", "Dragon Fish", "C418 / MC 1.13", 373);
        add("menutunes:m_shuniji", "Shuniji", "C418 / MC 1.13", 244);

        add("menutunes:m_chrysopoeia", "Chrysopoeia", "Lena Raine / MC 1.16", 243);
        add("menutunes:m_rubedo", "Rubedo", "Lena Raine / MC 1.16", 312);
        add("menutunes:m_so_below", "So Below", "Lena Raine / MC 1.16", 319);

        add("menutunes:m_stand_tall", "Stand Tall", "Lena Raine / MC 1.18", 308);
        add("menutunes:m_left_to_bloom", "Left to Bloom", "Lena Raine / MC 1.18", 342);
        add("menutunes:m_wending", "Wending", "Lena Raine / MC 1.18", 314);
        add("menutunes:m_infinite_amethyst", "Infinite Amethyst", "Lena Raine / MC 1.18", 271);

        add("menutunes:m_aerie", "Aerie", "Lena Raine / MC 1.19", 296);
        add("menutunes:m_firebugs", "Firebugs", "Lena Raine / MC 1.19", 312);
        add("menutunes:m_labyrinthine", "Labyrinthine", "Lena Raine / MC 1.19", 324);
        add("menutunes:m_ancestry", "Ancestry", "Lena Raine / MC 1.19", 343);

        add("menutunes:m_echo_in_the_wind", "Echo in the Wind", "Aaron Cherof / MC 1.20", 296);
        add("menutunes:m_a_familiar_room", "A Familiar Room", "Aaron Cherof / MC 1.20", 241);
        add("menutunes:m_bromeliad", "Bromeliad", "Aaron Cherof / MC 1.20", 312);
        add("menutunes:m_crescent_dunes", "Crescent Dunes", "Aaron Cherof / MC 1.20", 248);

        add("menutunes:m_featherfall", "Featherfall", "Aaron Cherof / MC 1.21", 345);
        add("menutunes:m_watcher", "Watcher", "Aaron Cherof / MC 1.21", 332);
        add("menutunes:m_puzzlebox", "Puzzlebox", "Aaron Cherof / MC 1.21", 299);

        add("menutunes:m_deeper", "Deeper", "Lena Raine / MC 1.21", 303);
        add("menutunes:m_eld_unknown", "Eld Unknown", "Lena Raine / MC 1.21", 296);
        add("menutunes:m_endless", "Endless", "Lena Raine / MC 1.21", 402);

        add("menutunes:m_komorebi", "Komorebi", "Kumi Tanioka / MC 1.21", 288);
        add("menutunes:m_pokopoko", "Pokopoko", "Kumi Tanioka / MC 1.21", 304);
        add("menutunes:m_yakusoku", "Yakusoku", "Kumi Tanioka / MC 1.21", 271);

        add("menutunes:m_lilypad", "Lilypad", "Amos Roddy / MC 1.21.6", 235);
        add("menutunes:m_below_and_above", "Below and Above", "Amos Roddy / MC 1.21.6", 212);
        add("menutunes:m_os_piano", "O's Piano", "Amos Roddy / MC 1.21.6", 275);
        add("menutunes:m_broken_clocks", "Broken Clocks", "Amos Roddy / MC 1.21.6", 213);
        add("menutunes:m_fireflies", "Fireflies", "Amos Roddy / MC 1.21.6", 155);

        add("menutunes:m_memories", "Memories", "fingerspit / MC 26.2", 245);
        add("menutunes:m_ebb", "Ebb", "fingerspit / MC 26.2", 306);
        add("menutunes:m_home", "Home", "fingerspit / MC 26.2", 380);

        add("menutunes:m_shores", "Shores", "fingerspit / MC 26.2", 320);
        add("menutunes:m_nightly", "Nightly", "fingerspit / MC 26.2", 302);
    }

    /**
     * The body is empty, so a call only forces this class to load, which runs the static
     * initializer if it has not run yet.
     */
    public static void init() {
    }

    /**
     * Builds a new list on each call, so the config can keep and edit the result without changing
     * ALL.
     */
    public static List<String> getDefaultEnabled() {
        List<String> ids = new ArrayList<>();
        for (TrackInfo t : ALL) ids.add(t.id);
        return ids;
    }

    /**
     * Uses equals on each stored id, so a null argument matches nothing; unknown and custom ids
     * also give null.
     */
    public static TrackInfo findById(String id) {
        for (TrackInfo t : ALL) {
            if (t.id.equals(id)) return t;
        }
        return null;
    }

    /**
     * Example: "menutunes:m_alpha" gives 602, while an id not in the catalog gives the fallback of
     * 300.
     */
    public static int getTrackDurationSec(String id) {
        TrackInfo t = findById(id);
        return t != null ? t.durationSec : 300;
    }

    /**
     * Appends one entry to ALL and is called from the static initializer.
     */
    static void add(String id, String displayName, String author, int durationSec) {
        ALL.add(new TrackInfo(id, displayName, author, durationSec));
    }
}
