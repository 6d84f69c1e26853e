/*
 * Shows rule elements as grid rows, with the element's own columns and a subset of its rule's
 * columns, built in the same order as the free form: wrapper, then fields, then addToForm. Unlike
 * ElemPraviloIspitPovForm, it builds the wrapper without an expand constraint. Instead,
 * setFetchFields names the element and its praviloIspitPov wrapper as the objects to load. No
 * study column, such as the study name, is bound here, and no study wrapper appears in that list.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ElemPraviloIspitPovWrapper;

public class ElemPraviloIspitPovListaForm extends GridForm {

  // KONSTRUKTORI

  /**
   * Javni konstruktor. Optionalne elemente inicijalizira
   * standardnim vrijednostima (default).
   *
   * @param frame roditeljski prozor na kojem je prikazan formular.
   */
  public ElemPraviloIspitPovListaForm( FormFrame frame ) {
    super( frame );
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    // The field is assigned before setWrapper runs, so the bindings below read the same wrapper
    // the grid uses.
    setWrapper( elemPraviloIspitPov = new ElemPraviloIspitPovWrapper() );
    elemPraviloIspitPov.setDefaultOrderBy();
    // Every column bound below belongs to one of these two objects; for example, sifVU and
    // akGodinaOd come through praviloIspitPov, while rbrIzlazNaIspit belongs to the element.
    setFetchFields( new Object[] { elemPraviloIspitPov, elemPraviloIspitPov.praviloIspitPov } );
  }

  public void setDefaultFormFields() {

    // No simpleLayoutAddNewline calls appear in this grid form; the F. names match those in
    // ElemPraviloIspitPovForm for the same columns.
    FormField sifElemPraviloIspitPovFF = new TextFormField( "F.sifElemPraviloIspitPov",
       "Šifra elementa pravila",
       "", 4, this );
    addFormField( sifElemPraviloIspitPovFF, elemPraviloIspitPov.sifElemPraviloIspitPov );

    FormField sifPraviloIspitPovFF = new TextFormField( "F.sifPraviloIspitPov",
       "Pravilo",
       "", 4, this );
    addFormField( sifPraviloIspitPovFF, elemPraviloIspitPov.sifPraviloIspitPov );

    FormField praviloIspitPovSifVUFF = new TextFormField( "F.praviloIspitPovSifVU",
       "Visoko učilište",
       "", 4, this );
    addFormField( praviloIspitPovSifVUFF, elemPraviloIspitPov.praviloIspitPov.sifVU );

    // Labelled "Šifra smjera" here, while the free form labels the same column "Studij" and puts
    // "Šifra studija" in a tooltip.
    FormField sifSmjerFF = new TextFormField( "F.sifSmjer",
       "Šifra smjera",
       "", 4, this );
    addFormField( sifSmjerFF, elemPraviloIspitPov.praviloIspitPov.sifSmjer );

    FormField praviloIspitPovAkGodinaOdFF = new TextFormField( "F.praviloIspitPovAkGodinaOd",
       "Akademska godina od",
       "", 4, this );
    addFormField( praviloIspitPovAkGodinaOdFF, elemPraviloIspitPov.praviloIspitPov.akGodinaOd );

    FormField praviloIspitPovAkGodinaDoFF = new TextFormField( "F.praviloIspitPovAkGodinaDo",
       "Akademska godina do",
       "", 4, this );
    addFormField( praviloIspitPovAkGodinaDoFF, elemPraviloIspitPov.praviloIspitPov.akGodinaDo );

    FormField praviloIspitPovZaSveFF = new TextFormField( "F.praviloIspitPovZaSve",
       "Pravilo se primjenjuje za sve studente",
       "", 2, this );
    addFormField( praviloIspitPovZaSveFF, elemPraviloIspitPov.praviloIspitPov.zaSve );

    FormField praviloIspitPovZaUpisaneOdAkGodineFF = new TextFormField( "F.praviloIspitPovZaUpisaneOdAkGodine",
       "Od akademske godine",
       "", 4, this );
    addFormField( praviloIspitPovZaUpisaneOdAkGodineFF, elemPraviloIspitPov.praviloIspitPov.zaUpisaneOdAkGodina );

    // The last two fields are the element's own columns; those from sifVU up to here come through
    // praviloIspitPov.
    FormField rbrIzlazNaIspitFF = new TextFormField( "F.rbrIzlazNaIspit",
       "Rbr. izlaska na ispit",
       "", 2, this );
    addFormField( rbrIzlazNaIspitFF, elemPraviloIspitPov.rbrIzlazNaIspit );

    FormField oznAkcijaFF = new TextFormField( "F.oznAkcija",
       "Postupak",
       "", 2, this );
    addFormField( oznAkcijaFF, elemPraviloIspitPov.oznAkcija );

  }

  /**
   * Assigned in setDefaultWrapper and read by every binding in setDefaultFormFields, so it must be
   * set first.
   */
  protected ElemPraviloIspitPovWrapper elemPraviloIspitPov;
}
