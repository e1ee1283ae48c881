// Stand-in for ExplicitLayout (com.zookitec.layout): only the members Jalnotor Connect calls.
package com.zookitec.layout;

import java.awt.Component;

/** Edges and size of a component, as placed in the current layout pass (or its current bounds). */
public final class ComponentEF {
	private ComponentEF() {
	}

	public static Expression left(Component c) {
		return edge(c, ExplicitLayout.LEFT);
	}

	public static Expression top(Component c) {
		return edge(c, ExplicitLayout.TOP);
	}

	public static Expression right(Component c) {
		return edge(c, ExplicitLayout.RIGHT);
	}

	public static Expression bottom(Component c) {
		return edge(c, ExplicitLayout.BOTTOM);
	}

	public static Expression width(Component c) {
		return edge(c, ExplicitLayout.WIDTH);
	}

	public static Expression height(Component c) {
		return edge(c, ExplicitLayout.HEIGHT);
	}

	private static Expression edge(Component c, int edge) {
		return new Expression(p -> p.component(c, edge));
	}
}
