package app.menu;

/**
 * Exposes the MenuItemConfig through getContainer.
 * A screen gives it under either name (most screens override getToolbarContent, a few
 * getContainer) and each name reads the other, so an implementation overrides one of them.
 */
public interface ContainerHolder {

    default MenuItemConfig getContainer() {
        return getToolbarContent();
    }

    default MenuItemConfig getToolbarContent() {
        return getContainer();
    }
}
