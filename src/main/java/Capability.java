import java.util.Vector;

/**
 * A <em>capability</em> is the basic component in a process expression.
 * A capability contains all the necessary information one needs
 * to execute the capability: its type, an optional condition within
 * <CODE>&lt; ... &gt;</CODE>, an optional location and name, parameters,
 * the environment and up to two bodies.
 * Capabilities may be <EM>labeled</EM>. An example is <CODE> ch: in n.P </CODE>,
 * where <CODE>ch </CODE> is the label.
 *
 * @see Body
 * @see Env
 */

class Capability{
  // This type specify the capability type.
  int capType;
  
  // This ContExp specify the condition within < ... > which
  // control the execution of a capability.
  // This will be <b>null</b> if no such condition exist.
  ContExp cond;

  // Expression of an (assertion) capability.
  ContExp exCond;

  // In some of the capabilities which specify a location (ambient name)
  // a String the specify this element in the capability.
  // If the location is a free variable this will be the variable,
  // otherwise this is the name of the ambient. 
  String loc;
  
  //This String is used to distinguish where a chanell should be used. 
  String capLoc;

  // This flag is used to indicate that the capability Lock/UnLock.
  Lock locked;

  // In some capabilities a name is declared.
  // An example of such a capability is the <em>in n</em>-capability.
  // This will be name of the ambient
  String name;

  // It may be labels for the capabilities.
  // This will be null if no label is used
  String labelName;

  // Stores the procedure identity if this capability is a procedure
  String procId;
    
  // It is also possible to have parameters. Typically in call.
  Vector param;

  // the environment
  Env env;  

  // A capability has i maximum two <EM> Body</EM>s associated. 
  // One main block and one optional <EM>else</EM> block.
  // This will be set to null if it is not used.
  Body block1,block2;

  // To keep track if the capability is executed the first time
  boolean firstTime;

  // Used by FIND
  boolean trouve;

  /**
   * Leaves every field at its default; copy() fills them in one at a time.
   */
  Capability(){}

  /**
   * This constructor creates a new capability with 
   * a <em>procId</em> preset according to <em>capType</em>.
   */

  Capability(int capType)
    {
      this.capType = capType;

      // Each kind draws from its own static counter in Ambient. The value before the increment
      // becomes the suffix, so two FIND capabilities built in a row get suffixes one apart.
      switch(capType){
      case 42:
	procId = "find_"+Ambient.serialFind++;
	break;
      case 0:
	procId = "new_"+Ambient.serialNew++;
	break;
      case 52:
	procId = "let_"+Ambient.serialLet++;
	break;
      case 22:
	procId = "rep_"+Ambient.serialRep++;
	break;
      default:
	procId = "proc_"+Ambient.serialProc++;
      }
    }

  /**
   * This method searches for an assignment of the parameters <em>param</em>
   * (starting at <em>from</em>) to values from the environment and the root
   * environment such that the condition holds.
   * The method return <em>true</em> if such an assignment is found otherwise
   * <em>false</em>.
   */

  boolean find(int from)
    {
      // Only FIND capabilities (type 42) search; any other type reports that no assignment exists.
      if(capType!=42)
	return false;
      // Every parameter is bound by now, so the condition decides, evaluated against the root
      // ambient.
      if(from>=param.size())
	{
	  return cond.evalExp(Ambient.ROOT,this);
	}
      else
	{
	  // Remember the current binding of this parameter so it can be put back if no candidate
	  // works.
	  int index = env.lookUpmem((String)param.elementAt(from));
	  String save = env.lookUp((String)param.elementAt(from));
	  // Backtracking search: each entry of the local environment and then of the root environment
	  // is tried as a value, latest entries first. The number of tries can grow as the environment
	  // size to the power of the parameter count.
	  for(int j=from;j<param.size();j++)
	    {
	      for(int i=env.size()-1;i>=0;i--)
		{
		  EnvItem ei = (EnvItem)env.elementAt(i);
		  env.assign((String)param.elementAt(j),ei.value,ei.id);
		  // On success the bindings are left in place, so the environment holds the assignment
		  // that was found.
		  if(find(from+1)) return true;
		}
	      for(int i=Ambient.ROOT.env.size()-1;i>=0;i--)
		{
		  EnvItem ei = (EnvItem)Ambient.ROOT.env.elementAt(i);
		  env.assign((String)param.elementAt(j),ei.value,ei.id);
		  if(find(from+1)) return true;
		}
	    }
	  // Undo this level's binding before reporting failure.
	  env.assign((String)param.elementAt(from),save,index);
	  return false;
	}
    }

