/*
 * Checks the mod's start-up and its assets. Starting writes a config that names built-in tracks,
 * registers a silence sound and one sound per catalogue track, and supplies ConfigScreen as the
 * config screen factory. Every menutunes sound must have a sounds.json entry, and each file it
 * names must exist.
 */
package com.example.menutunes;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.fml.ModLoadingContext;
import org.junit.jupiter.api.Test;

class ModTest {
    @Test
    void startWritesConfigRegistersSoundsAndConfigScreen() throws Exception {
        // Deleting the file first shows that start itself writes it.
        Files.deleteIfExists(Game.CONFIG);
        Game.start();
        assertTrue(Files.readString(Game.CONFIG).contains("menutunes:m_nightly"));
        assertNotNull(BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("menutunes", "silence")));
        for (BuiltinTracks.TrackInfo t : BuiltinTracks.ALL) {
            assertNotNull(BuiltInRegistries.f_256894_.m_7745_(ResourceLocation.m_135820_(t.id)), t.id);
        }
        // A null parent is enough to build the screen here.
        assertInstanceOf(ConfigScreen.class, ModLoadingContext.get().getExtensionPoint(ConfigScreenFactory.class)
                .screenFunction().apply(Game.MC, null));
    }

    @Test
    void everyRegisteredSoundHasItsEntryAndFile() throws Exception {
        ClassLoader loader = getClass().getClassLoader();
        String json = new String(loader.getResourceAsStream("assets/menutunes/sounds.json").readAllBytes());
        var sounds = JsonParser.parseString(json).getAsJsonObject();
        for (SoundEvent event : BuiltInRegistries.f_256894_) {
            ResourceLocation id = event.m_11660_();
            // Sounds of other namespaces pass; a menutunes sound needs a sounds.json key equal to
            // its path.
            assertTrue(!id.m_135827_().equals("menutunes") || sounds.has(id.m_135815_()), id.toString());
        }
        // Any quoted menutunes:name in the file counts as a file reference; for example,
        // menutunes:m_alpha needs sounds/m_alpha.ogg.
        Matcher file = Pattern.compile("\"menutunes:([^\"]+)\"").matcher(json);
        while (file.find()) {
            assertNotNull(loader.getResource("assets/menutunes/sounds/" + file.group(1) + ".ogg"), file.group());
        }
    }
}
