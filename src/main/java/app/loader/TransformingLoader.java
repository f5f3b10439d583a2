/*
 * Wraps another ParsingLoadable parser. parse hands the reading of the stream to that parser, then
 * asks the parsed item to transform itself with the stored stream keys. When the key list is null
 * or empty, the parser's result is returned unchanged and no transform runs.
 */
package app.loader;

import androidx.media3.exoplayer.upstream.ParsingLoadable;

import android.net.Uri;

import androidx.media3.common.StreamKey;

import java.io.IOException;
import java.util.List;

public final class TransformingLoader<T extends ItemTransformer<T>> implements ParsingLoadable.Parser<T> {
    public final ParsingLoadable.Parser<? extends T> loader;
    public final List<StreamKey> transformers;

    public TransformingLoader(ParsingLoadable.Parser<? extends T> loader, List<StreamKey> transformers) {
        this.loader = loader;
        this.transformers = transformers;
    }

    @Override
    public final T parse(Uri uri, java.io.InputStream options) throws IOException {
        // The type bound on T lets transform be called on the parsed result without knowing its
        // concrete class.
        ItemTransformer item = (ItemTransformer) this.loader.parse(uri, options);
        List<StreamKey> list = this.transformers;
        return (T) ((list == null || list.isEmpty()) ? item : (ItemTransformer) item.transform(list));
    }
}
