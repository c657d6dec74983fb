/*
 * Holds one public mutable static flag, enabled, which starts as true.
 */
package ua.com.wl.presentation.views.binding;

public final class ViewBindingFlags {
    public static boolean enabled = true;
    
    public ViewBindingFlags() {
        super();
    }
}
