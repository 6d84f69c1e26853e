/*
 * Builds a single-record FreeForm over one SastavAnalizaAnketaStatPodWrapper. The constructor
 * creates the wrapper, binds fifteen input fields to members of the wrapper and of its nested
 * izvedbaAnketa, element and vrStatPod objects, and then calls addToForm. A simpleLayoutAddNewline
 * call follows every field, and XMLPrezentRez uses a wrapping multi-line text area. The
 * constructor steps must keep their order, because binding a field reads members of the wrapper
 * that is created first.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.SastavAnalizaAnketaStatPodWrapper;

import javax.swing.JTextArea;

@SuppressWarnings("serial")
public class SastavAnalizaAnketaStatPodForm extends FreeForm {
	
    /**
     * Stays null until setDefaultWrapper assigns it, and every binding in setDefaultFormFields
     * reads members from it.
     */
    protected SastavAnalizaAnketaStatPodWrapper sastavAnalizaAnketaStatPod;

    public SastavAnalizaAnketaStatPodForm(FormFrame frame) {
        super(frame);
        // Must run before setDefaultFormFields, which dereferences sastavAnalizaAnketaStatPod and
        // would throw NullPointerException if it were still null.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Sets the default wrapper of this form. All form fields are bound to fields of this wrapper.
     */
    public void setDefaultWrapper() {
        // The assignment inside the call makes the field and the wrapper handed to setWrapper the
        // same object, so every member bound below belongs to that registered instance.
        setWrapper(sastavAnalizaAnketaStatPod = new SastavAnalizaAnketaStatPodWrapper());
        sastavAnalizaAnketaStatPod.setDefaultOrderBy();
    }

    /**
     * Sets default form fields.
     */
    public void setDefaultFormFields() {
   		// The first argument repeats the bound member's path with an "F." prefix, and nested paths
   		// are run together, so element.tipElement becomes F.elementTipElement; every field below
   		// follows the same pattern.
   		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4, this);
   		addFormField(sifAnketaFF, sastavAnalizaAnketaStatPod.sifAnketa);
   		
		// A newline call comes between every pair of fields here, unlike the grid variant, which
		// registers the same fields without any.
		simpleLayoutAddNewline();
   		
   		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 2, this);
   		addFormField(akGodinaFF, sastavAnalizaAnketaStatPod.akGodina);
   		
		simpleLayoutAddNewline();
   		
   		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka elementa ustroja nastave", "", 2, this);
   		addFormField(oznElUstNastFF, sastavAnalizaAnketaStatPod.oznElUstNast);
   		
		simpleLayoutAddNewline();
   		
   		FormField rbrElustNastFF = new TextFormField("F.rbrElustNast", "Redni broj elementa ustroja nastave", "", 2, this);
   		addFormField(rbrElustNastFF, sastavAnalizaAnketaStatPod.rbrElustNast);
   		
		simpleLayoutAddNewline();
   		
   		// XMLPrezentRez gets a text area instead of a single-line field. The next two lines cast
   		// getValueComponent to JTextArea, which throws ClassCastException if the component is of
   		// another type, and turn on line wrapping at word boundaries.
   		FormField izvedbaAnketaXMLPrezentRezFF = new TextAreaFormField("F.izvedbaAnketaXMLPrezentRez", "", "", 5, 20, 7, 2, 5, 1, 5, 30, 31, 20, this);
		((JTextArea)izvedbaAnketaXMLPrezentRezFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)izvedbaAnketaXMLPrezentRezFF.getValueComponent()).setLineWrap(true);
   		addFormField(izvedbaAnketaXMLPrezentRezFF, sastavAnalizaAnketaStatPod.izvedbaAnketa.XMLPrezentRez);
   		
		// After the text area the form calls simpleLayoutAddNewline(2), where single-line fields
		// get the no-argument call.
		simpleLayoutAddNewline(2);
   		
   		FormField sifNadElementFF = new TextFormField("F.sifNadElement", "Šifra grupe pitanja", "", 4, this);
   		// sifNadElement is still a top-level member; the element fields that follow read from the
   		// nested element wrapper instead.
   		addFormField(sifNadElementFF, sastavAnalizaAnketaStatPod.sifNadElement);
   		
		simpleLayoutAddNewline();
   		
   		FormField elementTipElementFF = new TextFormField("F.elementTipElement", "Tip elementa", "", 2, this);
   		addFormField(elementTipElementFF, sastavAnalizaAnketaStatPod.element.tipElement);
   		
		simpleLayoutAddNewline();
   		
   		FormField elementNazElementFF = new TextFormField("F.elementNazElement", "Naziv elementa ankete", "", 30, this);
   		addFormField(elementNazElementFF, sastavAnalizaAnketaStatPod.element.nazElement);
   		
		simpleLayoutAddNewline();
   		
   		FormField elementOpisElementPrijeFF = new TextFormField("F.elementOpisElementPrije", "Dodatni opis elementa ankete (ispis prije naziva ankete)", "", 30, this);
   		addFormField(elementOpisElementPrijeFF, sastavAnalizaAnketaStatPod.element.opisElementPrije);
   		
		simpleLayoutAddNewline();
   		
   		FormField elementOpisElementPoslijeFF = new TextFormField("F.elementOpisElementPoslije", "Dodatni opis elementa ankete (ispis nakon naziva ankete)", "", 30, this);
   		addFormField(elementOpisElementPoslijeFF, sastavAnalizaAnketaStatPod.element.opisElementPoslije);
   		
		simpleLayoutAddNewline();
   		
   		FormField elementKomentarElementFF = new TextFormField("F.elementKomentarElement", "Komentar", "", 30, this);
   		addFormField(elementKomentarElementFF, sastavAnalizaAnketaStatPod.element.komentarElement);
   		
		simpleLayoutAddNewline();
   		
   		FormField elementSifObjektProcjenaFF = new TextFormField("F.elementSifObjektProcjena", "Objekt procjene", "", 2, this);
   		addFormField(elementSifObjektProcjenaFF, sastavAnalizaAnketaStatPod.element.sifObjektProcjena);
   		
		simpleLayoutAddNewline();
   		
   		FormField elementSifOrgJedFF = new TextFormField("F.elementSifOrgJed", "Ustrojstvena jedinica", "", 4, this);
   		addFormField(elementSifOrgJedFF, sastavAnalizaAnketaStatPod.element.sifOrgJed);
   		
		simpleLayoutAddNewline();
   		
   		FormField sifVrStatPodFF = new TextFormField("F.sifVrStatPod", "Šifra vrste statističkih podataka", "", 2, this);
   		// The code sifVrStatPod belongs to the top-level record, while the description bound next
   		// comes from the nested vrStatPod wrapper.
   		addFormField(sifVrStatPodFF, sastavAnalizaAnketaStatPod.sifVrStatPod);
   		
		simpleLayoutAddNewline();
   		
   		FormField vrStatPodOpisVrStatPodFF = new TextFormField("F.vrStatPodOpisVrStatPod", "Opis", "", 30, this);
   		addFormField(vrStatPodOpisVrStatPodFF, sastavAnalizaAnketaStatPod.vrStatPod.opisVrStatPod);

		// A newline follows the last field too, so it ends its row like every other field.
		simpleLayoutAddNewline();
        
   	}

}
