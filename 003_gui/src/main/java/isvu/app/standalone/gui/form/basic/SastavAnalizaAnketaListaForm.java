/*
 * Builds a grid over SastavAnalizaAnketaWrapper rows with the same columns, in the same order, as
 * SastavAnalizaAnketaForm, but with no simpleLayoutAddNewline calls between them. The constructor
 * sets the wrapper with its default order and fetch list, binds the fields, then calls addToForm.
 * The bindings dereference sastavAnalizaAnketa, so that order is fixed. The fetch list names the
 * base wrapper and the three relations the columns read through: izvedbaAnketa, elementNad and
 * elementPod.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.SastavAnalizaAnketaWrapper;

import javax.swing.JTextArea;

public class SastavAnalizaAnketaListaForm extends GridForm {

    /**
     * Null until setDefaultWrapper runs; the constructor calls it before setDefaultFormFields so
     * the bindings can read its columns.
     */
    protected SastavAnalizaAnketaWrapper sastavAnalizaAnketa;

    public SastavAnalizaAnketaListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

	public void setDefaultWrapper() {
		setWrapper(sastavAnalizaAnketa=new SastavAnalizaAnketaWrapper());
		sastavAnalizaAnketa.setDefaultOrderBy();
		// Lists only whole wrappers, whereas RtOrgJedListaForm also lists a single column. Each
		// relation bound below appears here.
		setFetchFields(new Object[] { sastavAnalizaAnketa, sastavAnalizaAnketa.izvedbaAnketa, sastavAnalizaAnketa.elementNad, sastavAnalizaAnketa.elementPod});
	}

	public void setDefaultFormFields() {
        // sifAnketa - id izvedbe ankete
        FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4, this );
        addFormField(sifAnketaFF, sastavAnalizaAnketa.sifAnketa);
    
        // akGodina - id izvedbe ankete
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 2, this);
        addFormField(akGodinaFF, sastavAnalizaAnketa.akGodina);

        // oznElUstNast - id izvedbe ankete
        FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka elementa ustroja nastave", "", 2, this);
        addFormField(oznElUstNastFF, sastavAnalizaAnketa.oznElUstNast);

        // rbrElustNast - id izvedbe ankete
        FormField rbrElustNastFF = new TextFormField("F.rbrElustNast", "Redni broj elementa ustroja nastave", "", 2, this);
        // These four key columns come from the base row; the XML column below is the only one read
        // from izvedbaAnketa.
        addFormField(rbrElustNastFF, sastavAnalizaAnketa.rbrElustNast);
  
        // xmlPrezentRez
        FormField izvedbaAnketaXMLPrezentRezFF = new TextAreaFormField("F.izvedbaAnketaXMLPrezentRez", "", "", 5, 20, 7, 2, 5, 1, 5, 30, 31, 20, this);
        ((JTextArea)izvedbaAnketaXMLPrezentRezFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)izvedbaAnketaXMLPrezentRezFF.getValueComponent()).setLineWrap(true);
        // Uses the same TextAreaFormField arguments and JTextArea wrapping as the single-record
        // form. The casts above throw ClassCastException if the value component is not a
        // JTextArea.
        addFormField(izvedbaAnketaXMLPrezentRezFF, sastavAnalizaAnketa.izvedbaAnketa.XMLPrezentRez);


        // šifra nadelementa pitanja - id nadelementa pitanja
        FormField sifNadElementFF = new TextFormField("F.sifNadElement", "Šifra grupe pitanja", "", 4, this);
        // The elementNad block starts with sifNadElement from the base row, followed by seven
        // columns read through elementNad.
        addFormField(sifNadElementFF, sastavAnalizaAnketa.sifNadElement);
        
        // tipElement nadelementa pitanja
        FormField elementNadTipElementFF = new TextFormField("F.elementNadTipElement", "Tip elementa", "", 2, this );
        addFormField(elementNadTipElementFF, sastavAnalizaAnketa.elementNad.tipElement);
		
        // nazElement nadelementa pitanja
        FormField elementNadNazElementFF = new TextFormField("F.elementNadNazElement", "Naziv elementa ankete", "", 30, this);
        addFormField(elementNadNazElementFF, sastavAnalizaAnketa.elementNad.nazElement);

        // opisElementPrije nadelementa pitanja
        FormField elementNadOpisElementPrijeFF = new TextFormField("F.elementNadOpisElementPrije", "Dodatni opis elementa ankete (ispis prije naziva ankete)", "", 30, this);
        addFormField(elementNadOpisElementPrijeFF, sastavAnalizaAnketa.elementNad.opisElementPrije);
    
        // opisElementPoslije nadelementa pitanja
        FormField elementNadOpisElementPoslijeFF = new TextFormField("F.elementNadOpisElementPoslije", "Dodatni opis elementa ankete (ispis nakon naziva ankete)", "", 30, this);
        addFormField(elementNadOpisElementPoslijeFF, sastavAnalizaAnketa.elementNad.opisElementPoslije);

        // komentarElement nadelementa pitanja
        FormField elementNadKomentarElementFF = new TextFormField("F.elementNadKomentarElement", "Komentar", "", 30, this);
        addFormField(elementNadKomentarElementFF, sastavAnalizaAnketa.elementNad.komentarElement);

        // sifObjektProcjena nadelementa pitanja
        FormField elementNadSifObjektProcjenaFF = new TextFormField("F.elementNadSifObjektProcjena", "Objekt procjene", "", 2, this);
        addFormField(elementNadSifObjektProcjenaFF, sastavAnalizaAnketa.elementNad.sifObjektProcjena);

        // sifOrgJed nadelementa pitanja
        FormField elementNadSifOrgJedFF = new TextFormField("F.elementNadSifOrgJed", "Ustrojstvena jedinica", "", 4, this);
        addFormField(elementNadSifOrgJedFF, sastavAnalizaAnketa.elementNad.sifOrgJed);

        // šifra podelementa pitanja - id podelementa pitanja
        FormField sifPodElementFF = new TextFormField("F.sifPodElement", "Šifra pitanja", "", 4, this);
        // The elementPod block repeats the elementNad labels and order. The ids differ only in Nad
        // versus Pod, which is all that separates the two sets of identically labelled columns.
        addFormField(sifPodElementFF, sastavAnalizaAnketa.sifPodElement);
        
        // tipElement podelementa pitanja
        FormField elementPodTipElementFF = new TextFormField("F.elementPodTipElement", "Tip elementa", "", 2, this );
        addFormField(elementPodTipElementFF, sastavAnalizaAnketa.elementPod.tipElement);
		
        // nazElement podelementa pitanja
        FormField elementPodNazElementFF = new TextFormField("F.elementPodNazElement", "Naziv elementa ankete", "", 30, this);
        addFormField(elementPodNazElementFF, sastavAnalizaAnketa.elementPod.nazElement);

        // opisElementPrije podelementa pitanja
        FormField elementPodOpisElementPrijeFF = new TextFormField("F.elementPodOpisElementPrije", "Dodatni opis elementa ankete (ispis prije naziva ankete)", "", 30, this);
        addFormField(elementPodOpisElementPrijeFF, sastavAnalizaAnketa.elementPod.opisElementPrije);
    
        // opisElementPoslije podelementa pitanja
        FormField elementPodOpisElementPoslijeFF = new TextFormField("F.elementPodOpisElementPoslije", "Dodatni opis elementa ankete (ispis nakon naziva ankete)", "", 30, this);
        addFormField(elementPodOpisElementPoslijeFF, sastavAnalizaAnketa.elementPod.opisElementPoslije);

        // komentarElement podelementa pitanja
        FormField elementPodKomentarElementFF = new TextFormField("F.elementPodKomentarElement", "Komentar", "", 30, this);
        addFormField(elementPodKomentarElementFF, sastavAnalizaAnketa.elementPod.komentarElement);

        // sifObjektProcjena podelementa pitanja
        FormField elementPodSifObjektProcjenaFF = new TextFormField("F.elementPodSifObjektProcjena", "Objekt procjene", "", 2, this);
        addFormField(elementPodSifObjektProcjenaFF, sastavAnalizaAnketa.elementPod.sifObjektProcjena);

        // sifOrgJed podelementa pitanja
        FormField elementPodSifOrgJedFF = new TextFormField("F.elementPodSifOrgJed", "Ustrojstvena jedinica", "", 4, this);
        // This is the last elementPod column; no grid column follows sifOrgJed.
        addFormField(elementPodSifOrgJedFF, sastavAnalizaAnketa.elementPod.sifOrgJed);
    }
}
