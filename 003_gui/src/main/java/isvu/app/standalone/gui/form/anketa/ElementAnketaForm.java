/*
 * Edits the descriptive texts of one survey element in a titled free form: its code, the texts
 * printed before and after the survey name, and a comment. The wrapper attaches only the element
 * row itself. Insert, delete and fetch are refused by matching their action labels, and every
 * other action goes to the superclass. After each field insert or update, and in the insert and
 * update checks, the three text areas are passed to TagChecker. The checks return false as soon as
 * one field fails.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.anketa.ElementAGPWrapper;

import javax.swing.JTextArea;

public class ElementAnketaForm extends FreeForm {

	protected ElementAGPWrapper element;
		
	// Konstruktor
    public ElementAnketaForm(FormFrame frame, String title) {

    	// Poziv nadređenog konstruktora
    	super(frame,title);

        // Poziv notranjih konstruktorskih metoda
    	setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    // Kreiranje DB omotača
    public void setDefaultWrapper() {
    	
    	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    	// The pattern lists only the element row, so no related tables are joined.
    	rwec.setAttachPattern("/element");
    	setWrapper(element = new ElementAGPWrapper(rwec));
    	element.setDefaultOrderBy();
    }

    // Kreiranje pripadajućih polja forme
    public void setDefaultFormFields() {
    	
    	// Šifra elementa
    	FormField sifElementFF = new TextFormField("F.sifElement", "\u0160ifra elementa", "", 4, this);
    	// Unlike the text areas, the code field is bound with an extra false argument.
    	addFormField(sifElementFF, element.sifElement, false);

        // Dodatni opis elementa (ispis prije naziva ankete)
    	FormField elementOpisElementPrijeFF = new TextAreaFormField("F.elementOpisElementPrije",
                "Dodatni opis - ispis prije naziva ankete", "", 1, 23, 35, 5, 1, 2,
                5, 51, 31, 20, this);
    	((JTextArea)elementOpisElementPrijeFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)elementOpisElementPrijeFF.getValueComponent()).setLineWrap(true);
        addFormField(elementOpisElementPrijeFF, element.opisElementPrije);
        simpleLayoutAddNewline(5);
        
        // Dodatni opis elementa (ispis nakon naziva ankete)
    	FormField elementOpisElementPoslijeFF = new TextAreaFormField("F.elementOpisElementPoslije",
                "Dodatni opis - ispis nakon naziva ankete", "", 6, 23, 35, 5, 6, 1,
                10, 30, 31, 20, this);
    	((JTextArea)elementOpisElementPoslijeFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)elementOpisElementPoslijeFF.getValueComponent()).setLineWrap(true);
        addFormField(elementOpisElementPoslijeFF, element.opisElementPoslije);
        simpleLayoutAddNewline(5);
        
        // Komentar uz element
        FormField elementKomentarElementFF = new TextAreaFormField("F.elementKomentarElement", "Komentar", "",
        		11, 23, 35, 3, 11, 16, 20, 15, 31, 20, this);
        ((JTextArea)elementKomentarElementFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)elementKomentarElementFF.getValueComponent()).setLineWrap(true);
        addFormField(elementKomentarElementFF, element.komentarElement);
    }

    // Onemogućuje unos, brisanje i dohvat
    @Override
    protected boolean isActionPermittedRoot(String action){
    	
    	// Actions are matched by their exact button labels, including the key hints, so a label
    	// that differs in any character is not blocked here. A null action throws
    	// NullPointerException. Any other action is decided by the superclass's
    	// isActionPermittedMD.
    	if(action.equals("Unesi (F8)") || 
    	   action.equals("Obri\u0161i (F3)") || 
    	   action.equals("Dohvati (F7)"))
    	    return false;
    	else
    	    return super.isActionPermittedMD(action);
    }
    
    // Ukoliko se radi o unesenim linkovima ne dozvoljava pokretanje forme i
    // podsjeca na njihovu promjenu ili uklanjanje

    // U postupku unosa
    @Override
    protected void afterFieldInsert(){

    	// Each id must equal one given in setDefaultFormFields, because fields are looked up by
    	// this name string.
    	TagChecker.checkFocusedFieldForHtmlTag(getFormField("F.elementOpisElementPrije"), this);
    	TagChecker.checkFocusedFieldForHtmlTag(getFormField("F.elementOpisElementPoslije"), this);
    	TagChecker.checkFocusedFieldForHtmlTag(getFormField("F.elementKomentarElement"), this);
   }

    // U postupku promjene
     @Override
     protected void afterFieldUpdate(){
     	// Field updates run the same three per-field checks as inserts.
     	afterFieldInsert();
     }

    // Nakon unosa
    @Override
    protected boolean afterInsertCheck(){
    	
    	// The && chain stops at the first field whose check returns false, so later fields are not
    	// checked in that call.
    	return TagChecker.checkFieldForHtmlTag(getFormField("F.elementOpisElementPrije"), this) &&
    	TagChecker.checkFieldForHtmlTag(getFormField("F.elementOpisElementPoslije"), this) &&
    	TagChecker.checkFieldForHtmlTag(getFormField("F.elementKomentarElement"), this);
    }
         
    // Nakon promjene
    @Override
    protected boolean afterUpdateCheck(){
    	
    	// Updates pass or fail on exactly the same three checks as inserts.
    	return afterInsertCheck();
    }
}
