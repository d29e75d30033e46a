// Stand-in for Fabric Loader's Knot: the system class loader that applies mixins, and the launch.
package net.fabricmc.loader.knot;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import net.fabricmc.api.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Knot extends ClassLoader {
    static IMixinTransformer transformer;
    private static JsonObject mod;

    public Knot(ClassLoader parent) { super(parent); }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        URL url = getParent().getResource(name.replace('.', '/') + ".class");
        if (name.startsWith("net.fabricmc.") || url == null || !url.getProtocol().equals("file"))
            return super.loadClass(name, resolve);
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null)
            return loaded;
        try (InputStream in = url.openStream()) {
            byte[] bytes = mixins().transformClassBytes(name, name, in.readAllBytes());
            return defineClass(name, bytes, 0, bytes.length);
        } catch (Exception e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    private static IMixinTransformer mixins() throws Exception {
        if (mod == null) {
            mod = new Gson().fromJson(new InputStreamReader(getSystemResourceAsStream("fabric.mod.json")),
                    JsonObject.class);
            MixinBootstrap.init();
            mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        }
        return transformer;
    }

    /**
     * Only runs the main, then the client entrypoints, and reads mod, which stays null until
     * loadClass has transformed a class. Fabric's launchClient takes the game's arguments and goes
     * on to start the game.
     */
    public static void launchClient() throws Exception {
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main"))
            ((ModInitializer) create(main)).onInitialize();
        for (JsonElement client : entrypoints.getAsJsonArray("client"))
            ((ClientModInitializer) create(client)).onInitializeClient();
    }

    private static Object create(JsonElement entrypoint) throws Exception {
        return getSystemClassLoader().loadClass(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
    }
}
