/*
 * Transcoder with two modes. Kind 0, shared as IDENTITY, returns the resource unchanged. Any other
 * kind reads the GIF decoder's data buffer from the held drawable and wraps its bytes in a
 * BytesResource.
 */
package image.transcode;

import buffer.ArraySlice;

import bytes.BytesResource;

import gif.DrawableHolder;
import gif.GifState;

import pool.ArrayPools;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class IdentityTranscoder implements ResourceTranscoder {
    public static final IdentityTranscoder IDENTITY = new IdentityTranscoder(0);

    // 0 returns the resource unchanged, any other value copies the GIF data into bytes
    public final int kind;

    public IdentityTranscoder(int kind) {
        this.kind = kind;
    }

    @Override // image.transcode.ResourceTranscoder
    public final Resource transcode(Resource resource, Options options) {
        switch (this.kind) {
            case 0:
                return resource;
            default:
                // The resource must hold a DrawableHolder whose loader is a GifState; otherwise
                // the casts throw.
                ByteBuffer buffer = ((GifState) ((DrawableHolder) resource.get()).content.loader).decoder.data.asReadOnlyBuffer();
                AtomicReference bufferRef = ArrayPools.bufferRef;
                ArraySlice slice;
                if (!buffer.isReadOnly() && buffer.hasArray()) {
                    slice = new ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit());
                } else {
                    slice = null;
                }
                byte[] bytes;
                // Only a slice that covers its whole backing array, from offset 0 to the array
                // length, can be used directly; any other case copies.
                if (slice != null && slice.offset == 0 && slice.limit == ((byte[]) slice.data).length) {
                    bytes = buffer.array();
                } else {
                    ByteBuffer copy = buffer.asReadOnlyBuffer();
                    bytes = new byte[copy.limit()];
                    ((Buffer) copy).position(0);
                    copy.get(bytes);
                }
                return new BytesResource(bytes);
        }
    }
}
