// Stand-in for the B4A runtime: modal message boxes (the app opens none, so there is never one to dismiss).
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    /**
     * Empty in this stub, unlike B4A, where it closes the open message boxes.
     */
    public static void dismiss(boolean onlyNonModal) {
    }
}
