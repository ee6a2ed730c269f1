// Stand-in for Minecraft's KeybindsScreen (Options > Controls > Key Binds).
package net.minecraft;

import java.util.List;

public class class_6599 extends class_437 {
    private class_459 list;

    public class_6599() {
        super(class_2561.method_43470("Key Binds"));
    }

    @Override
    protected void init(class_310 client, int width, int height) {
        super.init(client, width, height);
        list = new class_459(this, client);
    }

    /**
     * The list is the only child here, without the reset and done buttons of Minecraft's screen.
     */
    @Override
    protected List<? extends class_364> children() {
        return List.of(list);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        list.render(context, mouseX, mouseY, delta);
    }
}
