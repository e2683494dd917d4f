/**
 * An <em>EntryLET</em> is one binding of a <em>let</em> capability
 * (type 52): a name and its expression.
 *
 * @see Capability
 */

class EntryLET{
  // The name that is bound.
  String name;

  // The expression bound to the name.
  ContExp exp;
}
