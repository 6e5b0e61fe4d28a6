package com.example.menutunes.mixin;

import com.example.menutunes.MenuTunesConfig;
import com.example.menutunes.MusicPicker;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hooks into Minecraft's music selection method to override with MenuTunes logic.
 * Targets Minecraft.getSituationalMusic().
 */
@Mixin(Minecraft.class)
public class MenuMusicMixin {

    /**
     * Runs before the vanilla choice; setting a return value cancels it, and every early return
     * below leaves vanilla music selection in place.
     */
    @Inject(method = "getSituationalMusic", at = @At("HEAD"), cancellable = true)
    private void overrideMusic(CallbackInfoReturnable<Music> cir) {
        // Any exception falls back to vanilla music; errors that are not exceptions still
        // propagate.
        try {
            Minecraft self = (Minecraft) (Object) this;

            // Only override in menus (not in-game)
            if (self.f_91074_ != null) return; // Player exists = in-game
            
            // Require an open screen
            if (self.f_91080_ == null) return; // No screen at all
            
            MenuTunesConfig config = MenuTunesConfig.getInstance();
            if (config == null || !config.enabled) return;
            
            // Additional safety: verify config has valid track list
            if (config.enabledTracks == null || config.enabledTracks.isEmpty()) return;

            // Pick the next track
            ResourceLocation picked = MusicPicker.pick(config);
            // Returning before the consume calls leaves any pending immediate flags set for a
            // later call.
            if (picked == null) return;

            // Calculate timing from the configured gap, at least one second
            int gapTicks = config.gapSec * 20;
            // Clamps zero, negative or overflowed products to one second; gapSec 3 gives 60 ticks.
            if (gapTicks < 20) gapTicks = 20;

            // Get the SoundEvent from the resource location
            SoundEvent se = BuiltInRegistries.f_256894_.m_7745_(picked);
            if (se == null) return;

            // Check if we should play immediately
            boolean immediate = MusicPicker.consumeForceImmediate()
                    || MusicPicker.consumeImmediateNext()
                    || MusicPicker.consumeBagRefilled();

            // Wrap in Holder
            Holder<SoundEvent> holder = BuiltInRegistries.f_256894_.m_263177_(se);

            // Create the Music object with dynamic timing
            int delay = immediate ? 0 : gapTicks;
            // Equal min and max make the delay fixed rather than random.
            Music m = new Music(
                holder,
                delay,   // minDelay
                delay,   // maxDelay
                immediate  // replaceMusicCurrentlyPlaying
            );

            // Return our custom music
            cir.setReturnValue(m);
            
        } catch (Exception ignored) {
            // Fail silently to avoid crashing the game
        }
    }
}
