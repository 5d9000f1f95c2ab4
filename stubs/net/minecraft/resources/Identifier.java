/* Stand-in for Minecraft's Identifier: a namespace and a path, such as minecraft:iron_ore. */
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    public String getPath() {
        return path;
    }
}
