/*
 * Builds support mail parameters on a background thread and hands them back on the main thread.
 * The caller constructs the task with a context and then calls send, which stores the user
 * parameters and callback before starting execution. doInBackground merges the EmailParams with
 * build data, SupportInfo lookups and the stored user parameters. onPostExecute passes the result
 * to the callback.
 */
package com.dradario.support.email;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.dradario.support.SupportInfo;

import java.lang.ref.WeakReference;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SupportEmailTask extends AsyncTask<EmailParams, Void, SupportMailParams> {

  /**
   * Held weakly so the pending task does not keep the context reachable. If the reference has been
   * cleared, null is passed to every SupportInfo lookup.
   */
  private final WeakReference<Context> contextRef;
  private Function1<? super SupportMailParams, Unit> onReady;
  private UserParams userParams;

  public SupportEmailTask(Context context) {
    super();
    Intrinsics.checkNotNullParameter(context, "context");

    this.contextRef = new WeakReference<>(context);
    this.onReady = NoOpReadyCallback.INSTANCE;
    this.userParams = new UserParams(false, null, 2, null);
  }

  public final void send(EmailParams emailParams, UserParams userParams, Function1<? super SupportMailParams, Unit> onReady) {
    Intrinsics.checkNotNullParameter(emailParams, "emailParams");
    Intrinsics.checkNotNullParameter(userParams, "userParams");
    Intrinsics.checkNotNullParameter(onReady, "onReady");

    // Both fields must be set before execute, because the background and completion steps read
    // them from fields rather than from arguments.
    this.onReady = onReady;
    this.userParams = userParams;

    execute(emailParams);

  }

  @Override
  protected SupportMailParams doInBackground(EmailParams... emailParams) {
    Intrinsics.checkNotNullParameter(emailParams, "params");
    Context context = contextRef.get();
    // Only the first EmailParams is used, and any further ones are ignored.
    EmailParams params = emailParams[0];
    return new SupportMailParams(
        params.getAddress(),
        params.getSubject() != null
            ? params.getSubject()
            : SupportInfo.getDefaultSubject(context),
        Build.MANUFACTURER,
        Build.MODEL,
        Build.VERSION.RELEASE,
        SupportInfo.getVersionCode(context),
        SupportInfo.getVersionName(context),
        userParams.isPremium(),
        Locale.getDefault(),
        SupportInfo.getAdvertisingId(context),
        userParams.getCustomParams()
    );
  }

  @Override
  protected void onPostExecute(SupportMailParams mailParams) {
    Intrinsics.checkNotNullParameter(mailParams, "params");
    onReady.invoke(mailParams);
  }

}
