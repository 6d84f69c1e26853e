/*
 * A Swing label for status text that takes its colours and border from the UIManager "StatusLabel"
 * keys. In GUI version 1 its minimum and preferred size equal those of a text field `width`
 * columns wide in the label's current font. Empty text is shown as a single space drawn in the
 * background colour, so the label keeps its height but shows nothing. The overridden colour
 * setters record fg and bg so that setText can switch between them.
 */
package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class StatusLabel extends JLabel {
	
	protected static final String empty = " ";
	protected Dimension minSize;
	protected int width;
	protected Color fg;
	protected Color bg;

	public StatusLabel(String txt)
	{
		this(10, txt);
	}
	
	public StatusLabel(int width, String txt) 
	{
		this(width, txt, JLabel.LEFT);
	}

	public StatusLabel(String txt, int align)
	{
		this(10, txt, align);
	}
	
	public StatusLabel(int width, String text, int align) {
		super("");
		this.width = width;
		this.fg = UIManager.getColor("StatusLabel.foreground");
		this.bg = UIManager.getColor("StatusLabel.background");
		setOpaque(true);
		setHorizontalAlignment(align);
		setForeground(fg);
		setBackground(bg);
		setBorder(UIManager.getBorder("StatusLabel.border"));
		setText(text);
		updateSize();
	}
	
	public void setText(String text)
	{
		if (text.equals("")) {
			text = empty;
			// super.setForeground is called here because the overridden setForeground would
			// overwrite fg with the background colour and lose the real text colour.
			super.setForeground(bg);
		}
		else
			super.setForeground(fg);
		super.setText(text);
	}
	
	public void setFont(Font font)
	{
		super.setFont(font);
		updateSize();
	}
	
	public void setForeground(Color color)
	{
		super.setForeground(color);
		fg = color;
	}
	
	public void setBackground(Color color)
	{
		super.setBackground(color);
		bg = color;
	}
	
	protected void updateSize()
	{
		if (GUIApplicationContext.getGuiVersion() == 1){
			minSize = getMinSize(getFont(), width);
			setMinimumSize(minSize);
			setPreferredSize(minSize);
		}
	}
	
	/**
	 * A throwaway JTextField of `width` columns in the given font reports the size. For example, a
	 * width of 10 gives room for ten columns.
	 */
	public static Dimension getMinSize(Font font, int width)
	{
		JTextField f = new JTextField(width);
		f.setFont(font);
		return f.getPreferredSize();
	}


}
