/*
 * Holds a description built from items, a symbol, two doubles, a name and a tag, exposing only
 * items and weight. hashCode combines just symbol, tag and name through hashFields, so items,
 * scale and weight never change the hash.
 */
package util;

import java.util.List;

public class Descriptor {
    private final List items;
    private final char symbol;
    private final double scale;
    private final double weight;
    private final String name;
    private final String tag;

    public Descriptor(List items, char symbol, double scale, double weight, String name, String tag) {
        this.items = items;
        this.symbol = symbol;
        this.scale = scale;
        this.weight = weight;
        this.name = name;
        this.tag = tag;
    }

    /**
     * Uses the multiply-by-31 scheme: starting from 0, it adds the char value of symbol, then the
     * hash of tag, then the hash of name; tag and name must be non-null.
     */
    public static int hashFields(char symbol, String tag, String name) {
        int result = 0;
        result = result * 31 + symbol;
        result = result * 31 + tag.hashCode();
        result = result * 31 + name.hashCode();
        return result;
    }

    public List getItems() {
        return items;
    }

    public double getWeight() {
        return weight;
    }

    @Override
    public int hashCode() {
        return Descriptor.hashFields(symbol, tag, name);
    }
}
