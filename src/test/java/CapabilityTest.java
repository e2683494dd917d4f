/*
 * Checks the jobs of Capability against the static root ambient, whose environment is reset to a,
 * b and c bound to themselves before every test. Capabilities are built with small helpers, copied
 * under Ambient.ROOT with a chosen parent environment, and queried through find, setLock, the copy
 * itself or display, whose output is captured by swapping the standard output.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Vector;
import org.junit.Before;
import org.junit.Test;

/**
 * Tests of the jobs of Capability, each through a capability copied under a parent as a caller
 * does it.
 */

public class CapabilityTest{
  /**
   * The same static object the whole program uses, so what one test adds stays for the next unless
   * setUp clears it.
   */
  Env root = Ambient.ROOT.env;

  /**
   * The root environment holds a, b and c.
   */

  @Before
  public void setUp()
    {
      root.clear();
      for(String n : new String[]{"a","b","c"})
	root.addElement(new EnvItem(n,n));
    }

  /**
   * Returns a capability of the given type, name and parameters.
   */

  static Capability cap(int type,String name,String... param)
    {
      Capability c = new Capability(type);
      c.name = name;
      c.param = new Vector(Arrays.asList(param));
      return c;
    }

  /**
   * Returns an environment of the given name and value pairs.
   */

  static Env env(String... pairs)
    {
      Env e = new Env();
      // Pairs are read as name then value; an odd count throws ArrayIndexOutOfBoundsException at
      // pairs[i+1].
      for(int i=0;i<pairs.length;i+=2)
	e.addElement(new EnvItem(pairs[i],pairs[i+1]));
      return e;
    }

  /**
   * Returns the condition name1 == name2 (kind 13), or != (kind 14).
   */

  static ContExp compare(int kind,String name1,String name2)
    {
      return new ContExp(kind,new ContExp(name1),new ContExp(name2));
    }

  /**
   * Returns what the action prints on the standard output.
   */

  static String shown(Runnable action)
    {
      PrintStream out = System.out;
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      System.setOut(new PrintStream(bytes));
      // Restoring in finally keeps a failing action from leaving later output captured.
      try { action.run(); } finally { System.setOut(out); }
      return bytes.toString();
    }

  /**
   * Each kind draws its procedure id from its own counter.
   */

  @Test
  public void procIdsDrawFromTheirOwnCounters()
    {
      int find = Ambient.serialFind;
      int proc = Ambient.serialProc;
      // Counters are static and move as capabilities are built, so ids are built from the values
      // read just before, e.g. serialFind 5 gives find_5 then find_6.
      assertEquals("find_"+find,new Capability(42).procId);
      assertEquals("find_"+(find+1),new Capability(42).procId);
      assertEquals("proc_"+proc,new Capability(27).procId);
      assertEquals("new_"+Ambient.serialNew,new Capability(0).procId);
      assertEquals("let_"+Ambient.serialLet,new Capability(52).procId);
      assertEquals("rep_"+Ambient.serialRep,new Capability(22).procId);
    }

  /**
   * find binds from the local and then the root environment, and keeps the binding.
   */

  @Test
  public void findLeavesTheBindingItFound()
    {
      // y is found in the local environment, b only in the root environment
      Capability find = cap(42,null,"x");
      // With x == y and y bound to a locally, x ends up a; with x == b, b is bound only in the
      // root, so x ends up b.
      find.cond = compare(13,"x","y");
      Capability f = find.copy(Ambient.ROOT,env("y","a"));
      assertTrue(f.find(0));
      assertEquals("a",f.env.lookUp("x"));
      find.cond = compare(13,"x","b");
      f = find.copy(Ambient.ROOT,env("y","a"));
      assertTrue(f.find(0));
      assertEquals("b",f.env.lookUp("x"));
    }

  /**
   * find fails when no value meets the condition, and for any other type.
   */

  @Test
  public void findFailsAndPutsTheBindingBack()
    {
      Capability find = cap(42,null,"x");
      // d is bound nowhere, so no value meets the condition, and afterwards x reads back as its
      // own name.
      find.cond = compare(13,"x","d");
      Capability f = find.copy(Ambient.ROOT,root);
      assertFalse(f.find(0));
      assertEquals("x",f.env.lookUp("x"));
      // another type never searches, even with a condition that holds
      Capability other = cap(1,"f","x");
      // TRUE holds without any lookup, so the false result shows type 1 does not search.
      other.cond = new ContExp(CcaPLConstants.TRUE,null,null);
      assertFalse(other.copy(Ambient.ROOT,root).find(0));
    }

  /**
   * not, and, or and != evaluate as their names say.
   */

  @Test
  public void conditionsEvaluateTheirOperators()
    {
      // a and b hold distinct values, so a != b is true and its negation false; AND with FALSE is
      // false, and OR reaches ne after FALSE and is true.
      ContExp ne = compare(14,"a","b");
      ContExp not = new ContExp(CcaPLConstants.NOT,ne,null);
      ContExp no = new ContExp(CcaPLConstants.FALSE,null,null);
      // copy(root) gives every node an environment; the name nodes built by the constructors have
      // none, and lookUp on it would throw NullPointerException.
      assertTrue(ne.copy(root).evalExp(Ambient.ROOT,null));
      assertFalse(not.copy(root).evalExp(Ambient.ROOT,null));
      assertFalse(new ContExp(CcaPLConstants.AND,ne,no).copy(root).evalExp(Ambient.ROOT,null));
      assertTrue(new ContExp(CcaPLConstants.OR,no,ne).copy(root).evalExp(Ambient.ROOT,null));
    }

