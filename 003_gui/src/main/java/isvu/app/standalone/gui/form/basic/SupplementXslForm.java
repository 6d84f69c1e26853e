/*
 * Edits one SupplementXslWrapper row: a version label oznVer and the xsl text in a large
 * monospaced, unwrapped area. Only the wrapper's own columns are bound, so no expand constraint is
 * passed to the wrapper. setDefaultWrapper must run before setDefaultFormFields, which reads
 * supplementXsl.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.SupplementXslWrapper;

import java.awt.Font;

import javax.swing.JTextArea;

public class SupplementXslForm extends FreeForm {

	protected SupplementXslWrapper supplementXsl;
	protected ControlButton ucitaj;
	protected ControlButton spremi;
	
	public SupplementXslForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	@Override
	public void setDefaultWrapper() {
		setWrapper(supplementXsl = new SupplementXslWrapper());
		supplementXsl.setDefaultOrderBy();
	}

	@Override
	public void setDefaultFormFields() {
		FormField oznVerFF;
		FormField xslFF;
		
		addFormField(
				oznVerFF = new TextFormField(
						"F.oznVer", "Verzija", "", 10, this),
				supplementXsl.oznVer);
		simpleLayoutAddNewline();
		
		// Same setup as the XML area in SupplementXmlForm: no line or word wrapping, and a
		// monospaced font one point smaller than the component's current font, in the same style.
		xslFF = new TextAreaFormField(
				"F.xsl", "XSL", "", 0, 0, 45, 12, 0, 0, 0, 0, 30, 20, this);
		((JTextArea)xslFF.getValueComponent()).setWrapStyleWord(false);
		((JTextArea)xslFF.getValueComponent()).setLineWrap(false);
		Font font = ((JTextArea)xslFF.getValueComponent()).getFont();
		Font font2 = new Font("monospaced", font.getStyle(), font.getSize() - 1);
		((JTextArea)xslFF.getValueComponent()).setFont(font2);
		addFormField(xslFF, supplementXsl.xsl);
		simpleLayoutAddNewline(7);
	}
	
}
