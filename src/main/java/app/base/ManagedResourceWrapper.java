/*
 * Adds nothing itself; subclasses supply every ResourceHandle and ResourceReleaser method.
 */
package app.base;

import handle.ResourceHandle;

import release.ResourceReleaser;

public abstract class ManagedResourceWrapper implements ResourceHandle, ResourceReleaser {
}
