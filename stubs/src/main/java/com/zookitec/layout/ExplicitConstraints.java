// Stand-in for ExplicitLayout (com.zookitec.layout): only the members Jalnotor Connect calls.
package com.zookitec.layout;

import java.awt.Component;

/**
 * Where a component goes: x and y of its top left corner, and its size (null = its preferred size).
 * The layout keys the constraints by the component they are added with.
 */
public class ExplicitConstraints {
	final Expression x, y, width, height;

	public ExplicitConstraints(Component component, Expression x, Expression y) {
		this(component, x, y, null, null);
	}

	public ExplicitConstraints(Component component, Expression x, Expression y, Expression width, Expression height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