  /**
   * Set the lock variable in the capability (and the subcapabilities).
   */

  void setLock(Lock lock)
    {
      switch(capType)
	{
	// For these two types the lock is handed to the body, so block1 must not be null.
	case 22:
	case 25:
	  block1.setLock(lock);
	  break;
	default:
	  locked = lock;
	  break;
	}
    }

  /**
   * This method create a copy the current instance 
   */

  Capability copy(Ambient parent,Env parentEnv)
    {
      // param and locked are shared with the original, not copied, except where a case below
      // replaces them.
      Capability cap = new Capability();
      Env envT;
      cap.capType = capType;
      cap.loc = loc;
      cap.capLoc = capLoc;
      cap.locked  = locked;
      cap.name = name;
      cap.firstTime = firstTime;
      cap.labelName = labelName;
      cap.param = param;
      cap.procId = procId;

      switch(capType)
	{
	// Type 0 copies the first param.size() entries of this environment as fresh items in front of
	// the parent's entries, so env must hold at least that many entries.
	case 0:
	  envT = new Env();
	  for(int i=0;i<param.size();i++)
	    {
	      envT.addElement(new EnvItem(((EnvItem)this.env.elementAt(i)).name,
					  ((EnvItem)this.env.elementAt(i)).value));
	    }
	  envT.addAll(parentEnv);
	  cap.env = envT;
	  break;

	case 8:
	case 9:
	case 10:
	case 11:
	case 12:
	case 13:
	case 14:
	case 42:
	case 43:
	  envT = new Env();
	  envT.addAll(parentEnv);
	  if(param != null)
	    {
	      // each parameter is bound to its own name in front of the environment
	      for(int i=0;i<param.size();i++)
		{
		  EnvItem ei = new EnvItem();
		  ei.name = (String)param.elementAt(i);
		  ei.value = new String(ei.name);
		  // Inserting at index 0 reverses the order: params (x, y) give [y bound to "y", x bound
		  // to "x", then the parent's entries].
		  envT.add(0,ei);
		}
	    }
	  cap.env = envT;
	  break;
	  
	case 22:
	  // Type 22 gets its own unlocked Lock instead of sharing the original's, and it uses the
	  // parent environment itself rather than a copy.
	  cap.locked = new Lock(false);
	  envT = parentEnv;
	  cap.env = parentEnv;
	  break;

	case 52:
	  {
	    envT = new Env();
	    envT.addAll(parentEnv);
	    if(param != null) {
	      Vector p = new Vector();
	      for(int i=0;i<param.size();i++)
		{
		  EnvItem ei = new EnvItem();
		  ei.name = ((EntryLET)param.elementAt(i)).name;
		  ei.value = new String(ei.name);
		  envT.add(0,ei);
		  
		  EntryLET ef = new EntryLET();
		  ef.name = ei.name;
		  // The bound expressions are copied against parentEnv rather than envT, and parentEnv
		  // does not hold the names bound here.
		  ef.exp = ((EntryLET)param.elementAt(i)).exp.copy(parentEnv);
		  p.addElement(ef);
		}
	      // Unlike the other types, type 52 gets its own parameter vector.
	      cap.param=p;
	    }
	    cap.env = envT;
	  }
	  break;
	  
	default:
	  envT = parentEnv;
	  cap.env = parentEnv;
	  break;
	}

      // A FIND condition is copied against envT, which holds its parameters. Other conditions use
      // the parent's environment.
      if(capType==42)
	{
	  if(cond!=null) cap.cond = cond.copy(envT);
	  if(exCond!=null) cap.exCond = exCond.copy(envT);
	}
      else
	{
	  if(cond!=null) cap.cond = cond.copy(parentEnv);
	  if(exCond!=null) cap.exCond = exCond.copy(parentEnv);
	}

      // Bodies see envT, which for the default case and type 22 is parentEnv itself.
      cap.block1 = (block1 == null)	? null : block1.copy(parent,envT); 
      cap.block2 = (block2 == null)	? null : block2.copy(parent,envT);

      return cap;
    }

