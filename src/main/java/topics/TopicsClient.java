package topics;

import android.adservices.topics.TopicsManager;
import android.content.Context;

import checks.Checks;

/**
 * Does not override buildRequest, unlike TopicsRequestClient.
 */
public final class TopicsClient extends TopicsBase {
    public TopicsClient(Context context) {
        Object systemService = context.getSystemService(TopicsManager.class);
        // The manager is checked before the base receives it.
        Checks.requireValue(systemService, "context.getSystemService\u2026opicsManager::class.java)");
        super((TopicsManager) systemService);
    }
}
