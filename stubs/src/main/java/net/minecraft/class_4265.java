// Stand-in for Minecraft's ElementListWidget: one row per entry, laid out again on every change.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class class_4265<E extends class_4265.class_4266<E>> implements class_364 {
    private final List<E> entries = new ArrayList<>();
    private final int width;
    private final int y;
    private final int itemHeight;
    private E focused;
    private class_364 focusedChild;

    /**
     * height is ignored: rows are never clipped or scrolled, whereas Minecraft's list shows only
     * the rows that fit its height and scrolls the rest.
     */
    public class_4265(class_310 client, int width, int height, int y, int itemHeight) {
        this.width = width;
        this.y = y;
        this.itemHeight = itemHeight;
    }

    protected int method_25321(E entry) {
        entries.add(entry);
        layOut();
        return entries.size() - 1;
    }

    public List<E> method_25396() {
        return entries;
    }

    protected void method_73372(Comparator<E> comparator) {
        entries.sort(comparator);
        layOut();
    }

    public E method_25336() {
        return focused;
    }

    private void layOut() {
        for (int i = 0; i < entries.size(); i++) {
            E entry = entries.get(i);
            entry.x = width / 2 - 155;
            entry.y = y + 4 + i * itemHeight;
            entry.width = 310;
            entry.height = itemHeight - 4;
        }
    }

    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        for (E entry : entries) {
            // hovered is always false and every row is drawn; Minecraft passes whether the mouse
            // is over the row and skips rows outside the list.
            entry.method_25343(context, mouseX, mouseY, false, delta);
        }
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        focused = null;
        focusedChild = null;
        for (E entry : entries) {
            for (class_364 child : entry.method_25396()) {
                if (child.method_25402(click, doubled)) {
                    focused = entry;
                    focusedChild = child;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean method_25404(class_11908 input) {
        return focusedChild != null && focusedChild.method_25404(input);
    }

    @Override
    public boolean charTyped(char character) {
        return focusedChild != null && focusedChild.charTyped(character);
    }

    public abstract static class class_4266<E extends class_4266<E>> implements class_364 {
        int x;
        int y;
        int width;
        int height;

        public abstract void method_25343(class_332 context, int mouseX, int mouseY, boolean hovered, float delta);

        public abstract List<? extends class_364> method_25396();

        public abstract List<? extends class_6379> method_37025();

        public int method_73380() {
            return x;
        }

        public int method_73382() {
            return y;
        }

        public int method_73385() {
            return y + height / 2;
        }

        public int method_73389() {
            return x + width;
        }
    }
}
