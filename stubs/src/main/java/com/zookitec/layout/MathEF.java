// Stand-in for ExplicitLayout (com.zookitec.layout): only the members Jalnotor Connect calls.
package com.zookitec.layout;

public final class MathEF {
	private MathEF() {
	}

	public static Expression constant(double n) {
		return new Expression(p -> n);
	}
}
