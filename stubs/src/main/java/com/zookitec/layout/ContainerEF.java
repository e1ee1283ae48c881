// Stand-in for ExplicitLayout (com.zookitec.layout): only the members Jalnotor Connect calls.
package com.zookitec.layout;

import java.awt.Container;

/** Edges and size of a container: the area inside its insets when it is the one being laid out, else its whole size. */
public final class ContainerEF {
	private ContainerEF() {
	}

	public static Expression left(Container c) {
		return edge(c, ExplicitLayout.LEFT);
	}

	public static Expression top(Container c) {
		return edge(c, ExplicitLayout.TOP);
	}

	public static Expression right(Container c) {
		return edge(c, ExplicitLayout.RIGHT);
	}

	public static Expression bottom(Container c) {
		return edge(c, ExplicitLayout.BOTTOM);
	}

	public static Expression width(Container c) {
		return edge(c, ExplicitLayout.WIDTH);
	}

	public static Expression height(Container c) {
		return edge(c, ExplicitLayout.HEIGHT);
	}

	private static Expression edge(Container c, int edge) {
		return new Expression(p -> p.container(c, edge));
	}
}
