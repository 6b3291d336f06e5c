package app.reflect;

/**
 * A function that reports its arity.
 */
public interface ArityAware extends app.functions.ProtobufConfig {
	/**
	 * Number of parameters the function accepts.
	 */
	int getArity();
}
