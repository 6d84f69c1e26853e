/*
 * Edits a survey element in a free form, together with its owning organisational unit, that unit's
 * genOrgJed unit and its assessment object. The type combo offers three kinds: survey, question
 * group and question. The wrapper joins the related rows through the attach pattern, and the form
 * binds both the element's own columns and columns read through those joins. Fields are laid out
 * in order: a row with the owner code and names, then a row with element code, type and assessment
 * object, then four wrapping text areas separated by layout breaks. Name fields beside codes have
 * empty labels and are described only by tooltips.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ElementWrapper;

import javax.swing.JTextArea;

public class ElementForm extends FreeForm {

    /**
     * Created in setDefaultWrapper before any field is bound to its columns.
     */
    protected ElementWrapper element;

    // Konstruktor
    public ElementForm(FormFrame frame) {

        // Poziv nadređenog konstruktora
        super(frame);

        // Poziv notranjih konstruktorskih metoda
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    // Kreiranje DB omotača
    public void setDefaultWrapper() {

    	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    	// The path "/element/orgJed/genOrgJed" reaches the owner unit and its genOrgJed unit. The
    	// field for element.orgJed.genOrgJed.nazOrgJed below reads through it.
    	rwec.setAttachPattern("/element" +
                "|/element/objektProcjena" +
                "|/element/orgJed/genOrgJed");
    	setWrapper(element = new ElementWrapper(rwec));
        element.setDefaultOrderBy();
    }

    // Kreiranje pripadajućih polja forme
    public void setDefaultFormFields() {

    	// A leading break and one space indent the owner row; the next row is indented with two
    	// spaces.
    	simpleLayoutAddNewline();
        simpleLayoutAddSpaces(1);
        
    	// Šifra organizacijske jedinice elementa
    	FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Vlasnik elementa", "", 4, this);
        addFormField(sifOrgJedFF, element.sifOrgJed);
        sifOrgJedFF.setDefaultToolTip("\u0160ifra ustrojstvene jedinice");

        // Naziv organizacijske jedinice elementa
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 29, this);
        // Has an empty label because it sits right after the owner code; its tooltip names it
        // instead.
        addFormField(orgJedNazOrgJedFF, element.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv ustrojstvene jedinice");
        
        // Naziv generičkog VU ustrojstvene jedinice elementa
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 17, this);
        // Reads the name through two joins, from element to orgJed and then to genOrgJed.
        addFormField(orgJedNazGenOrgJedFF, element.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generi\u010dkog VU");
        
        simpleLayoutAddNewline();
        simpleLayoutAddSpaces(2);

    	// Šifra elementa
    	FormField sifElementFF = new TextFormField("F.sifElement", "\u0160ifra elementa", "", 4, this);
    	addFormField(sifElementFF, element.sifElement);

    	// Tip elementa
    	String[] valTipElement = { "1", "2", "3" };
        // Runs parallel to valTipElement: stored "1" shows "anketa", "2" shows "grupa pitanja" and
        // "3" shows "pitanje". The default value passed below is "3".
        String[] dispTipElement = { "anketa", "grupa pitanja", "pitanje" };
    	FormField tipElementFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.tipElement", "Tip elementa", "", 
    			7,  valTipElement, dispTipElement, "3", false, this);
    	addFormField(tipElementFF, element.tipElement);
    	
        // Šifra objekta procjene elementa
        FormField sifObjektProcjenaFF = new TextFormField("F.sifObjektProcjena", "Objekt procjene", "", 2, this);
        addFormField(sifObjektProcjenaFF, element.sifObjektProcjena);

        // Opis objekta procjene elementa
        FormField objektProcjenaOpisObjektProcjenaFF = new TextFormField("F.objektProcjenaOpisObjektProcjena", "", "", 17, this);
        // Shown unlabelled next to the assessment object code, read through the objektProcjena
        // join.
        addFormField(objektProcjenaOpisObjektProcjenaFF, element.objektProcjena.opisObjektProcjena);
        
        simpleLayoutAddNewline();

        // Naziv elementa
        FormField elementNazElementFF = new TextAreaFormField("F.elementNazElement", "Naziv elementa", "", 3, 12,
                52, 2, 3, 3, 3, 30, 31, 20, this);
        ((JTextArea)elementNazElementFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)elementNazElementFF.getValueComponent()).setLineWrap(true);
        // The casts above assume a JTextArea value component; wrapping breaks long names between
        // words.
        addFormField(elementNazElementFF, element.nazElement);
        // Break sizes differ by area: 3 after the name and the comment, 5 after the two
        // description areas.
        simpleLayoutAddNewline(3);

        // Dodatni opis elementa (ispis prije naziva elementa)
        FormField elementOpisElementPrijeFF = new TextAreaFormField("F.elementOpisElementPrije",
                "Dodatni opis elementa (ispis prije naziva elementa)", "", 6, 12, 52, 5, 5,
                1, 5, 51, 31, 20, this);
        ((JTextArea)elementOpisElementPrijeFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)elementOpisElementPrijeFF.getValueComponent()).setLineWrap(true);
        addFormField(elementOpisElementPrijeFF, element.opisElementPrije);
        simpleLayoutAddNewline(5);
        
        // Dodatni opis elementa (ispis nakon naziva elementa)
        FormField elementOpisElementPoslijeFF = new TextAreaFormField("F.elementOpisElementPoslije",
                "Dodatni opis elementa (ispis nakon naziva elementa)", "", 11, 12, 52, 5,
                10, 1, 10, 30, 31, 20, this);
        ((JTextArea)elementOpisElementPoslijeFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)elementOpisElementPoslijeFF.getValueComponent()).setLineWrap(true);
        addFormField(elementOpisElementPoslijeFF, element.opisElementPoslije);
        // Separates the second description area from the comment below it.
        simpleLayoutAddNewline(5);

        // Komentar uz element
        FormField elementKomentarElementFF = new TextAreaFormField("F.elementKomentarElement", "Komentar", "",
                15, 12, 52, 3, 15, 6, 20, 15, 31, 20, this);
        ((JTextArea)elementKomentarElementFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)elementKomentarElementFF.getValueComponent()).setLineWrap(true);
        addFormField(elementKomentarElementFF, element.komentarElement);
        // The trailing break also follows the last area, so anything later added to this layout
        // starts below the comment.
        simpleLayoutAddNewline(3);

    }
}
