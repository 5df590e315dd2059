/*
 * Converts a resource into another resource type, using the given options.
 */
package image.transcode;

import options.Options;

import resource.Resource;

public interface ResourceTranscoder {
    Resource transcode(Resource resource, Options options);
}
