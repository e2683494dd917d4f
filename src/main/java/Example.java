/*
 * Seeds the root environment with a, b and c bound to themselves, then builds capabilities and
 * prints what find, display, setLock and procId give back. Every capability but those asked only
 * for procId is used through a copy made under the root ambient, whose environment is the one
 * passed to copy.
 */
import java.util.Arrays;
import java.util.Vector;

/**
 * An example caller: builds capabilities under the root ambient and runs
 * each job of <em>Capability</em>, printing what comes back.
 */

class Example{

  /**
   * Runs find, display and copy, setLock, and prints some procedure ids.
   */

  public static void main(String[] args)
    {
      Env root = Ambient.ROOT.env;
      for(String n : new String[]{"a","b","c"})
	root.addElement(new EnvItem(n,n));

      // find x such that x == b, then x == d, which no value meets
      Capability find = new Capability(42);
      find.param = new Vector(Arrays.asList("x"));
      for(String v : new String[]{"b","d"})
	{
	  find.cond = new ContExp(13,new ContExp("x"),new ContExp(v));
	  Capability f = find.copy(Ambient.ROOT,root);
	  System.out.println("find x == "+v+": "+f.find(0)+", x = "+f.env.lookUp("x"));
	}

      // display a labeled call n@f(y,z) with a condition, y bound to a
      Capability call = new Capability(1);
      call.loc = "n";
      call.name = "f";
      call.param = new Vector(Arrays.asList("y","z"));
      call.labelName = "ch";
      call.cond = new ContExp(CcaPLConstants.NOT,new ContExp(13,new ContExp("y"),new ContExp("b")),null);
      Env env = new Env();
      env.addElement(new EnvItem("y","a"));
      // y's local binding stands ahead of the root names, so it wins the first-match search; z is
      // bound nowhere and prints as z.
      env.addAll(root);
      System.out.print("display: ");
      call.copy(Ambient.ROOT,env).display(0);
      System.out.println();

      // setLock on a replication whose body holds in n and out
      Capability rep = new Capability(22);
      rep.block1 = new Body();
      rep.block1.addAll(Arrays.asList(new Capability(27),new Capability(28)));
      Capability r = rep.copy(Ambient.ROOT,root);
      Lock lock = new Lock(true);
      r.setLock(lock);
      for(int i=0;i<r.block1.size();i++)
	System.out.println("setLock: body capability "+i+" holds the lock: "+(((Capability)r.block1.elementAt(i)).locked == lock));

      // Each id takes its kind's counter as it stands, so the numbers depend on how many
      // capabilities were built before.
      for(int type : new int[]{42,0,52,22,1})
	System.out.println("procId of type "+type+": "+new Capability(type).procId);
    }
}
