package com.ln.lnzw.view;

import okhttp3.RequestBody;

/**
 * The reply type that RequestInfonApi.fileUpload names; nothing else uses it.
 */
public abstract class CountingRequestBody extends RequestBody {
}
