/*
 * Keeps the music settings as a single JSON-backed instance in the game's config directory;
 * getInstance returns null until load has run. load reads the file with Gson and falls back to
 * defaults when the file is missing, empty or unreadable. It then normalizes fields through
 * validate, merges newly bundled track ids into the enabled list and writes the result straight
 * back. save runs validate again before each write, so written values are always clamped.
 */
package com.example.menutunes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.loading.FMLPaths;

public class MenuTunesConfig {

    /**
     * RANDOM draws from a shuffled bag, SEQUENTIAL walks catalog order and then custom tracks, and
     * SINGLE repeats selectedTrack.
     */
    public enum PlayMode {
        RANDOM,
        SEQUENTIAL,
        SINGLE
    }

    /**
     * Gson builds this through the no-argument constructor; validate drops any entry whose id is
     * null or empty.
     */
    public static class CustomTrack {
        public String id;
        public String displayName;
        /** 音频文件路径 */
        public String filePath;

        public CustomTrack() {
        }

        public CustomTrack(String id, String displayName) {
            this.id = id;
            this.displayName = displayName;
        }

        public CustomTrack(String id, String displayName, String filePath) {
            this.id = id;
            this.displayName = displayName;
            this.filePath = filePath;
        }
    }

    /**
     * Gson maps these non-transient fields to JSON keys by name, so renaming one makes older files
     * lose that value on load.
     */
    public boolean enabled = true;
    public PlayMode playMode = PlayMode.RANDOM;
    public int volume = 80;
    public int gapSec = 30;  // 两首音轨之间的间隔时间（秒），默认30秒
    /**
     * validate raises negative values to 0 and sets no upper bound.
     */
    public int currentIndex = 0;
    public String selectedTrack = "";
    public List<String> enabledTracks = new ArrayList<>();
    public List<CustomTrack> customTracks = new ArrayList<>();
    /**
     * Once true, load stops resetting enabledTracks to the full catalog, so the user's choices
     * survive restarts.
     */
    public boolean defaultTracksMigrated = false;
    /** Built-in ids offered before; one turned off is not added back on load. */
    public List<String> knownTracks = new ArrayList<>();

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FMLPaths.CONFIGDIR.get().resolve("menutunes.json");
    private static MenuTunesConfig INSTANCE;

    public static MenuTunesConfig getInstance() {
        return INSTANCE;
    }

    public static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH, StandardCharsets.UTF_8)) {
                INSTANCE = GSON.fromJson(reader, MenuTunesConfig.class);
            } catch (Exception e) {
                // Any read or parse failure discards the file's contents, and the save at the end
                // of load then overwrites that file with defaults.
                INSTANCE = new MenuTunesConfig();
            }
            // 空文件时 Gson 返回 null
            if (INSTANCE == null) {
                INSTANCE = new MenuTunesConfig();
            }
        } else {
            INSTANCE = new MenuTunesConfig();
        }
        // Null lists become empty before the built-in ids are added to them.
        INSTANCE.validate();
        // 尚未迁移时，默认启用所有内置音轨
        if (!INSTANCE.defaultTracksMigrated) {
            INSTANCE.enabledTracks = new ArrayList<>(BuiltinTracks.getDefaultEnabled());
            INSTANCE.defaultTracksMigrated = true;
        }
        // 确保所有新增的内置音轨也加入列表
        for (String bid : BuiltinTracks.getDefaultEnabled()) {
            // An id is re-enabled only if it was never recorded as known; a newly bundled id is
            // enabled once, then becomes known, so it stays off if the user later disables it.
            if (!INSTANCE.knownTracks.contains(bid) && !INSTANCE.enabledTracks.contains(bid)) {
                INSTANCE.enabledTracks.add(bid);
            }
        }
        // Replaces knownTracks with the current catalog, so ids dropped from the catalog leave
        // knownTracks but stay in enabledTracks.
        INSTANCE.knownTracks = BuiltinTracks.getDefaultEnabled();
        // Writing at once persists the migration flag and the merged lists.
        INSTANCE.save();
    }

    public void save() {
        validate();
        try {
            // Creating the directory lets the first save succeed when the config folder is absent.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH, StandardCharsets.UTF_8)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            // 写入失败时静默忽略
        }
    }

    /**
     * Example: volume 150 becomes 100 and gapSec 0 becomes 1; only null or empty ids are removed,
     * and duplicate ids stay.
     */
    public void validate() {
        if (enabledTracks == null) enabledTracks = new ArrayList<>();
        if (customTracks == null) customTracks = new ArrayList<>();
        if (knownTracks == null) knownTracks = new ArrayList<>();
        if (playMode == null) playMode = PlayMode.RANDOM;
        if (volume < 0) volume = 0;
        if (volume > 100) volume = 100;
        if (gapSec < 1) gapSec = 1;
        if (gapSec > 600) gapSec = 600;
        if (currentIndex < 0) currentIndex = 0;
        if (selectedTrack == null) selectedTrack = "";
        enabledTracks.removeIf(id -> id == null || id.isEmpty());
        customTracks.removeIf(ct -> ct == null || ct.id == null || ct.id.isEmpty());
    }
}
