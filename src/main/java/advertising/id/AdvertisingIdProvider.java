/*
 * Reads the device's advertising id from Google Play services and returns a string in every
 * handled case. That string is either the id itself or a fixed marker naming why the id is
 * unavailable. Callers therefore never get null, and they never see the checked or state
 * exceptions caught here.
 */
package advertising.id;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.dradario.gdpr.base.LimitMapper;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdvertisingIdProvider implements LimitMapper {
  private final Context context;

  public AdvertisingIdProvider(Context context) {
    this.context = context;
  }

  // Returns the advertising id, or a marker describing why it is unavailable.
  @Override
  @WorkerThread
  public String getAdvertisingId() {
    // This marker stays as the result when the lookup succeeds but Play services reports no id.
    String advertisingId = "id_is_null";

    try {
      // This call blocks while it talks to Play services, which is why the method is marked for
      // worker threads.
      AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
      String id = advertisingIdInfo.getId();
      if (id != null) {
        advertisingId = id;
      }
    } catch (GooglePlayServicesNotAvailableException e) {
      advertisingId = "google_play_services_not_available";
    } catch (GooglePlayServicesRepairableException e) {
      advertisingId = "google_play_repair_needed";
    } catch (IOException | IllegalStateException e) {
      advertisingId = "internal_error";
    }

    return advertisingId;
  }
}
