// Stand-in for the B4A SplashFade library: splashfade; the app only creates one and never starts a fade.
package adr.splashfadelibrary;

/**
 * Has no members, unlike the library class with its fade methods.
 */
public class splashfade {
}
