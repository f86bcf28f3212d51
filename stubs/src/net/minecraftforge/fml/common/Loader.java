// Stand-in of the host (Minecraft 1.8.9 with Forge): plain, no OpenGL, no game, no network.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;

/**
 * Loads the mods as Forge does: finds the classes annotated @Mod in the class path's folders,
 * creates each and calls its @Mod.EventHandler methods that take an FMLInitializationEvent.
 */
public class Loader {

    public static List<Object> loadMods() throws Exception {
        List<Object> mods = new ArrayList<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL root : Collections.list(loader.getResources(""))) {
            if (!root.getProtocol().equals("file")) continue;
            Path folder = Paths.get(root.toURI());
            List<Path> classes;
            try (Stream<Path> files = Files.walk(folder)) {
                classes = files.filter(file -> file.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path file : classes) {
                String name = folder.relativize(file).toString().replace(File.separatorChar, '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
                if (!type.isAnnotationPresent(Mod.class)) continue;
                Object mod = type.newInstance();
                for (Method method : type.getMethods()) {
                    if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == FMLInitializationEvent.class) {
                        method.invoke(mod, new FMLInitializationEvent());
                    }
                }
                System.out.println("Loaded mod " + type.getAnnotation(Mod.class).modid());
                mods.add(mod);
            }
        }
        return mods;
    }
}
