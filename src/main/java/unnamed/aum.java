package unnamed;

/**
 * Base class of the app's JSON models. It holds no members.
 */
public abstract class aum {
}