  /**
   * Types 22 and 25 hand the lock to their body; others hold it.
   */

  @Test
  public void setLockGoesToTheBodyOfTypes22And25()
    {
      for(int type : new int[]{22,25})
	{
	  Capability c = cap(type,null);
	  c.block1 = new Body();
	  c.block1.addElement(cap(27,"n"));
	  c = c.copy(Ambient.ROOT,root);
	  Lock lock = new Lock(true);
	  c.setLock(lock);
	  // The body item holds the very lock object while the replication itself does not.
	  assertSame(lock,((Capability)c.block1.elementAt(0)).locked);
	  assertNotSame(lock,c.locked);
	}
      Capability in = cap(27,"n").copy(Ambient.ROOT,root);
      Lock lock = new Lock(true);
      in.setLock(lock);
      assertSame(lock,in.locked);
    }

  /**
   * Type 0 copies its first items, fresh, in front of the parent's.
   */

  @Test
  public void copyOfType0MakesFreshItemsInFront()
    {
      Capability n = cap(0,null,"u","v");
      n.env = env("u","1","v","2","w","3");
      Capability c = n.copy(Ambient.ROOT,env("a","a"));
      // Two parameters select u and v, which with the parent's single a make three items; w is not
      // carried over and reads back as its own name.
      assertEquals(3,c.env.size());
      assertEquals("2",c.env.lookUp("v"));
      assertEquals("w",c.env.lookUp("w"));
      ((EnvItem)c.env.elementAt(0)).value = "9";
      assertEquals("1",n.env.lookUp("u"));
    }

  /**
   * A receive kind binds each parameter to its own name in front.
   */

  @Test
  public void copyBindsReceivedParametersInFrontInReverseOrder()
    {
      // The parent binds y to a, but the copy puts y then x in front, each bound to its own name,
      // so y now reads y.
      Capability c = cap(8,null,"x","y").copy(Ambient.ROOT,env("y","a"));
      assertEquals("y",((EnvItem)c.env.elementAt(0)).name);
      assertEquals("x",((EnvItem)c.env.elementAt(1)).name);
      assertEquals("y",c.env.lookUp("y"));
    }

  /**
   * Type 22 gets its own unlocked lock, the parent environment and a copied body.
   */

  @Test
  public void copyOfType22HasItsOwnUnlockedLockAndTheParentEnvironment()
    {
      Capability rep = cap(22,null);
      rep.locked = new Lock(true);
      rep.block1 = new Body();
      rep.block1.addElement(cap(27,"n"));
      Env parent = env("n","a");
      Capability c = rep.copy(Ambient.ROOT,parent);
      // The original is locked, yet the copy's lock reads unlocked.
      assertFalse(c.locked.locked);
      assertSame(parent,c.env);
      Capability in = (Capability)c.block1.elementAt(0);
      assertNotSame(rep.block1.elementAt(0),in);
      // n resolves to a through the shared parent environment, so the copied body item prints in
      // a.
      assertEquals("in a.",shown(() -> in.display(0)));
    }

  /**
   * Type 52 gets its own bindings, copied against the parent environment.
   */

  @Test
  public void copyOfType52CopiesItsBindings()
    {
      Capability let = new Capability(52);
      EntryLET entry = new EntryLET();
      entry.name = "z";
      entry.exp = new ContExp("y");
      let.param = new Vector(Arrays.asList(entry));
      // The bindings live in a new vector, z reads back as its own name, and the copied expression
      // looks y up in the parent and prints a.
      Capability c = let.copy(Ambient.ROOT,env("y","a"));
      assertNotSame(let.param,c.param);
      assertEquals("z",c.env.lookUp("z"));
      assertEquals("a",shown(() -> ((EntryLET)c.param.elementAt(0)).exp.display()));
    }

  /**
   * display prints names through the environment, with label, condition and assert.
   */

  @Test
  public void displayPrintsThroughTheEnvironment()
    {
      Env parent = env("x","a");
      Capability call = cap(1,"f","x","b");
      call.loc = "n";
      Capability c = call.copy(Ambient.ROOT,parent);
      // x is bound to a and b to itself, so the call prints n@f(a,b); type 6 without loc prints
      // ::f(a).
      assertEquals("n@f(a,b).",shown(() -> c.display(0)));
      Capability local = cap(6,"f","x").copy(Ambient.ROOT,parent);
      assertEquals("::f(a).",shown(() -> local.display(0)));
      call.labelName = "ch";
      call.cond = new ContExp(CcaPLConstants.NOT,compare(13,"x","b"),null);
      Capability labeled = call.copy(Ambient.ROOT,parent);
      // Label and condition go before the call, and display parenthesizes the == inside not.
      assertEquals("label ch: < not (a == b) > n@f(a,b).",shown(() -> labeled.display(0)));
      Capability find = cap(42,null,"x");
      find.cond = compare(13,"x","b");
      Capability f = find.copy(Ambient.ROOT,parent);
      // A find capability prints nothing.
      assertEquals("",shown(() -> f.display(0)));
      Capability check = cap(77,null);
      check.exCond = new ContExp(CcaPLConstants.TRUE,null,null);
      Capability a = check.copy(Ambient.ROOT,parent);
      // Type 77 prints its exCond inside assert(...).
      assertEquals("assert(true).",shown(() -> a.display(0)));
    }
}
