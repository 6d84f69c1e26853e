/*
 * Builds a single-record form over PrekidElUstNast with one text field per row. After the wrapper
 * is created with its default ordering, fields are bound in three groups. First come the table's
 * JMBAG, sifVU, paralelniStudij and akGodina columns, then seven members of the nested prekid
 * object, then oznElUstNast, rbrElUstNast, rbrEUNast.nazRbrElUstNast and oznPrekidVrijedi. Each
 * field is followed by simpleLayoutAddNewline, and addToForm runs only after all of them are
 * registered.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PrekidElUstNastWrapper;

/** *******************************************************************
     * Description      : Form for table PrekidElUstNast.              *
 ******************************************************************** */
 
public class PrekidElUstNastForm extends FreeForm {
 
    /** Model class of database table PrekidElUstNast. */
    protected PrekidElUstNastWrapper prekidElUstNast;
 
    /** Constructor. */
    public PrekidElUstNastForm(FormFrame frame) {
        super(frame);
 
        /* Setup fields for form. */
        setDefaultWrapper();
        // Relies on setDefaultWrapper having assigned prekidElUstNast; if this ran earlier, the
        // first member access would throw a NullPointerException.
        setDefaultFormFields();
 
        addToForm();
     }
 
    /** Setup model class for form. */
    public void setDefaultWrapper() {
        setWrapper(prekidElUstNast = new PrekidElUstNastWrapper());
        prekidElUstNast.setDefaultOrderBy();
    }
 
    /** Setup UI components for form. */
    public void setDefaultFormFields() {

        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
          addFormField(JMBAGFF, prekidElUstNast.JMBAG);
          simpleLayoutAddNewline();

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
          addFormField(sifVUFF, prekidElUstNast.sifVU);
          simpleLayoutAddNewline();

        FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
          addFormField(paralelniStudijFF, prekidElUstNast.paralelniStudij);
          simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
          addFormField(akGodinaFF, prekidElUstNast.akGodina);
          simpleLayoutAddNewline();

        // From here through the comment field, each field binds a member of the nested prekid
        // object rather than a column of this table, and its F. name starts with prekid.
        FormField prekidDatumPocFF = new TextFormField("F.prekidDatumPoc", "Prekid studija: od", "", 7, this);
          addFormField(prekidDatumPocFF, prekidElUstNast.prekid.datumPoc);
          simpleLayoutAddNewline();

        // The label is only "do", so it reads as the second half of the "Prekid studija: od" pair
        // above, and the two fields must stay next to each other for that to make sense.
        FormField prekidDatumKrajFF = new TextFormField("F.prekidDatumKraj", "do", "", 7, this);
          addFormField(prekidDatumKrajFF, prekidElUstNast.prekid.datumKraj);
          simpleLayoutAddNewline();

        FormField prekidSifRazlogPrekidFF = new TextFormField("F.prekidSifRazlogPrekid", "Razlog prekida studija", "", 2, this);
          addFormField(prekidSifRazlogPrekidFF, prekidElUstNast.prekid.sifRazlogPrekid);
          simpleLayoutAddNewline();

        // The field name says BrRjesenje, but the bound member is prekid.brojRjesenje; renaming
        // one does not rename the other.
        FormField prekidBrRjesenjeFF = new TextFormField("F.prekidBrRjesenje", "Broj rješenja", "", 15, this);
          addFormField(prekidBrRjesenjeFF, prekidElUstNast.prekid.brojRjesenje);
          simpleLayoutAddNewline();

        FormField prekidDatRjesenjeFF = new TextFormField("F.prekidDatRjesenje", "Datum rješenja", "", 7, this);
          addFormField(prekidDatRjesenjeFF, prekidElUstNast.prekid.datRjesenje);
          simpleLayoutAddNewline();

        FormField prekidOznMirujeFF = new TextFormField("F.prekidOznMiruje", "Mirovanje", "", 2, this);
          addFormField(prekidOznMirujeFF, prekidElUstNast.prekid.oznMiruje);
          simpleLayoutAddNewline();

        FormField prekidKomentarFF = new TextFormField("F.prekidKomentar", "Komentar", "", 30, this);
          addFormField(prekidKomentarFF, prekidElUstNast.prekid.komentar);
          simpleLayoutAddNewline();

        // Back to this table's own columns after the prekid group.
        FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka elementa ustroja nastave", "", 2, this);
          addFormField(oznElUstNastFF, prekidElUstNast.oznElUstNast);
          simpleLayoutAddNewline();

        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. semestra", "", 1, this);
          addFormField(rbrElUstNastFF, prekidElUstNast.rbrElUstNast);
          simpleLayoutAddNewline();

        // Bound through the related rbrEUNast object with an empty second argument, like the
        // orgJed name fields in the tuition forms.
        FormField rbrEUNastNazRbrElUstNastFF = new TextFormField("F.rbrEUNastNazRbrElUstNast", "", "", 30, this);
          addFormField(rbrEUNastNazRbrElUstNastFF, prekidElUstNast.rbrEUNast.nazRbrElUstNast);
          simpleLayoutAddNewline();

        FormField oznPrekidVrijediFF = new TextFormField("F.oznPrekidVrijedi", "Prekid vrijedi", "", 2, this);
          addFormField(oznPrekidVrijediFF, prekidElUstNast.oznPrekidVrijedi);
          simpleLayoutAddNewline();
    }
}
