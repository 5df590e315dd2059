/*
 * Declares no members; concrete subclasses must implement both ResourceHandle and
 * ResourceReleaser.
 */
package app.base;

import handle.ResourceHandle;

import release.ResourceReleaser;

public abstract class ManagedResourceBase implements ResourceHandle, ResourceReleaser {
}
