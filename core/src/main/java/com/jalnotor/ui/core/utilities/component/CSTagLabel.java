/*
 * Lays given tags left to right in a flow row inside a border-layout panel. Each tag becomes an
 * underlined black styled label whose text is the tag's toString. Tags for which isFacebookTag is
 * true also get the FACEBOOK_16 icon.
 */
package com.jalnotor.ui.core.utilities.component;

import com.jalnotor.core.model.Tag;
import com.jalnotor.ui.controller.IconFactory;
import com.jidesoft.swing.StyleRange;
import com.jidesoft.swing.StyledLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Shows tags as a row of labels, the facebook tags with the facebook icon.
 * 
 */
public class CSTagLabel extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Loaded once per CSTagLabel and shared by all of its labels.
	 */
	private ImageIcon fbIcon = IconFactory.FACEBOOK_16.getIcon();

	public CSTagLabel(List<Tag> tags) {
		super(new BorderLayout());
		add(new TagPanel(tags));
	}

	/**
	 * The row of the tags' labels.
	 */
	class TagPanel extends JPanel {

		TagPanel(List<Tag> tags) {
			super(new FlowLayout(FlowLayout.LEFT));
			for (Tag tag : tags) {
				add(new TagLabel(tag));
			}
		}

		class TagLabel extends StyledLabel {

			private static final long serialVersionUID = 1L;
			private Tag tag;
			
			public TagLabel(Tag tag) {
				// The text is set before the style range below, so getText already holds the whole
				// text when the range's length is taken.
				super(tag.toString());
				this.tag = tag;
				
				if(tag.isFacebookTag()) {
					setIcon(fbIcon);
				}
				
				// One range from 0 to the text's length styles the whole label as plain, black and
				// underlined; an empty text gives a zero-length range.
				setStyleRanges(new StyleRange[]{new StyleRange(0, getText().length(), Font.PLAIN, Color.BLACK, StyleRange.STYLE_UNDERLINED)});
			}
			
			public Tag getTag() {
				return tag;
			}
		}
	}
}
