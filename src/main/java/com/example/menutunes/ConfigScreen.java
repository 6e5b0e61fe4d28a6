/*
 * Builds a settings page made only of buttons: toggles, a mode cycler, minus and plus pairs around
 * an inactive value label, two buttons per track row, and paging and leave controls along the
 * bottom. Every label is read from the shared MenuTunesConfig singleton each time the widgets are
 * built, and every press changes that same object. The play button sets selectedTrack and asks
 * MusicPicker for an immediate switch. Both leave paths go through m_7379_, which writes the
 * config before showing the parent again.
 */
package com.example.menutunes;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

/**
 * Settings screen opened from the mod list. Each change rebuilds the widgets so every label shows
 * the current value; leaving saves the config.
 */
public class ConfigScreen extends Screen {
    private static final int ROWS = 5;  // 每页显示的音轨数
    /**
     * The screen shown again when this one closes.
     */
    private final Screen parent;
    /**
     * Kept across rebuilds; the arrow buttons may push it out of range, and the build clamps it
     * back.
     */
    private int page = 0;

    public ConfigScreen(Screen parent) {
        super(Component.m_237113_("MenuTunes"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        MenuTunesConfig config = MenuTunesConfig.getInstance();
        // Centres a 310-wide block with a right column at x + 160; for example, a width of 427
        // gives x = 213 - 155 = 58.
        int x = f_96543_ / 2 - 155;
        button(x, 28, 150, "Enabled: " + (config.enabled ? "ON" : "OFF"), () -> config.enabled = !config.enabled);
        button(x + 160, 28, 150, "Mode: " + config.playMode, () -> {
            MenuTunesConfig.PlayMode[] modes = MenuTunesConfig.PlayMode.values();
            // Steps through the enum in declaration order; the modulo wraps the last mode round to
            // the first.
            config.playMode = modes[(config.playMode.ordinal() + 1) % modes.length];
        });
        // Volume moves in steps of 5 through setVolume. The gap is changed raw and left for the
        // validate call in the button wrapper to clamp.
        button(x, 52, 20, "-", () -> setVolume(config, config.volume - 5));
        button(x + 20, 52, 110, "Volume: " + config.volume + "%", null);
        button(x + 130, 52, 20, "+", () -> setVolume(config, config.volume + 5));
        button(x + 160, 52, 20, "-", () -> config.gapSec -= 5);
        button(x + 180, 52, 110, "Gap: " + config.gapSec + " s", null);
        button(x + 290, 52, 20, "+", () -> config.gapSec += 5);

        // 内置音轨按目录顺序，其后是配置中的自定义音轨
        List<String> ids = BuiltinTracks.getDefaultEnabled();
        // Custom ids are appended after the built-ins with no duplicate check, so a custom id
        // equal to a built-in one gets two rows.
        for (MenuTunesConfig.CustomTrack ct : config.customTracks) ids.add(ct.id);
        // Ceiling division: 12 ids give (12 + 4) / 5 = 3 pages. With no ids, pages is 0, page
        // clamps to max(0, -1) = 0, no rows are drawn and the label reads Page 1/0.
        int pages = (ids.size() + ROWS - 1) / ROWS;
        page = Math.max(0, Math.min(page, pages - 1));
        for (int i = page * ROWS; i < Math.min(ids.size(), (page + 1) * ROWS); i++) {
            String id = ids.get(i);
            // Rows start at 76 and are 22 apart; for example, on page 1 id 7 sits at 76 + (7 - 5)
            // * 22 = 120.
            int y = 76 + (i - page * ROWS) * 22;
            String mark = id.equals(config.selectedTrack) ? "» " : "";
            button(x, y, 285, mark + name(id) + (config.enabledTracks.contains(id) ? ": ON" : ": OFF"), () -> {
                // remove returns false only when the id was absent, so one press toggles it; a
                // re-enabled id goes to the end of enabledTracks.
                if (!config.enabledTracks.remove(id)) config.enabledTracks.add(id);
            });
            button(x + 290, y, 20, "▶", () -> {
                config.selectedTrack = id;
                MusicPicker.requestImmediatePlay();
            });
        }

        int y = f_96544_ - 28;
        // Neither arrow checks bounds; the clamp in the next build undoes a step past either end.
        button(x, y, 20, "‹", () -> page--);
        button(x + 20, y, 60, "Page " + (page + 1) + "/" + pages, null);
        button(x + 80, y, 20, "›", () -> page++);
        button(x + 105, y, 100, "Skip", () -> MusicPicker.skipToNext(config));
        button(x + 210, y, 100, "Done", this::m_7379_);
    }

    /**
     * A button whose action is followed by clamping and a rebuild, so the labels follow. Without an
     * action it is an inactive label.
     */
    private void button(int x, int y, int width, String label, Runnable action) {
        // On a click, the action runs first, then validate clamps whatever it changed, then
        // m_232761_ clears the widgets and runs m_7856_ again. The inactive flag keeps the null
        // action of a label from ever being run.
        m_142416_(Button.m_253074_(Component.m_237113_(label), b -> {
            action.run();
            MenuTunesConfig.getInstance().validate();
            m_232761_();
        }).m_252987_(x, y, width, 20).m_253136_()).f_93623_ = action != null;
    }

    /** The volume setting only takes effect through the game's music volume. */
    private void setVolume(MenuTunesConfig config, int volume) {
        config.volume = volume;
        // Validate comes before pushing the value, so a request of 105 reaches the music option as
        // 1.0 rather than 1.05.
        config.validate();
        // Percent to the 0 to 1 scale of the game option; for example, 85 becomes 0.85.
        f_96541_.f_91066_.m_246669_(SoundSource.MUSIC).m_231514_(config.volume / 100.0);
    }

    /** The catalogue's display name, else the custom track's, else the id. */
    private static String name(String id) {
        BuiltinTracks.TrackInfo t = BuiltinTracks.findById(id);
        if (t != null) return t.displayName;
        for (MenuTunesConfig.CustomTrack ct : MenuTunesConfig.getInstance().customTracks) {
            // A custom entry with a null or empty display name is passed over, so a later entry
            // with the same id can still supply a name.
            if (id.equals(ct.id) && ct.displayName != null && !ct.displayName.isEmpty()) return ct.displayName;
        }
        return id;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 10, 0xFFFFFF);
        ResourceLocation now = MusicPicker.getLastPicked();
        // getLastPicked may be null before any pick; otherwise its namespace:path text is looked
        // up like any track id.
        String playing = now != null ? name(now.toString()) : "-";
        graphics.m_280653_(f_96547_, Component.m_237113_("Now playing: " + playing), f_96543_ / 2, f_96544_ - 44, 0xA0A0A0);
    }

    @Override
    public void m_7379_() {
        // Saving comes before switching screens, so every exit writes the file.
        MenuTunesConfig.getInstance().save();
        f_96541_.m_91152_(parent);
    }
}
