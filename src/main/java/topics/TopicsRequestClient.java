package topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;
import android.content.Context;

import checks.Checks;

import compat.ApiCompat;

/**
 * Overrides buildRequest so the platform request carries both the SDK name and the
 * record-observation flag.
 */
public final class TopicsRequestClient extends TopicsBase {
    public TopicsRequestClient(Context context) {
        Object systemService = context.getSystemService(TopicsManager.class);
        Checks.requireValue(systemService, "context.getSystemService\u2026opicsManager::class.java)");
        super((TopicsManager) systemService);
    }

    @Override
    public final GetTopicsRequest buildRequest(TopicsRequest request) {
        Checks.requireParam(request, "request");
        // Both fields of the request are copied onto the platform request.
        GetTopicsRequest build = ApiCompat.newTopicsRequestBuilder().setAdsSdkName(request.adsSdkName).setShouldRecordObservation(request.shouldRecordObservation).build();
        Checks.requireValue(build, "Builder()\n            .s…ion)\n            .build()");
        return build;
    }
}
