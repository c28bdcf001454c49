/*
 * Collects device ids published by content providers of installed packages. getAllIds scans each
 * installed package's providers and keeps the authorities that start with
 * "com.dradario.id.provider". It passes each one to queryIdProvider, which reads the g_uuid and
 * g_time_created columns into DeviceId values and turns any failure into an empty list. The result
 * joins these lists in package and provider order, keeping duplicates.
 */
package com.dradario.id.android;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentResolver;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RemoteStorage {
    private final Application application;

    public RemoteStorage(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    private final List<DeviceId> queryIdProvider(String authority) {
        List<DeviceId> ids;
        try {
            ContentResolver contentResolver = application.getContentResolver();
            Uri.Builder uriBuilder = new Uri.Builder().authority(authority);
            Uri uri = uriBuilder.scheme("content").build();
            // Queries the provider's root content URI for just the two columns, with no selection
            // or sort, so row order is whatever the provider returns.
            Cursor cursor = contentResolver.query(uri, new String[]{"g_uuid", "g_time_created"}, (String) null, (String[]) null, (String) null);
            ids = null;
            if (cursor != null) {
                try {
                    ids = new ArrayList<>();
                    int columnIndex = cursor.getColumnIndex("g_uuid");
                    int columnIndex2 = cursor.getColumnIndex("g_time_created");
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(columnIndex);
                        // A null uuid fails this check and throws, which discards every id from
                        // this provider, not just that row.
                        Intrinsics.checkNotNullExpressionValue(string, "it.getString(uuidIndex)");
                        ids.add(new DeviceId(string, cursor.getLong(columnIndex2)));
                    }
                } catch (Throwable th) {
                    // The cursor is closed on this failure path and again on the normal path
                    // below; the rethrown error is then caught by the outer handler.
                    kotlin.io.CloseableKt.closeFinally(cursor, th);
                    throw th;
                }
                kotlin.io.CloseableKt.closeFinally(cursor, null);
            }
            // A null cursor, which the resolver returns when the query cannot run, gives an empty
            // list.
            if (ids == null) {
                ids = CollectionsKt.emptyList();
            }
        } catch (Throwable th) {
            // Catching Throwable means that a missing provider, a denied permission or a bad row
            // all give an empty list instead of making getAllIds fail.
            ids = CollectionsKt.emptyList();
        }
        return ids;
    }

    @SuppressLint({"QueryPermissionsNeeded"})
    public final List<DeviceId> getAllIds() {
        // The flags request provider details, which the loop reads from packageInfo.providers;
        // which packages appear depends on the platform's package visibility rules.
        Iterable<PackageInfo> installedPackages = application.getPackageManager().getInstalledPackages(8);
        Intrinsics.checkNotNullExpressionValue(installedPackages, "application.packageManag\u2026ageManager.GET_PROVIDERS)");
        ArrayList allIds = new ArrayList();
        for (PackageInfo packageInfo : installedPackages) {
            ProviderInfo[] providers = packageInfo.providers;
            if (providers == null) {
                // A package with no providers reports null, which is treated as an empty array.
                providers = new ProviderInfo[0];
            }
            ArrayList authorities = new ArrayList();
            for (ProviderInfo providerInfo : providers) {
                String authority = providerInfo.authority;
                if (authority != null) {
                    authorities.add(authority);
                }
            }
            ArrayList packageIds = new ArrayList();
            Iterator it = authorities.iterator();
            while (it.hasNext()) {
                String authority = (String) it.next();
                // The prefix match is case-sensitive; for example, an authority
                // "com.dradario.id.provider.music" is queried, while other authorities add an
                // empty list.
                CollectionsKt.addAll(packageIds, StringsKt.startsWith(authority, "com.dradario.id.provider", false) ? queryIdProvider(authority) : CollectionsKt.emptyList());
            }
            CollectionsKt.addAll(allIds, packageIds);
        }
        return allIds;
    }
}
