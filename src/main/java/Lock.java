/**
 * A <em>Lock</em> is the lock/unlock flag that one or more
 * capabilities share.
 *
 * @see Capability
 */

class Lock{
  // True while the capabilities sharing this lock are locked.
  boolean locked;

  /**
   * Creates a lock that is locked or unlocked.
   */

  Lock(boolean locked)
    {
      // Capabilities handed this object by setLock share it, so they all see a change to locked.
      this.locked = locked;
    }
}
