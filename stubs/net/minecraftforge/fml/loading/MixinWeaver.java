// Stand-in host: applies the mod's mixins to the stand-in Minecraft class at build time, as
// Forge's mod launcher does when the game loads the class. Argument: the classes folder.
package net.minecraftforge.fml.loading;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public class MixinWeaver {
    public static void main(String[] args) throws Exception {
        Path file = Path.of(args[0], "net/minecraft/client/Minecraft.class");
        byte[] bytes = Files.readAllBytes(file);
        // Read as Latin-1 so each byte is one char; a class whose bytes already name MixinMerged
        // is taken as woven and left alone, so a rerun does not weave twice.
        if (new String(bytes, StandardCharsets.ISO_8859_1).contains("MixinMerged")) return;

        MixinBootstrap.init();
        Mixins.addConfiguration("menutunes.mixins.json");
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        // Forge's launcher moves Mixin to the default phase itself; gotoPhase is not public here,
        // so it is reached by reflection.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        MixinHostService service = (MixinHostService) MixinService.getService();
        String name = "net.minecraft.client.Minecraft";
        byte[] woven = service.createTransformer().transformClassBytes(name, name, bytes);
        if (woven == null || Arrays.equals(woven, bytes)) {
            throw new IllegalStateException("no mixin was applied to " + name);
        }
        Files.write(file, woven);
    }
}
