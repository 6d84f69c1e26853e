/*
 * Lets a table cell be edited with the check box owned by a FormField. The constructor swaps the
 * base editor's component for that check box and routes navigation keys to the form.
 * getTableCellEditorComponent colours the box to match the row and the form's state, then sets its
 * tick from the cell text. setValue accepts a Boolean or a String, while getCellEditorValue always
 * hands back a Boolean. Text is turned into a tick only through CheckBoxFormField.translateValue,
 * so the form field passed in must be a CheckBoxFormField.
 */
package hr.fer.zpm.app.standalone.gui.form;

import hr.fer.zpm.app.standalone.gui.control.CheckBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Class which overrides GridCellEditor to be able to work with JCheckBox
 * component which is maintained inside given FormField object.
 */
public class CheckBoxCellEditor extends GridCellEditor {

	/**
	 * Kept to reach translateValue; must be a CheckBoxFormField for the casts below.
	 */
	private FormField ff;
	
	/**
	 * Overrides super constructor to receive a component which is appended to the cell,
	 * to mimic the normal behavior of editing cells. Also does initialize special
	 * KeyListener bound passed FormField.
	 * Note that editorComponent is now the value component of given formField: JCheckBox.
	 * 
	 * @param ff FormField whose value component will be appended to the cell, and it's
	 * parent which will be notified of all relevant events.
	 */
	public CheckBoxCellEditor( final FormField ff ) {
		// The base class receives a placeholder text field, and editorComponent is then replaced
		// by the form field's own value component, which the later casts treat as a JCheckBox.
		super( ff, new JTextField() );
		this.ff = ff;
		editorComponent = ff.getValueComponent();
		editorComponent.addKeyListener( new KeyListener() {
			public void keyTyped( KeyEvent ev ) {
				// Only key-pressed events pass this ID test, so in practice only the keyPressed
				// callback forwards keys to the form.
				if ( ev.getID() == KeyEvent.KEY_PRESSED ) {
					if ( isHandlingKey( ev ) )
						form.handleEditorKeyEvent( ev );
				}
			}
			public void keyPressed( KeyEvent ev ) {
				if ( ev.getID() == KeyEvent.KEY_PRESSED ) {
					if ( isHandlingKey( ev ) )
						form.handleEditorKeyEvent( ev );
				}
			}
			public void keyReleased( KeyEvent ev ) {
				if ( ev.getID() == KeyEvent.KEY_PRESSED ) {
					if ( isHandlingKey( ev ) )
						form.handleEditorKeyEvent( ev );
				}
			}
		});
		
		// Sets properties of JCheckBox component.
		( (JCheckBox)editorComponent ).setHorizontalAlignment( SwingConstants.CENTER );
	}
	
	/**
	 * Override method for testing key code received in KeyEvent. This editor handles LEFT,
	 * RIGHT, ENTER, TAB, UP, DOWN and ESCAPE keys.
	 * 
	 * @param ev KeyEvent which has received KeyListener.
	 * @return boolean value whether KeyCode of given ev belongs to set this editor handles.
	 */
	@Override
	protected boolean isHandlingKey( KeyEvent ev ) {
		int key = ev.getKeyCode();
		// UP and DOWN are included here, while ComboBoxCellEditor keeps them for stepping through
		// its list.
		return ( key == KeyEvent.VK_LEFT || key == KeyEvent.VK_RIGHT ||
				 key == KeyEvent.VK_ENTER || key == KeyEvent.VK_TAB ||
				 key == KeyEvent.VK_UP || key == KeyEvent.VK_DOWN ||
				 key == KeyEvent.VK_ESCAPE );
	}
	
	/**
	 * Override method which accepts a value to be appended to the cell, parses
	 * and sets apropriate one to the given JCheckBox.
	 * Value should be one of Boolean or String class; String is parsed with
	 * CheckBoxFormField method to determine its Boolean counterpart;
	 * 
	 * @param obj Object value to be set to editorComponent, the JCheckBox.
	 */
	@Override
	public void setValue( Object obj ) {
		// A Boolean sets the tick directly and a String goes through translateValue; null or any
		// other type leaves the box unchanged.
		if ( obj instanceof Boolean ) {
			boolean b = ( (Boolean)obj ).booleanValue();
			( (JCheckBox)editorComponent ).setSelected( b );
		}
		if ( obj instanceof String ) {
			boolean b = ( (CheckBoxFormField)ff ).translateValue( (String)obj );
			( (JCheckBox)editorComponent ).setSelected( b );
		}
	}
	
	/**
	 * Override method which returns the selection state of the editorComponent,
	 * the JCheckBox appended to the table, as a Boolean value.
	 * 
	 * @return the value contained in the editor.
	 */
	@Override
	public Object getCellEditorValue() {
		// The result is always a non-null Boolean.
		return Boolean.valueOf( ( (JCheckBox)editorComponent ).isSelected() );
	}
	
	/**
	 * Override method which is usually invoked when user enters editing mode of a cell.
	 * Since JCheckBox doesn't have this functionality, we don't want to change its state
	 * and therefore this method does nothing.
	 * 
	 * @param obj
	 */
	@Override
	protected void selectAll( Object obj ) {}
	
	/**
	 * Override method which will be executed each time table requests editor,
	 * just before doing so. It sets special layout of the editorComponent
	 * if it is selected.
	 * 
	 * @param table table which requests editor
	 * @param value value to be set to editorComponent
	 * @param isSelected whether the cell to be edited is selected
	 * @param row row on which the editor will be appended
	 * @param column column on which the editor will be appended
	 * @return Component editorComponent the editor which will appear in the cell
	 * of the table specified coordinates.
	 */
	@Override
	public Component getTableCellEditorComponent( JTable table, Object value,
												  boolean isSelected, int row, int column ) {
		
		// Determines appearance of cell according to whether it is selected.
		if ( isSelected ) {
			// A selected cell takes the table's selection colours.
			editorComponent.setForeground( UIManager.getColor( "Table.selectionForeground" ) );
			editorComponent.setBackground( UIManager.getColor( "Table.selectionBackground" ) );
			
			// In these form states the focus cell background is used.
			if( form.getFsaState()==FSA.QUERY_STARTED ){
				// In the query, insert and update started states, the focus-cell background
				// replaces the selection background set above.
				editorComponent.setBackground( UIManager.getColor( "Table.focusCellBackground" ) );
			}
			if( form.getFsaState()==FSA.INSERT_STARTED ){
				editorComponent.setBackground( UIManager.getColor( "Table.focusCellBackground" ) );
			}
			if( form.getFsaState()==FSA.UPDATE_STARTED ){
				editorComponent.setBackground( UIManager.getColor( "Table.focusCellBackground" ) );
			}
		} else {
			// An unselected cell uses the table's normal foreground and the active background
			// colour.
			editorComponent.setForeground( UIManager.getColor( "Table.foreground" ) );
			editorComponent.setBackground( UIManager.getColor( "Table.activebackground" ) );
		}
		
		// Sets value in the editorComponent, by using CheckBoxFormField.translateValue
		// method which determines Boolean value corresponding to String which might
		// be displayed previously.
		( (JCheckBox)editorComponent ).setSelected( ( (CheckBoxFormField)ff ).translateValue( (String)value ) );
		
		// The value was cast to String just above, so cells edited here must hold String or null
		// values. The same shared component is returned for every cell.
		return editorComponent;
	}
	
}
