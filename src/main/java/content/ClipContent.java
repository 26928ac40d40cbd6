/*
 * Describes shared content through its URIs, description, payload, and a call releasing
 * permission.
 */
package content;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipContent {
    Uri getContentUri();

    ClipDescription getDescription();

    Object getPayload();

    Uri getLinkUri();

    void releasePermission();
}
