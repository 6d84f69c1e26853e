/*
 * Builds a FreeForm for editing one AnketaWrapper, adding fields in sequence with
 * simpleLayoutAddNewline calls between groups. The constructor creates the wrapper first. Next it
 * binds text fields, combo boxes and wrapping text areas to members of the wrapper and its nested
 * element object, and then it calls addToForm. Unlike the list form, setDefaultWrapper here calls
 * no setFetchFields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.AnketaWrapper;

import javax.swing.JTextArea;

public class AnketaForm extends FreeForm {

  /**
   * Assigned in setDefaultWrapper, and every binding in setDefaultFormFields reads through it, so
   * it must be set first.
   */
  protected AnketaWrapper anketa;

// constructor
    
    public AnketaForm(FormFrame frame) {
        super(frame);
        // Must come before setDefaultFormFields, which dereferences anketa and its element chain
        // and would throw NullPointerException on a null field.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
// setDefaultWrapper

    public void setDefaultWrapper() {
        setWrapper(anketa = new AnketaWrapper());
        anketa.setDefaultOrderBy();
    }    

// setDefaultFormFields
    
    public void setDefaultFormFields() {
        
        // Fields are added in call order, and simpleLayoutAddNewline calls separate the groups, so
        // moving one call changes which fields end up grouped together.
        FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4, this);
        addFormField(sifAnketaFF, anketa.sifAnketa);
        
        simpleLayoutAddNewline();
                
        // Code and name pairs follow this pattern: the code comes from element.sifOrgJed and the
        // name is read two levels down through element.orgJed.nazOrgJed.
        FormField elementSifOrgJedFF = new TextFormField("F.elementSifOrgJed", "Definira anketu", "", 4, this);
        addFormField(elementSifOrgJedFF, anketa.element.sifOrgJed);
        FormField elementNazOrgJedFF = new TextFormField("F.elementNazOrgJed", "", "", 24, this);
        addFormField(elementNazOrgJedFF, anketa.element.orgJed.nazOrgJed);
        
        simpleLayoutAddNewline();
                
        FormField elementSifObjektProcjenaFF = new TextFormField("F.elementSifObjektProcjena", "Objekt procjene", "", 4, this);
        addFormField(elementSifObjektProcjenaFF, anketa.element.sifObjektProcjena);
        FormField elementNazObjektProcjenaFF = new TextFormField("F.elementNazObjektProcjena", "", "", 24, this);
        addFormField(elementNazObjektProcjenaFF, anketa.element.objektProcjena.opisObjektProcjena);
        
        simpleLayoutAddNewline();

        //F.grupaIspitanik
        String [] valuesGrupaIspitanik = new String [] {
          "1",
          "2"
        };
        // The stored codes and the captions are paired by position, so a stored "2" is shown as "U
        // popisu navedeni". Both arrays must keep the same length and order.
        String [] displayValuesGrupaIspitanik = new String [] {
          "Svi",
          "U popisu navedeni"
        };
        // The "1" argument is the first stored code in valuesGrupaIspitanik. The same pattern
        // passes "1" for vrIspitanik and "N" for both yes/no combos.
        FormField grupaIspitanikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.grupaIspitanik", "Ispituju se", "", 9, valuesGrupaIspitanik, displayValuesGrupaIspitanik, "1", false, this);
        addFormField(grupaIspitanikFF, anketa.grupaIspitanik);

        String [] valuesVrIspitanik = new String [] {
          "1",
          "2",
          "3"
        };
        String [] displayValuesVrIspitanik = new String [] {
          "Studenti",
          "Nastavnici",
          "Poslodavci"
        };
        // No simpleLayoutAddNewline call separates this combo from grupaIspitanik, so the two are
        // added back to back in the same group.
        FormField vrIspitanikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vrIspitanik", "", "", 5, valuesVrIspitanik, displayValuesVrIspitanik, "1", false, this);
        addFormField(vrIspitanikFF, anketa.vrIspitanik);

        simpleLayoutAddNewline();
        
        //F.anonimna
        String [] valuesDN = new String [] {
          "D",
          "N"
        };
        // One pair of arrays serves both anonimna and objavljena, so editing them changes both
        // combos, and either field stores "D" or "N".
        String [] displayValuesDN = new String [] {
          "Da",
          "Ne"
        };
        FormField anonimnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.anonimna", "Anketa je anonimna", "", 2, valuesDN, displayValuesDN, "N", false, this);
        addFormField(anonimnaFF, anketa.anonimna);
        
        simpleLayoutAddNewline();

        //F.objavljena
        FormField objavljenaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.objavljena", "Anketa je objavljena", "", 2, valuesDN, displayValuesDN, "N", false, this);
        addFormField(objavljenaFF, anketa.objavljena);
        
        simpleLayoutAddNewline();
        
        // Each text area has its value component cast to JTextArea and both wrap flags set before
        // binding. setWrapStyleWord alone has no effect unless setLineWrap is true.
        FormField elementNazElementFF = new TextAreaFormField("F.elementNazElement", "Naziv elementa ankete", "", 6, 14, 27, 2, 6, 1, 6, 30, 31, 20, this);
        ((JTextArea)elementNazElementFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)elementNazElementFF.getValueComponent()).setLineWrap(true);
        addFormField(elementNazElementFF, anketa.element.nazElement);

        // The numeric overload simpleLayoutAddNewline(5) follows each text area, whereas the
        // single-line groups above use the no-argument form.
        simpleLayoutAddNewline(5);
        
        // The before and after description texts bind to opisElementPrije and opisElementPoslije
        // on the same element object as the name above.
        FormField elementOpisElementPrijeFF = new TextAreaFormField(
                "F.elementOpisElementPrije", 
                "Dodatni opis elementa ankete (ispis prije naziva ankete)", 
                "", 
                9, 14, 50, 5, 8, 1, 8, 30, 31, 20, this);
        ((JTextArea)elementOpisElementPrijeFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)elementOpisElementPrijeFF.getValueComponent()).setLineWrap(true);
        addFormField(elementOpisElementPrijeFF, anketa.element.opisElementPrije);

        simpleLayoutAddNewline(5);

        FormField elementOpisElementPoslijeFF = new TextAreaFormField(
                "F.elementOpisElementPoslije", 
                "Dodatni opis elementa ankete (ispis nakon naziva ankete)", 
                "", 
                15, 14, 50, 5, 14, 1, 14, 30, 31, 20, this);
        ((JTextArea)elementOpisElementPoslijeFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)elementOpisElementPoslijeFF.getValueComponent()).setLineWrap(true);
        addFormField(elementOpisElementPoslijeFF, anketa.element.opisElementPoslije);

        simpleLayoutAddNewline(5);

        FormField elementKomentarElementFF = new TextAreaFormField("F.elementKomentarElement", "Komentar", "", 20, 14, 27, 2, 20, 8, 20, 30, 31, 20, this);
        ((JTextArea)elementKomentarElementFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)elementKomentarElementFF.getValueComponent()).setLineWrap(true);
        addFormField(elementKomentarElementFF, anketa.element.komentarElement);

        // A closing newline follows the last text area, as it does after each earlier one.
        simpleLayoutAddNewline(5);
        
        
    // setDefaultFormFields
    }
    
// class AnketaForm
}
