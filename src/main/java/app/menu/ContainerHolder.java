package app.menu;

/**
 * Exposes the MenuItemConfig through getContainer.
 */
public interface ContainerHolder {

    MenuItemConfig getContainer();
}
