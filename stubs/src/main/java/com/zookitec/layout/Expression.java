// Stand-in for ExplicitLayout (com.zookitec.layout): only the members Jalnotor Connect calls.
package com.zookitec.layout;

import java.util.function.ToDoubleFunction;

/** A number worked out each time the container is laid out. */
public class Expression {
	private final ToDoubleFunction<ExplicitLayout.Pass> f;

	Expression(ToDoubleFunction<ExplicitLayout.Pass> f) {
		this.f = f;
	}

	double value(ExplicitLayout.Pass pass) {
		return f.applyAsDouble(pass);
	}

	public Expression add(double n) {
		return new Expression(p -> value(p) + n);
	}

	public Expression add(Expression e) {
		return new Expression(p -> value(p) + e.value(p));
	}

	public Expression subtract(double n) {
		return new Expression(p -> value(p) - n);
	}

	public Expression subtract(Expression e) {
		return new Expression(p -> value(p) - e.value(p));
	}
}