  /**
   * This method display the capability on the standard output 
   * in the correct format. The <B>indent</B> value is not used.
   */

  void display(int indent){
    // The label is printed through the environment, so a bound label shows its value.
    if(labelName != null)
      System.out.print("label "+env.lookUp(labelName)+": ");
    // A FIND condition is never printed here.
    if((cond != null)&&(capType!=42))
      {
	System.out.print("< "); cond.display(); System.out.print(" > "); 
      }

    // Types with no case below print only the label and the condition.
    switch(capType)
      {
      case 1:
	System.out.print(env.lookUp(loc)+"@"+env.lookUp(name)+"(");
	for(int i=0;i<param.size();i++)
	  {
	    System.out.print(""+env.lookUp((String)param.elementAt(i)));
	    // A comma follows every parameter but the last, so two parameters print as "a,b".
	    if((param.size()-1)>i) System.out.print(",");
	  }
	System.out.print(").");
	break;

      case 2:
	System.out.print(env.lookUp(loc)+"#"+env.lookUp(name)+"(");
	for(int i=0;i<param.size();i++)
	  {
	    System.out.print(""+env.lookUp((String)param.elementAt(i)));
	    if((param.size()-1)>i) System.out.print(",");
	  }
	System.out.print(").");
	break;

      case 3:
	System.out.print(env.lookUp(loc)+"::"+env.lookUp(name)+"(");
	for(int i=0;i<param.size();i++)
	  {
	    System.out.print(""+env.lookUp((String)param.elementAt(i)));
	    if((param.size()-1)>i) System.out.print(",");
	  }
	System.out.print(").");
	break;

      case 4:
	System.out.print("@"+env.lookUp(name)+"(");
	for(int i=0;i<param.size();i++)
	  {
	    System.out.print(""+env.lookUp((String)param.elementAt(i)));
	    if((param.size()-1)>i) System.out.print(",");
	  }
	System.out.print(").");
	break;

      case 5:
	System.out.print("#"+env.lookUp(name)+"(");
	for(int i=0;i<param.size();i++)
	  {
	    System.out.print(""+env.lookUp((String)param.elementAt(i)));
	    if((param.size()-1)>i) System.out.print(",");
	  }
	System.out.print(").");
	break;

      case 6:
	System.out.print("::"+env.lookUp(name)+"(");
	for(int i=0;i<param.size();i++)
	  {
	    System.out.print(""+env.lookUp((String)param.elementAt(i)));
	    if((param.size()-1)>i) System.out.print(",");
	  }
	System.out.print(").");
	break;

      case 7:
	System.out.print(name+"(");
	for(int i=0;i<param.size();i++)
	  {
	    System.out.print(""+env.lookUp((String)param.elementAt(i)));
	    if((param.size()-1)>i) System.out.print(",");
	  }
	System.out.print(").");
	break;

      case 8:
	System.out.print(env.lookUp(loc)+"@recv(");
	for(int i=0;i<param.size();i++)
	  {
	    System.out.print(""+env.lookUp((String)param.elementAt(i)));
	    if((param.size()-1)>i) System.out.print(",");
	  }
	System.out.print(").");
	break;

      case 9:
	System.out.print(env.lookUp(loc)+"#recv(");
	for(int i=0;i<param.size();i++)
	  {
	    System.out.print(""+env.lookUp((String)param.elementAt(i)));
	    if((param.size()-1)>i) System.out.print(",");
	  }
	System.out.print(").");
	break;

      case 10:
	System.out.print(env.lookUp(loc)+"::recv(");
	for(int i=0;i<param.size();i++)
	  {
	    System.out.print(""+env.lookUp((String)param.elementAt(i)));
	    if((param.size()-1)>i) System.out.print(",");
	  }
	System.out.print(").");
	break;

      case 11:
	System.out.print("@recv(");
	for(int i=0;i<param.size();i++)
	  {
	    System.out.print(""+env.lookUp((String)param.elementAt(i)));
	    if((param.size()-1)>i) System.out.print(",");
	  }
	System.out.print(").");
	break;

      case 12:
	System.out.print("#recv(");
	for(int i=0;i<param.size();i++)
	  {
	    System.out.print(""+env.lookUp((String)param.elementAt(i)));
	    if((param.size()-1)>i) System.out.print(",");
	  }
	System.out.print(").");
	break;

      case 13:
	System.out.print("::recv(");
	for(int i=0;i<param.size();i++)
	  {
	    System.out.print(""+env.lookUp((String)param.elementAt(i)));
	    if((param.size()-1)>i) System.out.print(",");
	  }
	System.out.print(").");
	break;

      case 14:
	System.out.print("recv(");
	for(int i=0;i<param.size();i++)
	  {
	    System.out.print(""+env.lookUp((String)param.elementAt(i)));
	    if((param.size()-1)>i) System.out.print(",");
	  }
	System.out.print(").");
	break;

      case 15:
	System.out.print(env.lookUp(loc)+"@send(");
	for(int i=0;i<param.size();i++)
	  {
	    System.out.print(""+env.lookUp((String)param.elementAt(i)));
	    if((param.size()-1)>i) System.out.print(",");
	  }
	System.out.print(").");
	break;

      case 16:
	System.out.print(env.lookUp(loc)+"#send(");
	for(int i=0;i<param.size();i++)
	  {
	    System.out.print(""+env.lookUp((String)param.elementAt(i)));
	    if((param.size()-1)>i) System.out.print(",");
	  }
	System.out.print(").");
	break;

      case 17:
	System.out.print(env.lookUp(loc)+"::send(");
	for(int i=0;i<param.size();i++)
	  {
	    System.out.print(""+env.lookUp((String)param.elementAt(i)));
	    if((param.size()-1)>i) System.out.print(",");
	  }
	System.out.print(").");
	break;

      case 18:
	System.out.print("@send(");
	for(int i=0;i<param.size();i++)
	  {
	    System.out.print(""+env.lookUp((String)param.elementAt(i)));
	    if((param.size()-1)>i) System.out.print(",");
	  }
	System.out.print(").");
	break;

      case 19:
	System.out.print("#send(");
	for(int i=0;i<param.size();i++)
	  {
	    System.out.print(""+env.lookUp((String)param.elementAt(i)));
	    if((param.size()-1)>i) System.out.print(",");
	  }
	System.out.print(").");
	break;

      case 20:
	System.out.print("::send(");
	for(int i=0;i<param.size();i++)
	  {
	    System.out.print(""+env.lookUp((String)param.elementAt(i)));
	    if((param.size()-1)>i) System.out.print(",");
	  }
	System.out.print(").");
	break;

      case 21:
	System.out.print("send(");
	for(int i=0;i<param.size();i++)
	  {
	    System.out.print(""+env.lookUp((String)param.elementAt(i)));
	    if((param.size()-1)>i) System.out.print(",");
	  }
	System.out.print(").");
	break;

      case 26:
	System.out.print("del "+env.lookUp(name)+".");
	break;
	
      case 27:
	System.out.print("in "+env.lookUp(name)+".");
	break;

      case 28:
	System.out.print("out"+".");
	break;

      case 44:
	System.out.print("stop "+env.lookUp(name)+".");
	break;

      // exCond must be set for this type, or display fails.
      case 77:
	System.out.print("assert(");
	exCond.display();
	System.out.print(").");
	break;

      case 78:
	System.out.print("skip.");
	break;
      }
  }
}
