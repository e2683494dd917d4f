/*
 * Holds a block's capabilities in order and forwards setLock and copy to each, so one Lock is
 * shared by all and a copy holds a fresh copy of every capability.
 */
import java.util.Vector;

/**
 * A <em>Body</em> is a block of a process expression:
 * its capabilities, in order.
 *
 * @see Capability
 */

class Body extends Vector{

  /**
   * Hands the lock to each capability of the body.
   */

  void setLock(Lock lock)
    {
      for(int i=0;i<size();i++)
	((Capability)elementAt(i)).setLock(lock);
    }

  /**
   * Returns a new body that holds a copy of each capability.
   */

  Body copy(Ambient parent,Env env)
    {
      Body body = new Body();
      for(int i=0;i<size();i++)
	body.addElement(((Capability)elementAt(i)).copy(parent,env));
      return body;
    }
}
