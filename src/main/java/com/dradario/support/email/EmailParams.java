/*
 * Holds the recipient address and an optional subject for a support mail. SupportEmailTask reads
 * both on its background thread and uses SupportInfo's default subject when the subject is null.
 * Equality and hashing cover both fields.
 */
package com.dradario.support.email;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EmailParams {
  private final String address;
  private final String subject;

  public EmailParams(String address, String subject) {
    Intrinsics.checkNotNullParameter(address, "address");

    this.address = address;
    this.subject = subject;
  }

  public final String getAddress() {
    return address;
  }

  public final String getSubject() {
    return subject;
  }

  // Default-argument constructor: bit 2 of the mask leaves the subject unset.
  public EmailParams(String address, String subject, int mask, DefaultConstructorMarker marker) {
    // Other mask bits are ignored, so a mask of 3 also nulls the subject. The address is always
    // passed on and null-checked by the primary constructor.
    this(address, (mask & 2) != 0 ? (String) null : subject);
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof EmailParams) {
        EmailParams emailParams = (EmailParams) obj;
        if (Intrinsics.areEqual(address, emailParams.address) && Intrinsics.areEqual(subject, emailParams.subject)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    String str = address;
    int i = 0;
    // Computes 31 * hash(address) + hash(subject). A null subject adds 0, and these are the two
    // fields that equals compares.
    int hashCode = (str != null ? str.hashCode() : 0) * 31;
    String str2 = subject;
    if (str2 != null) {
      i = str2.hashCode();
    }
    return hashCode + i;
  }

  public String toString() {
    return "EmailParams(address=" + address + ", subject=" + subject + ")";
  }
}
