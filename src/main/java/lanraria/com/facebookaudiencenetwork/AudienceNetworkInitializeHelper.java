/*
 * Starts the Audience Network SDK for a context unless it already reports being initialized, with
 * an instance of this class as the listener.
 */
package lanraria.com.facebookaudiencenetwork;

import android.content.Context;

import anywheresoftware.b4a.BA;

import com.facebook.ads.AudienceNetworkAds;

@BA.Hide
class AudienceNetworkInitializeHelper implements AudienceNetworkAds.InitListener {
  static void initialize(Context context) {
    if (!AudienceNetworkAds.isInitialized(context)) {
      AudienceNetworkAds.buildInitSettings(context)
          .withInitListener(new AudienceNetworkInitializeHelper())
          .initialize();
    }
  }

  /**
   * The init result is received and ignored.
   */
  @Override
  public void onInitialized(AudienceNetworkAds.InitResult initResult) {

  }
}
