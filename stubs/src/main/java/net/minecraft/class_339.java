// Stand-in for Minecraft's ClickableWidget: a box with a message that is active or not.
package net.minecraft;

public abstract class class_339 implements class_364, class_6379 {
    protected int x;
    protected int y;
    protected final int width;
    protected final int height;
    protected class_2561 message;
    public boolean field_22763 = true;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /**
     * Any mouse button counts and there is no visibility check, while Minecraft's widgets also
     * require the widget to be visible and the button to be a valid one.
     */
    protected boolean isClicked(class_11909 click) {
        return field_22763 && click.comp_4798() >= x && click.comp_4798() < x + width
                && click.comp_4799() >= y && click.comp_4799() < y + height;
    }

    public abstract void method_25394(class_332 context, int mouseX, int mouseY, float delta);
}
