/**
 * An <em>EnvItem</em> is one binding of an environment: a name,
 * the value it stands for and the id of that value.
 *
 * @see Env
 */

class EnvItem{
  // The bound name.
  String name;

  // The value of the name.
  String value;

  // The id of the value.
  int id;

  /**
   * Creates an empty binding; the caller fills in its fields.
   */
  EnvItem(){}

  /**
   * Creates a binding of <em>name</em> to <em>value</em>.
   */

  EnvItem(String name,String value)
    {
      // id stays 0, the int default, so lookUpmem reads 0 for this binding until assign sets it.
      this.name = name;
      this.value = value;
    }
}
