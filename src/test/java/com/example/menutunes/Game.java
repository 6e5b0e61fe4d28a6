package com.example.menutunes;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.RegisterEvent;

/** The tests' host: the game with the mod started as FML does. */
final class Game {
    static final Minecraft MC;
    static final Path CONFIG;
    static final Screen PARENT = new Screen(Component.m_237113_("Mods")) {
    };

    static {
        FMLPaths.gameDir = Path.of("target", "test-game");
        CONFIG = FMLPaths.CONFIGDIR.get().resolve("menutunes.json");
        MC = new Minecraft();
        start();
    }

    static void start() {
        new MenuTunesForge();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
    }

    /** Loads the config from this file content (null: no file), with the picker reset, and opens the
     *  config screen from the mod list, so the game is in a menu. */
    static MenuTunesConfig load(String json) throws IOException {
        Files.deleteIfExists(CONFIG);
        if (json != null) Files.writeString(CONFIG, json);
        MenuTunesConfig.load();
        MusicPicker.clear();
        MusicPicker.resetShuffleBag();
        MusicPicker.resetSequential();
        MusicPicker.consumeForceImmediate();
        MusicPicker.consumeImmediateNext();
        MC.f_91074_ = null;
        var factory = ModLoadingContext.get().getExtensionPoint(ConfigScreenFactory.class);
        MC.m_91152_(factory.screenFunction().apply(MC, PARENT));
        return MenuTunesConfig.getInstance();
    }

    /** The sound id, min and max delay and replace flag of the game's music now. */
    static String music() {
        var m = MC.m_91107_();
        return m.m_263193_().m_203334_().m_11660_() + " " + m.m_11636_() + " " + m.m_11639_() + " " + m.m_11642_();
    }
}
