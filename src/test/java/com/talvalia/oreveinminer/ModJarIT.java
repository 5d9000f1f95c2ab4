/*
 * The jar that mvn package makes goes into a real game's mods folder: it holds the mod's own
 * classes, fabric.mod.json and the lang file, and nothing of the stand-in or the example.
 */
package com.talvalia.oreveinminer;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.junit.jupiter.api.Test;

class ModJarIT {

    @Test
    void jarHoldsOnlyTheModsClassesAndResources() throws Exception {
        try (JarFile jar = new JarFile(System.getProperty("modJar"))) {
            List<String> names = jar.stream().map(JarEntry::getName).filter(name -> !name.endsWith("/")).toList();
            assertTrue(names.containsAll(List.of("fabric.mod.json", "assets/ore_veinminer/lang/en_us.json",
                    "com/talvalia/oreveinminer/client/OreVeinminerClient.class")), names.toString());
            assertTrue(names.stream().allMatch(name -> name.matches("META-INF/MANIFEST.MF|fabric.mod.json"
                    + "|assets/ore_veinminer/lang/en_us.json|com/talvalia/oreveinminer/(?!example/).*\\.class")), names.toString());
        }
    }
}
