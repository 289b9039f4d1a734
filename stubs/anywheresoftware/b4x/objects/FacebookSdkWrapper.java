// Stand-in for the B4X Facebook SDK library: nobody signs in; signing out works.
package anywheresoftware.b4x.objects;

public class FacebookSdkWrapper {
    public void Initialize() {
    }

    public void SignOut() {
    }
}
