/*
 * Collects everything a support mail needs and builds the body once, in the constructor. Device,
 * OS, app version, PRO flag, locale and advertising id become a fixed list of seven labelled
 * pairs. The custom map is converted to pairs in its iteration order, and the two lists are joined
 * into newline-separated text through ParamFormatter. Only address, subject and body are exposed.
 * Equality, hashing and toString cover the eleven constructor values but not the derived lists or
 * body.
 */
package com.dradario.support.email;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;

public final class SupportMailParams {
  private final String address;
  private final String subject;
  /**
   * The custom map entries as pairs, in the map's iteration order; in the body they follow the
   * device info lines.
   */
  private final List<Pair<String, String>> customPairs;
  /**
   * The seven labelled pairs that always open the body, in the order listed in the constructor.
   */
  private final List<Pair<String, String>> deviceInfo;
  private final String body;
  private final String deviceVendor;
  private final String deviceModel;
  private final String osVersion;
  private final int versionCode;
  private final String versionName;
  private final boolean proUser;
  private final Locale locale;
  private final String advertisingId;
  private final Map<String, String> customParams;

  public SupportMailParams(String address, String subject, String deviceVendor, String deviceModel, String osVersion, int versionCode, String versionName, boolean proUser, Locale locale, String advertisingId, Map<String, String> customParams) {
    Intrinsics.checkNotNullParameter(address, "address");
    Intrinsics.checkNotNullParameter(subject, "subject");
    Intrinsics.checkNotNullParameter(deviceVendor, "deviceVendor");
    Intrinsics.checkNotNullParameter(deviceModel, "deviceModel");
    Intrinsics.checkNotNullParameter(osVersion, "osVersion");
    Intrinsics.checkNotNullParameter(versionName, "versionName");
    Intrinsics.checkNotNullParameter(locale, "locale");
    Intrinsics.checkNotNullParameter(advertisingId, "advertisingId");
    Intrinsics.checkNotNullParameter(customParams, "customParams");
    this.address = address;
    this.subject = subject;
    this.deviceVendor = deviceVendor;
    this.deviceModel = deviceModel;
    this.osVersion = osVersion;
    this.versionCode = versionCode;
    this.versionName = versionName;
    this.proUser = proUser;
    this.locale = locale;
    this.advertisingId = advertisingId;
    this.customParams = customParams;
    // Values that are not strings go through String.valueOf. For example, versionCode 42 and
    // proUser false give the lines Bundle version: 42 and PRO: false, and Region shows
    // Locale.toString, such as en_US. Device joins vendor and model with a single space.
    List list = CollectionsKt.listOf(TuplesKt.to("Device", this.deviceVendor + " " + this.deviceModel), TuplesKt.to("Android version", this.osVersion), TuplesKt.to("App version", this.versionName), TuplesKt.to("Bundle version", String.valueOf(this.versionCode)), TuplesKt.to("PRO", String.valueOf(this.proUser)), TuplesKt.to("Region", String.valueOf(this.locale)), TuplesKt.to("Android advertising id", this.advertisingId));
    this.deviceInfo = list;
    Map<String, String> map2 = this.customParams;
    // Presized to the map size; each entry is copied into a Pair so it can be concatenated with
    // the device info list.
    ArrayList arrayList = new ArrayList(map2.size());
    for (Map.Entry entry : map2.entrySet()) {
      arrayList.add(new Pair(entry.getKey(), entry.getValue()));
    }
    // With one custom entry plan=yearly, the body ends with plan: yearly after the advertising id
    // line. The limit of -1 passed below means no truncation, so the "..." marker never appears,
    // and the empty prefix and postfix leave no trailing newline.
    this.customPairs = arrayList;
    // Mail body: one "key: value" line per device info and custom parameter.
    this.body = CollectionsKt.joinToString(CollectionsKt.plus(list, arrayList), "\n", "", "", -1, "...", ParamFormatter.INSTANCE);
  }

  public final String getAddress() {
    return this.address;
  }

  public final String getBody() {
    return this.body;
  }

  public final String getSubject() {
    return this.subject;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof SupportMailParams) {
        SupportMailParams supportMailParams = (SupportMailParams) obj;
        // Compares all eleven constructor values, including versionCode and proUser. The derived
        // pair lists and the body are not compared.
        if (Intrinsics.areEqual(this.address, supportMailParams.address) && Intrinsics.areEqual(this.subject, supportMailParams.subject) && Intrinsics.areEqual(this.deviceVendor, supportMailParams.deviceVendor) && Intrinsics.areEqual(this.deviceModel, supportMailParams.deviceModel) && Intrinsics.areEqual(this.osVersion, supportMailParams.osVersion)) {
          if ((this.versionCode == supportMailParams.versionCode) && Intrinsics.areEqual(this.versionName, supportMailParams.versionName)) {
            if (!(this.proUser == supportMailParams.proUser) || !Intrinsics.areEqual(this.locale, supportMailParams.locale) || !Intrinsics.areEqual(this.advertisingId, supportMailParams.advertisingId) || !Intrinsics.areEqual(this.customParams, supportMailParams.customParams)) {
              return false;
            }
            return true;
          }
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    String str = this.address;
    int i = 0;
    // Folds the eleven values in constructor order as h = 31 * h + fieldHash. A null contributes
    // 0, proUser counts as 1 or 0, and int overflow simply wraps.
    int hashCode = (str != null ? str.hashCode() : 0) * 31;
    String str2 = this.subject;
    int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
    String str3 = this.deviceVendor;
    int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
    String str4 = this.deviceModel;
    int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
    String str5 = this.osVersion;
    int hashCode5 = (((hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31) + this.versionCode) * 31;
    String str6 = this.versionName;
    int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
    boolean z = this.proUser;
    if (z) {
      z = true;
    }
    int i3 = (hashCode6 + (z ? 1 : 0)) * 31;
    Locale locale2 = this.locale;
    int hashCode7 = (i3 + (locale2 != null ? locale2.hashCode() : 0)) * 31;
    String str7 = this.advertisingId;
    int hashCode8 = (hashCode7 + (str7 != null ? str7.hashCode() : 0)) * 31;
    Map<String, String> map = this.customParams;
    if (map != null) {
      i = map.hashCode();
    }
    return hashCode8 + i;
  }

  public String toString() {
    // Lists the constructor values only; the built body is not included.
    return "SupportMailParams(address=" + this.address + ", subject=" + this.subject + ", deviceVendor=" + this.deviceVendor + ", deviceModel=" + this.deviceModel + ", osVersion=" + this.osVersion + ", versionCode=" + this.versionCode + ", versionName=" + this.versionName + ", proUser=" + this.proUser + ", locale=" + this.locale + ", advertisingId=" + this.advertisingId + ", customParams=" + this.customParams + ")";
  }
}
