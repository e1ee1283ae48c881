// Stand-in for ExplicitLayout (com.zookitec.layout): only the members Jalnotor Connect calls.
package com.zookitec.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Places each component where its ExplicitConstraints' expressions say; one without them goes
 * to the top left at its preferred size. The preferred size is the box the
 * components cover when the container itself has no size.
 */
public class ExplicitLayout implements LayoutManager2 {
	static final int LEFT = 0, TOP = 1, RIGHT = 2, BOTTOM = 3, WIDTH = 4, HEIGHT = 5;

	private final Map<Component, ExplicitConstraints> constraints = new HashMap<Component, ExplicitConstraints>();

	public void addLayoutComponent(Component comp, Object c) {
		if (c instanceof ExplicitConstraints) {
			constraints.put(comp, (ExplicitConstraints) c);
		} else {
			constraints.remove(comp);
		}
	}

	public void addLayoutComponent(String name, Component comp) {
		constraints.remove(comp);
	}

	public void removeLayoutComponent(Component comp) {
		constraints.remove(comp);
	}

	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			Pass pass = new Pass(parent, false);
			for (Component c : parent.getComponents()) {
				c.setBounds(pass.bounds(c));
			}
		}
	}

	public Dimension preferredLayoutSize(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets in = parent.getInsets();
			Pass pass = new Pass(parent, true);
			int x0 = in.left, y0 = in.top, x1 = in.left, y1 = in.top;
			for (Component c : parent.getComponents()) {
				if (c.isVisible()) {
					Rectangle r = pass.bounds(c);
					x0 = Math.min(x0, r.x);
					y0 = Math.min(y0, r.y);
					x1 = Math.max(x1, r.x + r.width);
					y1 = Math.max(y1, r.y + r.height);
				}
			}
			return new Dimension(x1 - x0 + in.left + in.right, y1 - y0 + in.top + in.bottom);
		}
	}

	public Dimension minimumLayoutSize(Container parent) {
		Insets in = parent.getInsets();
		return new Dimension(in.left + in.right, in.top + in.bottom);
	}

	public Dimension maximumLayoutSize(Container target) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public float getLayoutAlignmentX(Container target) {
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	public void invalidateLayout(Container target) {
	}

	/**
	 * One layout of a container. Components are placed on demand, so one may refer to another
	 * added after it; a reference cycle, or a component of another container, reads current bounds.
	 * For the preferred size the container counts as empty, and sizes never fall below preferred.
	 */
	final class Pass {
		private final Container parent;
		private final boolean preferred;
		private final Map<Component, Rectangle> done = new HashMap<Component, Rectangle>();
		private final Set<Component> busy = new HashSet<Component>();

		Pass(Container parent, boolean preferred) {
			this.parent = parent;
			this.preferred = preferred;
		}

		Rectangle bounds(Component c) {
			Rectangle r = done.get(c);
			if (r != null) {
				return r;
			}
			if (c.getParent() != parent || !busy.add(c)) {
				return c.getBounds();
			}
			ExplicitConstraints k = constraints.get(c);
			Dimension pref = c.getPreferredSize();
			r = new Rectangle(
					k == null || k.x == null ? (int) container(parent, LEFT) : round(k.x),
					k == null || k.y == null ? (int) container(parent, TOP) : round(k.y),
					size(k == null ? null : k.width, pref.width),
					size(k == null ? null : k.height, pref.height));
			busy.remove(c);
			done.put(c, r);
			return r;
		}

		private int round(Expression e) {
			return (int) Math.round(e.value(this));
		}

		private int size(Expression e, int pref) {
			if (e == null) {
				return pref;
			}
			return Math.max(round(e), preferred ? pref : 0);
		}

		double container(Container c, int edge) {
			boolean own = c == parent;
			Insets in = own ? c.getInsets() : new Insets(0, 0, 0, 0);
			int w = own && preferred ? in.left + in.right : c.getWidth();
			int h = own && preferred ? in.top + in.bottom : c.getHeight();
			return new int[] { in.left, in.top, w - in.right, h - in.bottom, w - in.left - in.right, h - in.top - in.bottom }[edge];
		}

		double component(Component c, int edge) {
			Rectangle r = bounds(c);
			return new int[] { r.x, r.y, r.x + r.width, r.y + r.height, r.width, r.height }[edge];
		}
	}
}
