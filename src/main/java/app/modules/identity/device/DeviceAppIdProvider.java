/*
 * Supplies the app id by returning the id held by the shared device-identity object.
 */
package app.modules.identity.device;

import com.dradario.id.android.DeviceIdentity;

import app.modules.core.identity.AppIdProvider;

public final class DeviceAppIdProvider implements AppIdProvider {

  @Override
  public String getAppId() {
    return DeviceIdentity.INSTANCE.getId();
  }
}
