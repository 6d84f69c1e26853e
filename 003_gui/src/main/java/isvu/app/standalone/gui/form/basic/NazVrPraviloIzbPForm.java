/*
 * Builds a single-record form over a NazVrPraviloIzbPWrapper. The constructor runs
 * setDefaultWrapper, setDefaultFormFields and addToForm in that order; field binding reads columns
 * from nazVrPraviloIzbP, so the wrapper must exist first. Two descriptions appear: the related
 * vrPraviloIzbPred object's opisVrPravilo in a multi-line text area, and the wrapper's own
 * opisVrPravilo in a single-line text field. The text area's component is cast to JTextArea to
 * turn on word wrapping before it is bound.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazVrPraviloIzbPWrapper;

import javax.swing.JTextArea;

public class NazVrPraviloIzbPForm extends FreeForm {

	/**
	 * Created in setDefaultWrapper and then read by every binding in setDefaultFormFields.
	 */
	protected NazVrPraviloIzbPWrapper nazVrPraviloIzbP;
	
    public NazVrPraviloIzbPForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(nazVrPraviloIzbP = new NazVrPraviloIzbPWrapper());
        // Default ordering is applied before any field binds to the wrapper.
        nazVrPraviloIzbP.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        
    	// šifra vrste pravila
		FormField sifVrPraviloFF = new TextFormField("F.sifVrPravilo", "Vrsta pravila","",2,this);
		this.addFormField(sifVrPraviloFF,nazVrPraviloIzbP.sifVrPravilo);
		simpleLayoutAddNewline();

		// opis vrste pravila
		FormField vrPraviloIzbPredOpisVrPraviloFF = new TextAreaFormField("F.vrPraviloIzbPredOpisVrPravilo", "Opis","",
		                                                                  2,20,7,2,2,1,2,30,31,20,this);
        ((JTextArea) vrPraviloIzbPredOpisVrPraviloFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea) vrPraviloIzbPredOpisVrPraviloFF.getValueComponent()).setLineWrap(true);
		// The two casts above assume getValueComponent returns a JTextArea for a
		// TextAreaFormField; any other component type would throw ClassCastException.
		// setWrapStyleWord only has a visible effect because setLineWrap(true) is also set, so
		// long descriptions break at word boundaries instead of scrolling sideways.
		this.addFormField(vrPraviloIzbPredOpisVrPraviloFF,nazVrPraviloIzbP.vrPraviloIzbPred.opisVrPravilo);
		// Two newline steps after the multi-line area, as after the image field below, against one
		// after each single-line field.
		simpleLayoutAddNewline(2);

    	// šifra jezika
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika","",2,this);
		this.addFormField(oznJezikFF,nazVrPraviloIzbP.oznJezik);
		simpleLayoutAddNewline();

		// naziv jezika
        FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika","",30,this);
        this.addFormField(jezikNazJezikFF,nazVrPraviloIzbP.jezik.nazJezik);        
        simpleLayoutAddNewline();        

        // zastava jezika
        FormField jezikZastavaFF = new ImageFormField("F.jezikZastava", "Zastava","",5,20,7,2,5,1,5,30,this);
        this.addFormField(jezikZastavaFF,nazVrPraviloIzbP.jezik.zastava);        
        simpleLayoutAddNewline(2);

        // redni broj jezika
        FormField jezikRbrFF = new TextFormField("F.jezikRbr", "Redni broj za prikazivanje","",2,this);
        this.addFormField(jezikRbrFF,nazVrPraviloIzbP.jezik.rbr);        
        simpleLayoutAddNewline();        

        // prepostavljeni jezik
        FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik","",2,this);
        this.addFormField(jezikDefJezikFF,nazVrPraviloIzbP.jezik.defJezik);
        simpleLayoutAddNewline();

        //opis vrste pravila
		FormField opisVrPraviloFF = new TextFormField("F.opisVrPravilo", "Opis vrste pravila","",30,this);
		// Bound to the wrapper's own opisVrPravilo, unlike the text area above, which reads
		// opisVrPravilo through vrPraviloIzbPred, even though both carry the same comment.
		this.addFormField(opisVrPraviloFF,nazVrPraviloIzbP.opisVrPravilo);
		simpleLayoutAddNewline();
    }
}
