/*
 * API client that sends TelemetryData as best-effort writes. A static block builds the shared Api
 * once under the name "ClientTelemetry.API", with TelemetryClientBuilder as the factory for its
 * underlying client. Each instance is created with default options and settings.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zad;

import g3.Task;

import r2.Api;
import r2.ApiClient;

import requests.TelemetryDataRequest;

import s2.MethodInvocationBuilder;

import t2.TelemetryOptions;

public final class TelemetryClient extends ApiClient<TelemetryOptions> {
    public static final Api<TelemetryOptions> clientApi;
    public static final TelemetryClientBuilder clientBuilder;

    public TelemetryClient(Context context) {
        super(context, clientApi, TelemetryOptions.DEFAULT, ApiClient.Settings.DEFAULT);
    }

    public final Task<Void> sendTelemetry(TelemetryData data) {
        MethodInvocationBuilder.Builder builder = new MethodInvocationBuilder.Builder<>();
        // The call declares one required feature, and automatic resolution of missing features is
        // turned off.
        builder.features = new Feature[] {zad.zaa};
        builder.autoResolveMissingFeatures = false;
        builder.call = new TelemetryDataRequest(data);

        MethodInvocationBuilder invocation = builder.build();

        // Hands the invocation to the inherited doBestEffortWrite and returns its Task, so the
        // caller gets no direct result.
        return this.doBestEffortWrite(invocation);
    }

    static {
        // The builder must exist before the Api is built, because the Api takes it along with a
        // new client key.
        final Api.ClientKey key = new Api.ClientKey<>();
        clientBuilder = new TelemetryClientBuilder();
        clientApi = new Api<>("ClientTelemetry.API", clientBuilder, key);
    }
}
