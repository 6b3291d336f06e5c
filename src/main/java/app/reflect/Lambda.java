/*
 * Lambda base whose arity is fixed at construction and reported by getArity. toString delegates to
 * ReflectionSupport.renderLambdaToString and passes the result through a non-null check.
 */
package app.reflect;

import java.io.Serializable;

import app.runtime.Intrinsics;

/**
 * Base class for lambdas with a fixed arity.
 */
public abstract class Lambda implements ArityAware, Serializable {
	public final int arity;
	
	public Lambda(int arity) {
		this.arity = arity;
	}
	
	@Override
	public final int getArity() {
		return arity;
	}

	@Override
	public final String toString() {
		ReflectionFactory.factory.getClass();
		String result = ReflectionSupport.renderLambdaToString(this);
		Intrinsics.checkNotNullExpressionValue(result, "renderLambdaToString(...)");
		return result;
	}
}
