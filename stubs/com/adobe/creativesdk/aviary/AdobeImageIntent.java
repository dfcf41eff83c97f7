// Stand-in for the image editor SDK, which no registry serves: called members only.
package com.adobe.creativesdk.aviary;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AdobeImageIntent {

    public static class Builder {
        private final Intent intent;

        public Builder(Context context) {
            intent = new Intent(context, EditorStandInActivity.class);
        }

        public Builder setData(Uri uri) {
            intent.setData(uri);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
