/*
 * Builds a free-layout edit form for one element of a rule (praviloIspitPov), showing the
 * element's own columns beside columns of its rule and of that rule's study (smjer). The
 * constructor runs a fixed sequence: setDefaultWrapper creates the row wrapper and stores it in
 * the elemPraviloIspitPov field, setDefaultFormFields binds each control to a column reachable
 * from that wrapper, and addToForm then places the bound fields. The wrapper must exist first,
 * since every binding dereferences elemPraviloIspitPov and would throw NullPointerException while
 * it is still null.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ElemPraviloIspitPovWrapper;

public class ElemPraviloIspitPovForm extends FreeForm {

  // KONSTRUKTORI

  /**
   * Javni konstruktor. Optionalne elemente inicijalizira
   * standardnim vrijednostima (default).
   *
   * @param frame roditeljski prozor na kojem je prikazan formular.
   */
  public ElemPraviloIspitPovForm( FormFrame frame ) {
    super( frame );
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Each |-separated path names one level of the chain from the element through praviloIspitPov
    // and smjer to orgJed and genOrgJed; the nested columns bound below, such as
    // praviloIspitPov.sifVU, smjer.nazSmjer, smjer.nacinIzvedbe and smjer.modelStudij, all sit on
    // this chain.
    rwec.setAttachPattern("/elemPraviloIspitPov/praviloIspitPov|/elemPraviloIspitPov/praviloIspitPov/smjer|/elemPraviloIspitPov/praviloIspitPov/smjer/orgJed|/elemPraviloIspitPov/praviloIspitPov/smjer/orgJed/genOrgJed");
    // The assignment inside the argument runs before setWrapper, so the form and the field hold
    // the same wrapper instance that setDefaultFormFields later reads.
    setWrapper( elemPraviloIspitPov = new ElemPraviloIspitPovWrapper( rwec ) );
    elemPraviloIspitPov.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {

    FormField sifElemPraviloIspitPovFF = new TextFormField( "F.sifElemPraviloIspitPov",
       "Šifra elementa pravila",
       "", 4, this );
    // Each addFormField pairs one control with one wrapper column; ElemPraviloIspitPovListaForm
    // reuses the same F. names for the same columns.
    addFormField( sifElemPraviloIspitPovFF, elemPraviloIspitPov.sifElemPraviloIspitPov );

    // Calls to simpleLayoutAddNewline separate rows; the study code, study name, mode and model
    // fields below have none between them, so they share one row.
    simpleLayoutAddNewline();

    FormField sifPraviloIspitPovFF = new TextFormField( "F.sifPraviloIspitPov",
       "Pravilo",
       "", 4, this );
    addFormField( sifPraviloIspitPovFF, elemPraviloIspitPov.sifPraviloIspitPov );

    simpleLayoutAddNewline();

    FormField praviloIspitPovSifVUFF = new TextFormField( "F.praviloIspitPovSifVU",
       "Visoko učilište",
       "", 4, this );
    addFormField( praviloIspitPovSifVUFF, elemPraviloIspitPov.praviloIspitPov.sifVU );

    simpleLayoutAddNewline();

    FormField sifSmjerFF = new TextFormField( "F.sifSmjer",
       "Studij",
       "", 4, this );
    addFormField( sifSmjerFF, elemPraviloIspitPov.praviloIspitPov.sifSmjer );
    sifSmjerFF.setDefaultToolTip( "Šifra studija" );

    // The label is empty, so the tooltip set below is the only caption that tells this name field
    // apart from the code before it.
    FormField smjerNazSmjerFF = new TextFormField( "F.smjerNazSmjer",
       "",
       "", 26, this );
    addFormField( smjerNazSmjerFF, elemPraviloIspitPov.praviloIspitPov.smjer.nazSmjer );
    smjerNazSmjerFF.setDefaultToolTip( "Naziv studija" );

    // Stored codes and shown labels pair by index, so both arrays must keep the same length and
    // order; for example, stored "I" is shown as "Izvanredni", and the combo starts at "R".
    String[] valuesNacIzv = new String[] { "R", "I", "Z", "C" };
    String[] displayValuesNacIzv = new String[] { "Redoviti", "Izvanredni", "Razlikovni",
                                       "Cjeloživotno učenje" };

    FormField smjerNacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.smjerNacinIzvedbe", "", "", 5, valuesNacIzv, displayValuesNacIzv, "R",
        false, this );
    addFormField(smjerNacinIzvedbeFF, elemPraviloIspitPov.praviloIspitPov.smjer.nacinIzvedbe);
    smjerNacinIzvedbeFF.setDefaultToolTip("Način izvedbe studija");

    // Same index pairing as above: stored "1" shows as "Prema nastavnom programu" and stored "2"
    // as "Upis predmeta prema preduvjetima".
    String[] valModel = new String[] { "1", "2" };
    String[] dispValModel = new String[] { "Prema nastavnom programu",
                                           "Upis predmeta prema preduvjetima" };

    FormField modelStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.modelStudij", "", "", 16, valModel, dispValModel, "N", true, this );
    addFormField( modelStudijFF, elemPraviloIspitPov.praviloIspitPov.smjer.modelStudij );
    modelStudijFF.setDefaultToolTip("Model upisa");

    simpleLayoutAddNewline();

    FormField praviloIspitPovAkGodinaOdFF = new TextFormField( "F.praviloIspitPovAkGodinaOd",
       "Akademska godina od",
       "", 4, this );
    addFormField( praviloIspitPovAkGodinaOdFF, elemPraviloIspitPov.praviloIspitPov.akGodinaOd );

    simpleLayoutAddNewline();

    FormField praviloIspitPovAkGodinaDoFF = new TextFormField( "F.praviloIspitPovAkGodinaDo",
       "Akademska godina do",
       "", 4, this );
    addFormField( praviloIspitPovAkGodinaDoFF, elemPraviloIspitPov.praviloIspitPov.akGodinaDo );

    simpleLayoutAddNewline();

    // zaSve is entered as free text rather than through a combo, so this form itself places no
    // limit on its values.
    FormField praviloIspitPovZaSveFF = new TextFormField( "F.praviloIspitPovZaSve",
       "Pravilo se primjenjuje za sve studente",
       "", 2, this );
    addFormField( praviloIspitPovZaSveFF, elemPraviloIspitPov.praviloIspitPov.zaSve );

    simpleLayoutAddNewline();

    FormField praviloIspitPovZaUpisaneOdAkGodineFF = new TextFormField( "F.praviloIspitPovZaUpisaneOdAkGodine",
       "Od akademske godine",
       "", 4, this );
    addFormField( praviloIspitPovZaUpisaneOdAkGodineFF, elemPraviloIspitPov.praviloIspitPov.zaUpisaneOdAkGodina );

    simpleLayoutAddNewline();

    FormField rbrIzlazNaIspitFF = new TextFormField( "F.rbrIzlazNaIspit",
       "Rbr. izlaska na ispit",
       "", 2, this );
    // rbrIzlazNaIspit and oznAkcija are columns of the element itself, not of the joined rule.
    addFormField( rbrIzlazNaIspitFF, elemPraviloIspitPov.rbrIzlazNaIspit );

    simpleLayoutAddNewline();

    FormField oznAkcijaFF = new TextFormField( "F.oznAkcija",
       "Postupak",
       "", 2, this );
    addFormField( oznAkcijaFF, elemPraviloIspitPov.oznAkcija );

    simpleLayoutAddNewline();
  }

  /**
   * Set by setDefaultWrapper and null before it runs; every binding in setDefaultFormFields reads
   * through it.
   */
  protected ElemPraviloIspitPovWrapper elemPraviloIspitPov;
}
