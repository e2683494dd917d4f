/**
 * An <em>Ambient</em> holds an environment; the static <em>ROOT</em>
 * ambient holds the root environment.
 * The static counters give the capabilities their procedure ids.
 *
 * @see Capability
 */

class Ambient{
  // One counter for each kind of procedure id: find_, new_, let_, rep_ and proc_.
  static int serialFind,serialNew,serialLet,serialRep,serialProc;

  // The root ambient. Its environment is the root environment that FIND searches.
  static Ambient ROOT = new Ambient();

  // The environment of the ambient.
  Env env = new Env();
}
