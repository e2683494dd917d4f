/*
 * Keeps name bindings in a vector searched front to back, so the first item with a name shadows
 * later ones. lookUp falls back to the name itself and lookUpmem to -1, while assign changes only
 * that first item and does nothing when the name is unbound.
 */
import java.util.Vector;

/**
 * An <em>Env</em> is an environment: a vector of <em>EnvItem</em>s.
 * Index 0 is the front, where the innermost binding of a name stands.
 *
 * @see EnvItem
 */

class Env extends Vector{

  /**
   * Returns the first item bound to <em>name</em>, or <b>null</b>.
   */

  private EnvItem item(String name)
    {
      for(int i=0;i<size();i++)
	{
	  EnvItem ei = (EnvItem)elementAt(i);
	  if(ei.name.equals(name)) return ei;
	}
      return null;
    }

  /**
   * Returns the value of <em>name</em>, or the name itself when it is not bound.
   */

  String lookUp(String name)
    {
      EnvItem ei = item(name);
      return (ei == null) ? name : ei.value;
    }

  /**
   * Returns the id of the value of <em>name</em>, or -1 when it is not bound.
   */

  int lookUpmem(String name)
    {
      EnvItem ei = item(name);
      return (ei == null) ? -1 : ei.id;
    }

  /**
   * Sets the value and id of the first item bound to <em>name</em>.
   */

  void assign(String name,String value,int id)
    {
      EnvItem ei = item(name);
      if(ei != null)
	{
	  ei.value = value;
	  ei.id = id;
	}
    }
}
