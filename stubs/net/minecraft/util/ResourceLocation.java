// Host stand-in.
package net.minecraft.util;

public class ResourceLocation {
    private final String location;

    /**
     * Kept exactly as given; the game lowercases it and defaults to minecraft.
     */
    public ResourceLocation(String location) { this.location = location; }
    public String func_110623_a() { return location.substring(location.indexOf(':') + 1); }
    @Override public String toString() { return location; }
}
