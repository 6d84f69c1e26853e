/*
 * Shows one survey record as a vertical stack of editable fields: its code on one line, then large
 * word-wrapped text areas for the survey's XML structure, the XSL calculations for teacher, VU and
 * university level, the XML structure of the teacher report and the teacher report XSL. Each field
 * is bound to a column of AnketaXslWrapper. The constructor creates the wrapper first, then the
 * fields that refer to its columns, and only then places everything on the form.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.anketa.AnketaXslWrapper;

import javax.swing.JTextArea;

/**
 * GUI forma koja prikazuje xsl - ove i strukturu ankete.
 * 
 */
public class AnketaXslForm extends FreeForm {

	/** Wrapper koji sadrži podatke single DB upita */
	protected AnketaXslWrapper anketaXsl;

	/**
	 * The order of calls matters: setDefaultFormFields reads columns of anketaXsl, which is still
	 * null until setDefaultWrapper has run, and addToForm must come after every field has been
	 * registered.
	 */
	public AnketaXslForm(FormFrame frame) {

		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	/** Postavlja wrapper. */
	public void setDefaultWrapper() {
		// The assignment inside the call registers the wrapper with the base form and also keeps
		// it in anketaXsl, so the field setup can bind to its columns; the default ordering is set
		// right after.
		setWrapper(anketaXsl = new AnketaXslWrapper());	
		anketaXsl.setDefaultOrderBy();
	}

	/** Puni formu sa deklariranim field-ovima.	 */
	public void setDefaultFormFields() {
		        
		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4, this);
        addFormField(sifAnketaFF, anketaXsl.sifAnketa);
        
        // The code field gets a line to itself, so the first text area starts on a new line.
        simpleLayoutAddNewline();
        
        // Every text area in this form is built with the same size arguments and gets word
        // wrapping with breaks at word boundaries, so long XML or XSL text stays inside the area's
        // width. The cast assumes the value component of a TextAreaFormField is a JTextArea.
        FormField xmlStrukturaAnketeFF =  new TextAreaFormField("F.xmlStrukturaAnkete", "XML struktura ankete", "", 0, 0, 40, 5, 0, 0, 0, 0, 31, 20, this);
		((JTextArea)xmlStrukturaAnketeFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)xmlStrukturaAnketeFF.getValueComponent()).setLineWrap(true);
		addFormField(xmlStrukturaAnketeFF, anketaXsl.xmlStrukturaAnkete);
		
		// This newline with an argument follows each text area, keeping equal spacing between the
		// stacked areas.
		simpleLayoutAddNewline(5);
		
		FormField xslProracunNastFF = new TextAreaFormField("F.xslProracunNast", "XSL proračun nastavnika", "", 0, 0, 40, 5, 0, 0, 0, 0, 31, 20, this);
		((JTextArea)xslProracunNastFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)xslProracunNastFF.getValueComponent()).setLineWrap(true);
		addFormField(xslProracunNastFF, anketaXsl.xslProracunNast);
		
		simpleLayoutAddNewline(5);
		
		FormField xslProracunVUFF = new TextAreaFormField("F.xslProracunVU", "XSL proračun VU", "", 0, 0, 40, 5, 0, 0, 0, 0, 31, 20, this);
		((JTextArea)xslProracunVUFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)xslProracunVUFF.getValueComponent()).setLineWrap(true);
		addFormField(xslProracunVUFF, anketaXsl.xslProracunVU);	
		
		simpleLayoutAddNewline(5);
		
		FormField xslProracunDodatakZaNastVUFF = new TextAreaFormField("F.xslProracunDodatakZaNastVU", "XSL proračun dodatka za nast. VU", "", 0, 0, 40, 5, 0, 0, 0, 0, 31, 20, this);
		((JTextArea)xslProracunDodatakZaNastVUFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)xslProracunDodatakZaNastVUFF.getValueComponent()).setLineWrap(true);
		addFormField(xslProracunDodatakZaNastVUFF, anketaXsl.xslProracunDodatakZaNastVU);		
		
		simpleLayoutAddNewline(5);
		
		FormField xslProracunUniFF = new TextAreaFormField("F.xslProracunUni", "XSL proračun Uni", "", 0, 0, 40, 5, 0, 0, 0, 0, 31, 20, this);
		((JTextArea)xslProracunUniFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)xslProracunUniFF.getValueComponent()).setLineWrap(true);
		addFormField(xslProracunUniFF, anketaXsl.xslProracunUni);
		
		simpleLayoutAddNewline(5);
		
		FormField xslProracunDodatakZaNastUniFF = new TextAreaFormField("F.xslProracunDodatakZaNastUni", "XSL proračun dodatka za nast. Uni", "", 0, 0, 40, 5, 0, 0, 0, 0, 31, 20, this);
		((JTextArea)xslProracunDodatakZaNastUniFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)xslProracunDodatakZaNastUniFF.getValueComponent()).setLineWrap(true);
		addFormField(xslProracunDodatakZaNastUniFF, anketaXsl.xslProracunDodatakZaNastUni);	
		
		simpleLayoutAddNewline(5);
		
		FormField xmlStrukturaIzvjestajNastFF =  new TextAreaFormField("F.xmlStrukturaIzvjestajNast", "XML struktura izvještaja za nastavnika", "", 0, 0, 40, 5, 0, 0, 0, 0, 31, 20, this);
		((JTextArea)xmlStrukturaIzvjestajNastFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)xmlStrukturaIzvjestajNastFF.getValueComponent()).setLineWrap(true);
		addFormField(xmlStrukturaIzvjestajNastFF, anketaXsl.xmlStrukturaIzvjestajNast);
		
		simpleLayoutAddNewline(5);
		
		FormField xslIzvjestajNastFF = new TextAreaFormField("F.xslIzvjestajNast", "XSL izvještaj nastavnika", "", 0, 0, 40, 5, 0, 0, 0, 0, 31, 20, this);
		((JTextArea)xslIzvjestajNastFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)xslIzvjestajNastFF.getValueComponent()).setLineWrap(true);
		addFormField(xslIzvjestajNastFF, anketaXsl.xslIzvjestajNast);		

		// The same spacing also follows the last area, so the form ends the same way as every
		// other block.
		simpleLayoutAddNewline(5);
																	
	}
}
