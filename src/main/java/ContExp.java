/**
 * A <em>ContExp</em> is a context expression: the condition within
 * <CODE>&lt; ... &gt;</CODE> of a capability, or the expression of a
 * <em>let</em> binding. Its kind is the token kind of its operator:
 * TRUE, FALSE, NOT, AND, OR, 13 (<CODE>==</CODE>), 14 (<CODE>!=</CODE>),
 * or NAME for a name.
 *
 * @see Capability
 */

class ContExp implements CcaPLConstants{
  // The token kind of the operator.
  int kind;

  // The name, if the kind is NAME.
  String name;

  // The operands: left alone for NOT, both for AND, OR, == and !=.
  // They are null when not used.
  ContExp left,right;

  // The environment the names are looked up in.
  Env env;

  /**
   * Creates an expression of a name.
   */

  ContExp(String name)
    {
      this.kind = NAME;
      this.name = name;
    }

  /**
   * Creates an expression of the operator <em>kind</em> and its operands.
   */

  ContExp(int kind,ContExp left,ContExp right)
    {
      this.kind = kind;
      this.left = left;
      this.right = right;
    }

  /**
   * Returns a copy of the whole expression that looks names up in <em>env</em>.
   */

  ContExp copy(Env env)
    {
      // Operands are copied recursively, so every node of the new tree, names included, gets env;
      // the constructors never set env, so evalExp and display on a name need a tree that has been
      // copied.
      ContExp exp = new ContExp(kind,(left == null) ? null : left.copy(env),
				(right == null) ? null : right.copy(env));
      exp.name = name;
      exp.env = env;
      return exp;
    }

  /**
   * Evaluates the expression. A name is looked up when it is evaluated,
   * so the bindings that FIND assigns are seen.
   */

  boolean evalExp(Ambient amb,Capability cap)
    {
      // AND stops at a false left and OR at a true left, so the right operand may never be
      // evaluated.
      switch(kind)
	{
	case TRUE:
	  return true;
	case NOT:
	  return !left.evalExp(amb,cap);
	case AND:
	  return left.evalExp(amb,cap) && right.evalExp(amb,cap);
	case OR:
	  return left.evalExp(amb,cap) || right.evalExp(amb,cap);
	case 13:
	  // Both operands must be names; the values their environments hold are compared as strings,
	  // and an unbound name stands for itself, so with a and b bound to themselves a == b is
	  // false.
	  return left.env.lookUp(left.name).equals(right.env.lookUp(right.name));
	case 14:
	  return !left.env.lookUp(left.name).equals(right.env.lookUp(right.name));
	default:
	  // FALSE, and a name on its own
	  return false;
	}
    }

  /**
   * Displays the expression on the standard output in the syntax of the language.
   */

  void display()
    {
      // An operator is printed by its image, with the quotes taken off.
      String op = tokenImage[kind].replace("\"","");
      // A name prints as its looked-up value, so x bound to a prints a.
      if(kind == NAME)
	System.out.print(env.lookUp(name));
      else if(right != null)
	{
	  // Binary operators are put in parentheses, so nesting reads unambiguously.
	  System.out.print("(");
	  left.display();
	  System.out.print(" "+op+" ");
	  right.display();
	  System.out.print(")");
	}
      else
	{
	  System.out.print(op);
	  // An operator with no operands, such as TRUE, prints only its image.
	  if(left != null)
	    {
	      System.out.print(" ");
	      left.display();
	    }
	}
    }
}
