// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {

    private final ItemStack output;
    private String[] rows;
    /** Each letter of the shape; one with no ingredient (null) is an empty cell. */
    private final Map<Character, ItemStack> ingredients = new HashMap<Character, ItemStack>();

    public ShapedRecipe(ItemStack result) {
        this.output = new ItemStack(result);
    }

    public ShapedRecipe shape(String... shape) {
        rows = shape.clone();
        ingredients.clear();
        for (String row : shape) {
            for (char key : row.toCharArray()) {
                ingredients.put(key, null);
            }
        }
        return this;
    }

    public ShapedRecipe setIngredient(char key, Material ingredient) {
        if (!ingredients.containsKey(key)) {
            throw new IllegalArgumentException("Symbol does not appear in the shape: " + key);
        }
        ingredients.put(key, new ItemStack(ingredient));
        return this;
    }

    public String[] getShape() {
        return rows.clone();
    }

    public Map<Character, ItemStack> getIngredientMap() {
        return new HashMap<Character, ItemStack>(ingredients);
    }

    public ItemStack getResult() {
        return new ItemStack(output);
    }
}
