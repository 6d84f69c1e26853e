/*
 * Turns the envelope password dialog into a settings-only dialog: the range and record-choice
 * controls are disabled, and OK saves the settings before calling ok1.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;

/**
 * Dijalog za spremanje postavki ispisa omotnica
 */
@SuppressWarnings("serial")
public class OmotnicaPropertiesDialog extends OmotnicaLozinkeDialog {
	public OmotnicaPropertiesDialog(BasicInternalFrame parent, String title) {
		super(parent, title);
		
		topPanel.setEnabled(false);
		fromField.setEnabled(false);
		fromLabel.setEnabled(false);
		toLabel.setEnabled(false);
		toField.setEnabled(false);
		rbSviZapisi.setEnabled(false);
		rbJedanZapis.setEnabled(false);
	}
	
	/**
	 * Sprema postavke dijaloga te izlazi iz dijaloga
	 */
	@Override
	public void ok() {
		saveProperties();
		super.ok1();
	}
	
	@Override
	protected void setDefaultPrintBounds() {
		// Both bounds stay empty, so no print range is prefilled.
		fromField.setText("");
		toField.setText("");
	}
}
