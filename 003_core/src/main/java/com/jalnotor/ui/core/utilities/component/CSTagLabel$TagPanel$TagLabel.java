package com.jalnotor.ui.core.utilities.component;

import com.jalnotor.core.model.Tag;
import com.jidesoft.swing.StyleRange;
import com.jidesoft.swing.StyledLabel;

import java.awt.Color;

class TagLabel extends StyledLabel {

	private static final long serialVersionUID = 1L;
	private Tag tag;
	
	public TagLabel(Tag tag) {
		super(tag.toString());
		this.tag = tag;
		
		if(tag.isFacebookTag()) {
			setIcon(fbIcon);
		}
		
		setStyleRanges(new StyleRange[]{new StyleRange(0, getText().length(), 0, Color.BLACK, 8)});
	}
	
	public Tag getTag() {
		return tag;
	}
}
