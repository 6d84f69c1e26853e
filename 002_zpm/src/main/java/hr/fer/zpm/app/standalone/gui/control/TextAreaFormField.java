/*
 * A form field that shows and edits a text value in a multi-line JTextArea inside a scroll pane.
 * valueComponent is the text area and formComponent is the scroll pane that the form places.
 * setFormFieldValue copies the wrapper field's value into the area, and getFormFieldValue copies
 * the area's text back. The inner FormTextArea sends clicks only to the field that already has the
 * form's focus, and asks the form to move focus in every other case. Only Tab moves between
 * fields, so Enter and the arrow keys stay inside the text.
 */
package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.common.Utilities;
import hr.fer.zpm.db.app.standalone.ConnectionManager;
import hr.fer.zpm.db.wrapper.WrapperFieldParserException;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.Types;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JViewport;
import javax.swing.UIManager;

public class TextAreaFormField extends AbstractTextFormField{

	public TextAreaFormField(String fieldName, String preLabel, String postLabel,
			int formRow, int formColumn, int formFieldCharWidth,
			int formFieldCharHeight, int formPreLabelRow,
			int formPreLabelColumn, int formPostLabelRow,
			int formPostLabelColumn, int horizontalScrollbarPolicy, int verticalScrollbarPolicy,
			ClassicForm form) {
		super(fieldName, preLabel, postLabel, formRow, formColumn, formFieldCharWidth,
				formFieldCharHeight, formPreLabelRow, formPreLabelColumn, formPostLabelRow,
				formPostLabelColumn, form);
		
		// JTextArea takes rows before columns, so the character height is passed first and the
		// character width second.
		valueComponent = new FormTextArea("", formFieldCharHeight, formFieldCharWidth);
		
		valueComponent.setBackground(UIManager.getColor("FormField.inactiveBackground"));
		valueComponent.setFont(UIManager.getFont("FormField.font"));
		((JTextArea)valueComponent).setDocument(new FormDocument());
		valueComponent.addMouseListener(defaultMouseListener);
		valueComponent.addKeyListener(defaultKeyListener);
		valueComponent.addFocusListener(textFocusListener);
		// A look-and-feel change runs updateUI and resets the border, so the override puts the
		// form-field border back in GUI version 1.
		formComponent = new JScrollPane(){
			public void updateUI() {
				super.updateUI();
				if (GUIApplicationContext.getGuiVersion() == 1){
					this.setBorder(UIManager.getBorder("FormField.border"));
				}
			}
		};
		if (GUIApplicationContext.getGuiVersion() == 1){
			formComponent.setBorder(UIManager.getBorder("FormField.border"));
		}
		((JScrollPane)formComponent).setViewportView((JTextArea) valueComponent);
		((JScrollPane)formComponent).getViewport().setScrollMode(JViewport.BLIT_SCROLL_MODE);
		((JScrollPane)formComponent).setHorizontalScrollBarPolicy(horizontalScrollbarPolicy);
		((JScrollPane)formComponent).setVerticalScrollBarPolicy(verticalScrollbarPolicy);
	}


	/**
	 * Postavlja vrijednost elementa forme
	 */
	public void setFormFieldValue() {
		// The flag is held true only while the stored value is written into the area, and it is
		// reset right after.
		setTextProgramatically = true;
		((JTextArea) valueComponent).setText((String) wrapperField.getValue());
		if ( ((JTextArea)valueComponent).getLineWrap() && ((JTextArea)valueComponent).getWrapStyleWord())
			valueComponent.repaint();
		setTextProgramatically = false;
	}

	/**
	 * Preuzima vrijednost elementa forme
	 */
	public void getFormFieldValue() throws WrapperFieldParserException {
		// Any WrapperFieldParserException thrown by setValue for unacceptable text passes on to
		// the caller.
		wrapperField.setValue(((JTextArea) valueComponent).getText());
	}
	
	public String getQbeString() 
	{
		return ((JTextArea) valueComponent).getText();
	}
	
	class FormTextArea extends JTextArea implements FocusControlable
	{
		public FormTextArea(String text, int rows, int columns)
		{
			super(text, rows, columns);
		}
		
		public void updateUI()
		{
			super.updateUI();
			this.setFont(UIManager.getFont("FormField.font"));
			this.setBackground(UIManager.getColor("FormField.inactiveBackground"));
		}
		
		protected void processMouseEvent(MouseEvent e)
		{
			// Entered, exited, drag and move events always reach Swing, whatever the enabled or
			// focus state. Clicks, presses and releases are filtered below and dropped when the
			// area is disabled or not focus-enabled.
			if (e.getID() == MouseEvent.MOUSE_ENTERED
					|| e.getID() == MouseEvent.MOUSE_EXITED
					|| e.getID() == MouseEvent.MOUSE_DRAGGED
					|| e.getID() == MouseEvent.MOUSE_MOVED)
				super.processMouseEvent(e);
			else {
				if (isEnabled()) {
					if (isFocusEnabled()) {
						// The focused field handles the event normally. A press also records this
						// field as the last focused component, and focus is then requested.
						if (form.isFocusedField(TextAreaFormField.this)) {
							super.processMouseEvent(e);
							if (e.getID() == MouseEvent.MOUSE_PRESSED)
								form.setLastFocusedComponent();
							requestFocus();
						} else {
							// For an unfocused field only a press counts. The current field is
							// told to clear up first, then the form moves focus here and hides its
							// popup. The press is not passed on, so the caret stays where it was.
							if (e.getID() == MouseEvent.MOUSE_PRESSED) {
								if (form.getFocusedField() != null)
									form.getFocusedField()
											.clearBeforeLosingFocus();
								form.moveFocusByMouse(TextAreaFormField.this);
								form.hidePopup();
							}
						}
					}
				}
			}
		}
		
	}

	/**
	 * Characters are counted only for CHAR and VARCHAR columns. For example, "abc" gives 3 for
	 * VARCHAR and 0 for any other SQL type.
	 */
	protected int getCurrentCharLength() {
		int dbFieldType = wrapperField.getType();
		if (dbFieldType == Types.CHAR || dbFieldType == Types.VARCHAR)
			return ((JTextArea) valueComponent).getText().length();
		return 0;
	}

	protected int getCurrentOctetLength() 
	{
		// The encoding comes from the wrapper's connection, so the byte count follows the database
		// encoding rather than the JVM default. Non-text types give 0.
		String encoding = ConnectionManager.getDatabaseEncoding(wrapperField.getWrapper().getConnection());
		int dbFieldType = wrapperField.getType();
		if (dbFieldType == Types.CHAR || dbFieldType == Types.VARCHAR) {
			return Utilities.getOctetLength(((JTextArea) valueComponent)
					.getText(), encoding);
		}
		return 0;
	}

	/**
	 * Tab returns FORWARD and Shift+Tab returns BACKWARD. Every other key returns NOWHERE and is
	 * left to edit the text.
	 */
	protected int getMovingDirection(KeyEvent e) {
		int key = e.getKeyCode();
		switch(key)
		{
		case KeyEvent.VK_TAB :
			if (e.isShiftDown())
				return BACKWARD;
			else 
				return FORWARD;
		default :
			return NOWHERE;
		}
	}

}
