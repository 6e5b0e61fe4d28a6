// Stand-in for Minecraft 1.20.1. The build weaves the mixin into m_91107_.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvent;

public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final Options f_91066_ = new Options();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, 427, 240);
    }

    /** getSituationalMusic: the vanilla menu music. */
    public Music m_91107_() {
        // Always menu music here; the game chooses by player, screen and biome.
        SoundEvent menu = SoundEvent.m_262824_(new ResourceLocation("minecraft", "music.menu"));
        return new Music(BuiltInRegistries.f_256894_.m_263177_(menu), 20, 600, true);
    }
}
