// Host stand-in.
package net.minecraft.item.crafting;

import java.util.*;

import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
    private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();
    private final Map<List<Object>, ItemStack> results = new HashMap<>();
    private final Map<List<Object>, Float> experience = new HashMap<>();

    public static FurnaceRecipes func_77602_a() { return INSTANCE; }

    public void func_151394_a(ItemStack input, ItemStack result, float xp) {
        results.put(key(input), result);
        experience.put(key(result), xp);
    }

    public ItemStack func_151395_a(ItemStack input) { return results.getOrDefault(key(input), ItemStack.field_190927_a); }
    public float func_151398_b(ItemStack result) { return experience.getOrDefault(key(result), 0f); }

    /**
     * Exact item and meta here; the game also lets a wildcard recipe meta match any.
     */
    private static List<Object> key(ItemStack stack) { return Arrays.asList(stack.func_77973_b(), stack.func_77952_i()); }
}
